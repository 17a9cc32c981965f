/*
 * Binds layout recycler_view_item_153, which has a single required image view under a
 * ConstraintLayout root. The inflate overloads inflate the layout and pass it to bind. bind needs
 * only one lookup, so it throws directly when that lookup fails. recyclerView153 and getRoot
 * return the same root.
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

public final class RecyclerViewItem153Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageTouristNewImage;

  @NonNull
  public final ConstraintLayout recyclerView153;

  private RecyclerViewItem153Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageTouristNewImage, @NonNull ConstraintLayout recyclerView153) {
    this.rootView = rootView;
    this.imageTouristNewImage = imageTouristNewImage;
    this.recyclerView153 = recyclerView153;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem153Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem153Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The flag check below decides whether to attach.
    View root = inflater.inflate(R.layout.recycler_view_item_153, parent, false);
    // A true flag requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem153Binding bind(@NonNull View rootView) {
    ImageView imageTouristNewImage =
        ViewBindings.findChildViewById(rootView, R.id.imageTouristNewImage);
    // With a single required child, the id is used directly. No labeled block tracks which lookup
    // failed.
    if (imageTouristNewImage == null) {
      String missingId = rootView.getResources().getResourceName(R.id.imageTouristNewImage);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // This cast runs only after the image is found. A root that is not a ConstraintLayout throws a
    // ClassCastException here.
    ConstraintLayout recyclerView153 = (ConstraintLayout) rootView;

    return new RecyclerViewItem153Binding((ConstraintLayout) rootView, imageTouristNewImage,
        recyclerView153);
  }
}
