/*
 * Wraps the FrameLayout root of the fragment_add_transport_manufacturer layout behind the
 * ViewBinding interface. No child views are bound, so bind does nothing beyond a null check and a
 * cast, and getRoot returns that same view.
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

public final class FragmentAddTransportManufacturerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentAddTransportManufacturerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddTransportManufacturerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddTransportManufacturerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches the root itself. addView below does that, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_transport_manufacturer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddTransportManufacturerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException for a root of any type other than FrameLayout.
    return new FragmentAddTransportManufacturerBinding((FrameLayout) rootView);
  }
}
