/*
 * Wraps the fragment_health_information_favorite layout, whose root must be a FrameLayout, and
 * exposes no child views. inflate builds the tree and passes the root to bind, which only checks
 * that the root is non-null and casts it.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvilio.elzajeeldz.R;

public final class FragmentHealthInformationFavoriteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentHealthInformationFavoriteBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthInformationFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthInformationFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_health_information_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthInformationFavoriteBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException with the message "rootView", because the
    // @NonNull annotation does not stop a null from arriving at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here. No child is looked up, so
    // the layout's contents never make bind fail.
    return new FragmentHealthInformationFavoriteBinding((FrameLayout) rootView);
  }
}
