/*
 * Wraps the fragment_tourist_video layout, a FrameLayout root with no looked-up children, so
 * getRoot is the only view it offers. Both inflate overloads end in bind, which rejects null and
 * casts the view.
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

public final class FragmentTouristVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentTouristVideoBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTouristVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTouristVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false and added afterwards. This keeps the parent's
    // layout parameters while letting the caller choose whether to attach. Passing true with a
    // null parent fails on addView.
    View root = inflater.inflate(R.layout.fragment_tourist_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTouristVideoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentTouristVideoBinding((FrameLayout) rootView);
  }
}
