/*
 * Holds the FrameLayout root inflated from fragment_automation_industry_spare_parts_type, with no
 * named children bound. Both inflate overloads end in bind, the only place an instance is built.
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

public final class FragmentAutomationIndustrySparePartsTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentAutomationIndustrySparePartsTypeBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutomationIndustrySparePartsTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutomationIndustrySparePartsTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterward means attachToParent alone decides
    // attachment. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_automation_industry_spare_parts_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutomationIndustrySparePartsTypeBinding bind(@NonNull View rootView) {
    // A null view is rejected before the cast, with a NullPointerException whose message is just
    // the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not a FrameLayout.
    return new FragmentAutomationIndustrySparePartsTypeBinding((FrameLayout) rootView);
  }
}
