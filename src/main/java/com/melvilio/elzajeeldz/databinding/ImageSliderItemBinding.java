/*
 * Wraps the image_slider_item layout, holding its CardView and ImageView with the ConstraintLayout
 * root so a caller can set images without searching the tree. inflate delegates to bind, which
 * resolves cv_images before iv_images and throws NullPointerException for whichever is absent
 * first.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class ImageSliderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvImages;

  @NonNull
  public final ImageView ivImages;

  private ImageSliderItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvImages,
      @NonNull ImageView ivImages) {
    this.rootView = rootView;
    this.cvImages = cvImages;
    this.ivImages = ivImages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageSliderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageSliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets the inflater derive layout params from it even though attach is
    // false. The root is added to parent only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.image_slider_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageSliderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cv_images;
      CardView cvImages = ViewBindings.findChildViewById(rootView, id);
      if (cvImages == null) {
        break missingId;
      }

      id = R.id.iv_images;
      ImageView ivImages = ViewBindings.findChildViewById(rootView, id);
      if (ivImages == null) {
        break missingId;
      }

      return new ImageSliderItemBinding((ConstraintLayout) rootView, cvImages, ivImages);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the id as named in resources rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
