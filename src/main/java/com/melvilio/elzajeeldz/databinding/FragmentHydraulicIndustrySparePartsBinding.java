/*
 * Binds the fragment_hydraulic_industry_spare_parts layout, exposing only its FrameLayout root and
 * no child views. Because no child is looked up, bind cannot fail on a missing view. It rejects
 * only a null root or a root that is not a FrameLayout.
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

public final class FragmentHydraulicIndustrySparePartsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentHydraulicIndustrySparePartsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHydraulicIndustrySparePartsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHydraulicIndustrySparePartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; if attachToParent is true, the root is added to parent below,
    // which then must be non-null.
    View root = inflater.inflate(R.layout.fragment_hydraulic_industry_spare_parts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHydraulicIndustrySparePartsBinding bind(@NonNull View rootView) {
    // Without child lookups this null check is the only guard, and it throws NullPointerException
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentHydraulicIndustrySparePartsBinding((FrameLayout) rootView);
  }
}
