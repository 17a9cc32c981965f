/*
 * Wraps the FrameLayout root of the fragment_automation_industry_spare_parts layout, which has no
 * child views looked up by ID. Callers either inflate the layout through inflate or wrap an
 * already inflated view with bind, then reach the tree through getRoot.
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

public final class FragmentAutomationIndustrySparePartsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentAutomationIndustrySparePartsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutomationIndustrySparePartsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutomationIndustrySparePartsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the parent only supplies layout parameters. Attaching is
    // done by the explicit addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_automation_industry_spare_parts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutomationIndustrySparePartsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentAutomationIndustrySparePartsBinding((FrameLayout) rootView);
  }
}
