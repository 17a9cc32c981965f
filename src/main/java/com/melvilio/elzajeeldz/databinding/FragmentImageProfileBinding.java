/*
 * Binds the fragment_image_profile layout, a FrameLayout root holding a CircleImageView and a
 * ProgressBar, both exposed as fields. The inflate overloads inflate the layout and pass the root
 * to bind. bind looks up the two children in a fixed order, storing each id in id before its
 * lookup. The first child that is missing stops the lookup and is the one named in the thrown
 * exception. The constructor is reached only when both children are found.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentImageProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView ImageProfileImage;

  @NonNull
  public final ProgressBar progressImageProfileImage;

  private FragmentImageProfileBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView ImageProfileImage,
      @NonNull ProgressBar progressImageProfileImage) {
    this.rootView = rootView;
    this.ImageProfileImage = ImageProfileImage;
    this.progressImageProfileImage = progressImageProfileImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_image_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageProfileBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // The image is looked up first; if it is missing, id holds R.id.ImageProfileImage when the
    // block is left.
    missingId: {
      id = R.id.ImageProfileImage;
      CircleImageView ImageProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (ImageProfileImage == null) {
        break missingId;
      }

      // id is overwritten only after the image was found, so a missing ProgressBar is reported
      // under its own id.
      id = R.id.progressImageProfileImage;
      ProgressBar progressImageProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (progressImageProfileImage == null) {
        break missingId;
      }

      return new FragmentImageProfileBinding((FrameLayout) rootView, ImageProfileImage,
          progressImageProfileImage);
    }
    // For example, if the image exists but the ProgressBar does not, id is
    // R.id.progressImageProfileImage and the message ends in :id/progressImageProfileImage; if
    // both are missing, only the image is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
