/*
 * Holds the FrameLayout root of fragment_list_industry_favorite, reached by inflating that layout
 * or by wrapping a view inflated elsewhere.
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

public final class FragmentListIndustryFavoriteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentListIndustryFavoriteBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListIndustryFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListIndustryFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only lends layout params; with false, root is the inflated FrameLayout, not
    // parent, and the later addView does the attaching, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_list_industry_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListIndustryFavoriteBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout ends in ClassCastException here.
    return new FragmentListIndustryFavoriteBinding((FrameLayout) rootView);
  }
}
