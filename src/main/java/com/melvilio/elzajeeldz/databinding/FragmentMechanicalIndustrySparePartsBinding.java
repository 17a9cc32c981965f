/*
 * Wraps only the root FrameLayout of the fragment_mechanical_industry_spare_parts layout, with no
 * child views exposed. The inflate overloads create the tree and call bind. bind rejects null and
 * casts the root.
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

public final class FragmentMechanicalIndustrySparePartsBinding implements ViewBinding {
  /**
   * The only view held. bind casts to FrameLayout, so the layout's root has to be one.
   */
  @NonNull
  private final FrameLayout rootView;

  private FragmentMechanicalIndustrySparePartsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMechanicalIndustrySparePartsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMechanicalIndustrySparePartsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching. addView attaches on request, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mechanical_industry_spare_parts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMechanicalIndustrySparePartsBinding bind(@NonNull View rootView) {
    // Fails fast with an exception whose message is rootView for a null argument. No child lookups
    // follow, so any non-null FrameLayout is accepted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentMechanicalIndustrySparePartsBinding((FrameLayout) rootView);
  }
}
