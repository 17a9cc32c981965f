/*
 * Wraps the root of R.layout.fragment_electricity_industry_spare_parts, a FrameLayout with no
 * child views bound by id. inflate builds the tree and calls bind, which checks and casts the
 * root, and getRoot returns it.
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

public final class FragmentElectricityIndustrySparePartsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentElectricityIndustrySparePartsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentElectricityIndustrySparePartsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentElectricityIndustrySparePartsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the new root as the returned view. With attachToParent true, parent must be
    // non-null for addView to work.
    View root = inflater.inflate(R.layout.fragment_electricity_industry_spare_parts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentElectricityIndustrySparePartsBinding bind(@NonNull View rootView) {
    // With no child lookup that could fail first, a null argument is caught here. The exception
    // message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a FrameLayout fails this cast with ClassCastException.
    return new FragmentElectricityIndustrySparePartsBinding((FrameLayout) rootView);
  }
}
