/*
 * Wraps the root of R.layout.fragment_electricity_industry_spare_parts_type, a FrameLayout with no
 * child views bound by id. inflate builds the tree and passes its root to bind, which checks it
 * for null, casts it and stores it for getRoot.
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

public final class FragmentElectricityIndustrySparePartsTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentElectricityIndustrySparePartsTypeBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentElectricityIndustrySparePartsTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentElectricityIndustrySparePartsTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the new root. It is added to parent below
    // only when asked, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_electricity_industry_spare_parts_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentElectricityIndustrySparePartsTypeBinding bind(@NonNull View rootView) {
    // Rejects a null root with an exception carrying only the parameter name, because nothing else
    // in bind would touch the view first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
    return new FragmentElectricityIndustrySparePartsTypeBinding((FrameLayout) rootView);
  }
}
