/*
 * Wraps the fragment_profile layout as a typed holder of its root ConstraintLayout and four child
 * views: a circular profile image, a sync button, a list and a progress bar. Callers either
 * inflate the layout through one of the two inflate overloads, which both end in bind, or pass an
 * already inflated root straight to bind. bind resolves each child once and stops at the first one
 * that is absent, so a constructed instance has all fields non-null, and being final they never
 * change afterwards.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melvilio.elzajeeldz.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; bind casts the root to ConstraintLayout, so a
   * layout whose top element is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView circleImageViewProfileImage;

  @NonNull
  public final FloatingActionButton fabMyProfileSync;

  @NonNull
  public final RecyclerView profileRecyclerView;

  @NonNull
  public final ProgressBar progressProfile;

  /**
   * Private so that only bind, after every lookup has succeeded, can create an instance.
   */
  private FragmentProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView circleImageViewProfileImage,
      @NonNull FloatingActionButton fabMyProfileSync, @NonNull RecyclerView profileRecyclerView,
      @NonNull ProgressBar progressProfile) {
    this.rootView = rootView;
    this.circleImageViewProfileImage = circleImageViewProfileImage;
    this.fabMyProfileSync = fabMyProfileSync;
    this.profileRecyclerView = profileRecyclerView;
    this.progressProfile = progressProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form with no parent, so the inflated root gets no layout params from a
    // container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false; parent, when given, only supplies layout params, and
    // attaching is done by hand afterwards so bind receives the layout's own root rather than the
    // parent. attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in this order and stop at the first miss; for example, if the image is present
    // but fabMyProfileSync is absent, the break leaves id at R.id.fabMyProfileSync and the last
    // two views are never searched.
    missingId: {
      id = R.id.circle_imageView_profile_image;
      CircleImageView circleImageViewProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (circleImageViewProfileImage == null) {
        break missingId;
      }

      id = R.id.fabMyProfileSync;
      FloatingActionButton fabMyProfileSync = ViewBindings.findChildViewById(rootView, id);
      if (fabMyProfileSync == null) {
        break missingId;
      }

      id = R.id.profileRecyclerView;
      RecyclerView profileRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (profileRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressProfile;
      ProgressBar progressProfile = ViewBindings.findChildViewById(rootView, id);
      if (progressProfile == null) {
        break missingId;
      }

      return new FragmentProfileBinding((ConstraintLayout) rootView, circleImageViewProfileImage,
          fabMyProfileSync, profileRecyclerView, progressProfile);
    }
    // Reached only through a break; getResourceName turns the recorded id into its
    // package:type/entry name so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
