/*
 * Turns the layout recycler_view_item_21 into a typed holder for its views. inflate builds the
 * view tree and passes the root to bind. bind looks up the one required ImageView and stores it
 * with the root in final fields, so callers reach the views through those fields and getRoot
 * without further id lookups.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class RecyclerViewItem21Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewCountryType;

  @NonNull
  public final ConstraintLayout recyclerView21;

  /**
   * Private, so within this class only bind creates instances, after it has found every required
   * view; the constructor itself checks nothing.
   */
  private RecyclerViewItem21Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewCountryType, @NonNull ConstraintLayout recyclerView21) {
    this.rootView = rootView;
    this.imageViewCountryType = imageViewCountryType;
    this.recyclerView21 = recyclerView21;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem21Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem21Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent supply layout parameters for the root without adding
    // it, and the code below adds it only when asked. If attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.recycler_view_item_21, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem21Binding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.image_viewCountryType;
      ImageView imageViewCountryType = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCountryType == null) {
        break missingId;
      }

      // This field holds the same object as the root. The cast, like the one in the constructor
      // call below, throws ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout recyclerView21 = (ConstraintLayout) rootView;

      return new RecyclerViewItem21Binding((ConstraintLayout) rootView, imageViewCountryType,
          recyclerView21);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
