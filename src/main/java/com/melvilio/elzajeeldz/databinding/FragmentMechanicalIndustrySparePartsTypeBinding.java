/*
 * Gives typed access to the root FrameLayout of the fragment_mechanical_industry_spare_parts_type
 * layout, which exposes no child views. The inflate overloads build the view tree and delegate to
 * bind. bind performs a null check and a cast.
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

public final class FragmentMechanicalIndustrySparePartsTypeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind's cast requires a FrameLayout root.
   */
  @NonNull
  private final FrameLayout rootView;

  private FragmentMechanicalIndustrySparePartsTypeBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMechanicalIndustrySparePartsTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMechanicalIndustrySparePartsTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The addView below does so on request, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_mechanical_industry_spare_parts_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMechanicalIndustrySparePartsTypeBinding bind(@NonNull View rootView) {
    // A null root throws with the message rootView instead of being stored. Nothing else is
    // checked, since no children are looked up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentMechanicalIndustrySparePartsTypeBinding((FrameLayout) rootView);
  }
}
