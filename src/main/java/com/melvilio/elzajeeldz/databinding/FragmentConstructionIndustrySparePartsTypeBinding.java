/*
 * Wraps the fragment_construction_industry_spare_parts_type layout and exposes only its
 * FrameLayout root through getRoot. Inflation goes through bind, as the other overload does. bind
 * has no views to resolve, so it just checks and casts the root it receives.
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

public final class FragmentConstructionIndustrySparePartsTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentConstructionIndustrySparePartsTypeBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConstructionIndustrySparePartsTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConstructionIndustrySparePartsTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; when attachToParent is true, the addView call below
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_construction_industry_spare_parts_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConstructionIndustrySparePartsTypeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the supplied root is not a FrameLayout, so bind
    // accepts only trees rooted like this layout.
    return new FragmentConstructionIndustrySparePartsTypeBinding((FrameLayout) rootView);
  }
}
