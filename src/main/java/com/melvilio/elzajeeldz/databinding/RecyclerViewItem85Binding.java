/*
 * Binds the recycler_view_item_85 layout, a ConstraintLayout root holding one ImageView and five
 * TextViews, to typed fields. Both inflate overloads build the view tree and pass it to bind,
 * which looks up each child by id. It creates the binding only when all six are found and
 * otherwise throws with the first missing id. Because the fields are final, a binding is tied to
 * one view tree. To use it for another tree, call bind on that tree.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class RecyclerViewItem85Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageAddHealthServices;

  /**
   * The root view again, set by casting the root inside bind.
   */
  @NonNull
  public final ConstraintLayout recyclerView85;

  @NonNull
  public final TextView textAddHealthServices;

  @NonNull
  public final TextView textAddHealthServicesCode;

  @NonNull
  public final TextView textAddHealthServicesScientificName;

  @NonNull
  public final TextView textAddHealthServicesSecond;

  /**
   * Looked up last in bind, by the id R.id.textView5; a layout without it makes bind throw even if
   * every other view is present.
   */
  @NonNull
  public final TextView textView5;

  /**
   * bind is the only caller, and it passes the same object for rootView and recyclerView85.
   */
  private RecyclerViewItem85Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageAddHealthServices, @NonNull ConstraintLayout recyclerView85,
      @NonNull TextView textAddHealthServices, @NonNull TextView textAddHealthServicesCode,
      @NonNull TextView textAddHealthServicesScientificName,
      @NonNull TextView textAddHealthServicesSecond, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.imageAddHealthServices = imageAddHealthServices;
    this.recyclerView85 = recyclerView85;
    this.textAddHealthServices = textAddHealthServices;
    this.textAddHealthServicesCode = textAddHealthServicesCode;
    this.textAddHealthServicesScientificName = textAddHealthServicesScientificName;
    this.textAddHealthServicesSecond = textAddHealthServicesSecond;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem85Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned unattached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem85Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only guides the root's layout params here; attaching happens through addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_view_item_85, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem85Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Breaking out on any null lookup leaves id on the failed id for the message below.
    missingId: {
      id = R.id.imageAddHealthServices;
      // Null means no view with this id under rootView; a view of another class raises
      // ClassCastException at the assignment.
      ImageView imageAddHealthServices = ViewBindings.findChildViewById(rootView, id);
      if (imageAddHealthServices == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ConstraintLayout; reached only after the
      // image is found.
      ConstraintLayout recyclerView85 = (ConstraintLayout) rootView;

      id = R.id.textAddHealthServices;
      TextView textAddHealthServices = ViewBindings.findChildViewById(rootView, id);
      if (textAddHealthServices == null) {
        break missingId;
      }

      id = R.id.textAddHealthServicesCode;
      TextView textAddHealthServicesCode = ViewBindings.findChildViewById(rootView, id);
      if (textAddHealthServicesCode == null) {
        break missingId;
      }

      id = R.id.textAddHealthServicesScientificName;
      TextView textAddHealthServicesScientificName = ViewBindings.findChildViewById(rootView, id);
      if (textAddHealthServicesScientificName == null) {
        break missingId;
      }

      id = R.id.textAddHealthServicesSecond;
      TextView textAddHealthServicesSecond = ViewBindings.findChildViewById(rootView, id);
      if (textAddHealthServicesSecond == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // The five TextViews share one type, so their order must match the constructor's parameter
      // names exactly; a swap would compile but wire the wrong views.
      return new RecyclerViewItem85Binding((ConstraintLayout) rootView, imageAddHealthServices,
          recyclerView85, textAddHealthServices, textAddHealthServicesCode,
          textAddHealthServicesScientificName, textAddHealthServicesSecond, textView5);
    }
    // With textAddHealthServicesCode absent, the message ends in
    // com.melvilio.elzajeeldz:id/textAddHealthServicesCode and the ScientificName, Second and
    // textView5 lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
