/*
 * Exposes the FrameLayout root of fragment_list_kitchen_favorite, created by inflating the layout
 * or by wrapping an already inflated view.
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

public final class FragmentListKitchenFavoriteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentListKitchenFavoriteBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListKitchenFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListKitchenFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own FrameLayout rather than parent, which is what
    // bind casts; parent still supplies layout params when given.
    View root = inflater.inflate(R.layout.fragment_list_kitchen_favorite, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListKitchenFavoriteBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentListKitchenFavoriteBinding((FrameLayout) rootView);
  }
}
