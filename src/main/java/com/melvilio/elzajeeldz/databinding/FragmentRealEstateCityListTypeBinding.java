/*
 * Binds the fragment_real_estate_city_list_type layout, which has no child views to resolve, so
 * the binding holds only its FrameLayout root. bind just checks for null and casts, and both
 * inflate overloads end there.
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

public final class FragmentRealEstateCityListTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentRealEstateCityListTypeBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRealEstateCityListTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRealEstateCityListTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_real_estate_city_list_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRealEstateCityListTypeBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only null guard; it throws with the
    // parameter name instead of failing later at the cast or on use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's top element must be a FrameLayout or the cast throws ClassCastException.
    return new FragmentRealEstateCityListTypeBinding((FrameLayout) rootView);
  }
}
