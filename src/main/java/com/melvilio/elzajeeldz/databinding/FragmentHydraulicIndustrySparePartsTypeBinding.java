/*
 * Binds the fragment_hydraulic_industry_spare_parts_type layout, holding just its FrameLayout
 * root. bind has no child views to find, so for a non-null FrameLayout it goes straight to the
 * constructor. Both inflate overloads end in that same bind call.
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

public final class FragmentHydraulicIndustrySparePartsTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentHydraulicIndustrySparePartsTypeBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHydraulicIndustrySparePartsTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHydraulicIndustrySparePartsTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params sized for parent without attaching
    // it; attaching happens below only when the flag is true.
    View root = inflater.inflate(R.layout.fragment_hydraulic_industry_spare_parts_type, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHydraulicIndustrySparePartsTypeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with ClassCastException.
    return new FragmentHydraulicIndustrySparePartsTypeBinding((FrameLayout) rootView);
  }
}
