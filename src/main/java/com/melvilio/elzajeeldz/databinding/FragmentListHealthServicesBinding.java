/*
 * Binds fragment_list_health_services by holding only its FrameLayout root, built by inflating the
 * layout or by wrapping an existing view.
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

public final class FragmentListHealthServicesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentListHealthServicesBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListHealthServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither sized by container layout params nor attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListHealthServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own view, so bind gets it rather than
    // parent; addView then attaches it and fails if parent is null.
    View root = inflater.inflate(R.layout.fragment_list_health_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListHealthServicesBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentListHealthServicesBinding((FrameLayout) rootView);
  }
}
