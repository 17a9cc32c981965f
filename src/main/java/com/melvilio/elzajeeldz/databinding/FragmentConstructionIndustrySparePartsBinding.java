/*
 * Wraps the fragment_construction_industry_spare_parts layout as a bare FrameLayout root with no
 * child view fields. The inflate overloads create the view and pass it to bind, which does no
 * child lookups and only checks and casts the root.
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

public final class FragmentConstructionIndustrySparePartsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentConstructionIndustrySparePartsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConstructionIndustrySparePartsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConstructionIndustrySparePartsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters; attaching is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_construction_industry_spare_parts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConstructionIndustrySparePartsBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is what turns a null root into an exception named
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentConstructionIndustrySparePartsBinding((FrameLayout) rootView);
  }
}
