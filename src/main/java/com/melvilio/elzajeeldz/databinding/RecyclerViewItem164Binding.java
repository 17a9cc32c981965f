/*
 * Binds the recycler_view_item_164 layout, whose ConstraintLayout root holds two ImageViews and
 * five TextViews, to final public fields. Either inflate overload produces the root view and
 * passes it to bind, which finds all seven children by id in declaration order and calls the
 * private constructor only once every one is present. A lookup that comes back empty stops bind
 * and raises an exception naming that id, so callers get either a full binding or none. The
 * binding keeps no state beyond these view references.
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

public final class RecyclerViewItem164Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageAddNurseriesCategoryLocation;

  @NonNull
  public final ImageView imageAddNurseriesCategoryLocationOrigin;

  /**
   * Not a child: bind fills it with the root itself, so it and getRoot() return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout recyclerView164;

  @NonNull
  public final TextView textAddNurseriesCategoryLocal;

  @NonNull
  public final TextView textAddNurseriesCategoryLocation;

  @NonNull
  public final TextView textAddNurseriesCategoryLocationScientific;

  @NonNull
  public final TextView textAddNurseriesCategoryLocationSecond;

  /**
   * As required as every other field; a layout without R.id.textView3 makes bind throw.
   */
  @NonNull
  public final TextView textView3;

  private RecyclerViewItem164Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageAddNurseriesCategoryLocation,
      @NonNull ImageView imageAddNurseriesCategoryLocationOrigin,
      @NonNull ConstraintLayout recyclerView164,
      @NonNull TextView textAddNurseriesCategoryLocal,
      @NonNull TextView textAddNurseriesCategoryLocation,
      @NonNull TextView textAddNurseriesCategoryLocationScientific,
      @NonNull TextView textAddNurseriesCategoryLocationSecond, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.imageAddNurseriesCategoryLocation = imageAddNurseriesCategoryLocation;
    this.imageAddNurseriesCategoryLocationOrigin = imageAddNurseriesCategoryLocationOrigin;
    this.recyclerView164 = recyclerView164;
    this.textAddNurseriesCategoryLocal = textAddNurseriesCategoryLocal;
    this.textAddNurseriesCategoryLocation = textAddNurseriesCategoryLocation;
    this.textAddNurseriesCategoryLocationScientific = textAddNurseriesCategoryLocationScientific;
    this.textAddNurseriesCategoryLocationSecond = textAddNurseriesCategoryLocationSecond;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem164Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent is given, so the row gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem164Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the row itself rather than the parent;
    // attaching is done by addView below, which requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_view_item_164, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem164Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.imageAddNurseriesCategoryLocation;
      ImageView imageAddNurseriesCategoryLocation = ViewBindings.findChildViewById(rootView, id);
      if (imageAddNurseriesCategoryLocation == null) {
        break missingId;
      }

      // The second image is also checked before the root cast on the next line, so either image
      // going missing is reported by id ahead of any ClassCastException.
      id = R.id.imageAddNurseriesCategoryLocationOrigin;
      ImageView imageAddNurseriesCategoryLocationOrigin = ViewBindings.findChildViewById(rootView, id);
      if (imageAddNurseriesCategoryLocationOrigin == null) {
        break missingId;
      }

      ConstraintLayout recyclerView164 = (ConstraintLayout) rootView;

      id = R.id.textAddNurseriesCategoryLocal;
      TextView textAddNurseriesCategoryLocal = ViewBindings.findChildViewById(rootView, id);
      if (textAddNurseriesCategoryLocal == null) {
        break missingId;
      }

      id = R.id.textAddNurseriesCategoryLocation;
      TextView textAddNurseriesCategoryLocation = ViewBindings.findChildViewById(rootView, id);
      if (textAddNurseriesCategoryLocation == null) {
        break missingId;
      }

      id = R.id.textAddNurseriesCategoryLocationScientific;
      TextView textAddNurseriesCategoryLocationScientific = ViewBindings.findChildViewById(rootView, id);
      if (textAddNurseriesCategoryLocationScientific == null) {
        break missingId;
      }

      id = R.id.textAddNurseriesCategoryLocationSecond;
      TextView textAddNurseriesCategoryLocationSecond = ViewBindings.findChildViewById(rootView, id);
      if (textAddNurseriesCategoryLocationSecond == null) {
        break missingId;
      }

      // Last lookup; a row that lacks only this view still fails here after the six earlier finds.
      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      return new RecyclerViewItem164Binding((ConstraintLayout) rootView,
          imageAddNurseriesCategoryLocation, imageAddNurseriesCategoryLocationOrigin,
          recyclerView164, textAddNurseriesCategoryLocal, textAddNurseriesCategoryLocation,
          textAddNurseriesCategoryLocationScientific, textAddNurseriesCategoryLocationSecond,
          textView3);
    }
    // Example: if imageAddNurseriesCategoryLocationOrigin is absent, bind leaves at the second
    // step with id set to that constant, and getResourceName builds the package:id/entry text that
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
