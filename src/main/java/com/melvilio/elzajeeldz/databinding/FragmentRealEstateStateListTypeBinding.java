/*
 * Binds fragment_real_estate_state_list_type. The binding has no view fields and only carries the
 * FrameLayout root, so bind makes no lookups and can fail only on a null or wrongly typed root.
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

public final class FragmentRealEstateStateListTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentRealEstateStateListTypeBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRealEstateStateListTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRealEstateStateListTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated root as the returned view. When attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_real_estate_state_list_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRealEstateStateListTypeBinding bind(@NonNull View rootView) {
    // With no lookup to dereference rootView, this explicit check is what rejects null, using the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Another root type throws ClassCastException.
    return new FragmentRealEstateStateListTypeBinding((FrameLayout) rootView);
  }
}
