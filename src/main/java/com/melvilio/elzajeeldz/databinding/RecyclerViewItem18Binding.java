/*
 * Binds recycler_view_item_18: a CircleImageView and a TextView under a ConstraintLayout root,
 * with the root also exposed a second time as recyclerView18. bind finds the two children by id
 * and throws with the missing id's name if either is absent.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RecyclerViewItem18Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView imageCity;

  /**
   * Refers to the same object as rootView; bind fills it from the root rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout recyclerView18;

  @NonNull
  public final TextView textViewCity;

  private RecyclerViewItem18Binding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imageCity, @NonNull ConstraintLayout recyclerView18,
      @NonNull TextView textViewCity) {
    this.rootView = rootView;
    this.imageCity = imageCity;
    this.recyclerView18 = recyclerView18;
    this.textViewCity = textViewCity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem18Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem18Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_view_item_18, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem18Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imageCity;
      // Assigned as CircleImageView, so a view with this id of another class throws
      // ClassCastException instead of breaking out.
      CircleImageView imageCity = ViewBindings.findChildViewById(rootView, id);
      if (imageCity == null) {
        break missingId;
      }

      // This cast runs before textViewCity is looked up. A root that is not a ConstraintLayout
      // therefore fails with ClassCastException even when textViewCity is also missing.
      ConstraintLayout recyclerView18 = (ConstraintLayout) rootView;

      id = R.id.textViewCity;
      TextView textViewCity = ViewBindings.findChildViewById(rootView, id);
      if (textViewCity == null) {
        break missingId;
      }

      return new RecyclerViewItem18Binding((ConstraintLayout) rootView, imageCity, recyclerView18,
          textViewCity);
    }
    // Only imageCity and textViewCity can lead here, since the root needs no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
