/*
 * Wraps the fragment_interfaces_daily_update layout, and the binding exposes only its FrameLayout
 * root, with no child views bound. Each inflate path ends in bind, which checks the root for null
 * and casts it.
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

public final class FragmentInterfacesDailyUpdateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentInterfacesDailyUpdateBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInterfacesDailyUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInterfacesDailyUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that the layout root, not the parent, is what reaches
    // bind. addView then attaches it when the flag is true.
    View root = inflater.inflate(R.layout.fragment_interfaces_daily_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInterfacesDailyUpdateBinding bind(@NonNull View rootView) {
    // This explicit check is needed because casting null succeeds. Without it, a binding with a
    // null root would be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    return new FragmentInterfacesDailyUpdateBinding((FrameLayout) rootView);
  }
}
