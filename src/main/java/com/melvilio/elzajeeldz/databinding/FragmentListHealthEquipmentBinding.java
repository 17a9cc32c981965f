/*
 * Binds the fragment_list_health_equipment layout, which exposes no child views, only its
 * FrameLayout root. Inflation ends in bind, which rejects a null root and casts it.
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

public final class FragmentListHealthEquipmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentListHealthEquipmentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListHealthEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListHealthEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView below attaches, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_list_health_equipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListHealthEquipmentBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only guard; a null root would otherwise
    // pass the cast, since casting null succeeds in Java.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentListHealthEquipmentBinding((FrameLayout) rootView);
  }
}
