/*
 * Binds the services country layout, whose FrameLayout root has no child views looked up by ID.
 * The binding therefore holds only the root. Both inflate overloads inflate the layout and pass it
 * to bind, which checks the root and wraps it.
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

public final class FragmentAddServicesCountryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentAddServicesCountryBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddServicesCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment leave the root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddServicesCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params. The view is added below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_services_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddServicesCountryBinding bind(@NonNull View rootView) {
    // No child lookup runs here, so this explicit check is what turns a null rootView into a
    // NullPointerException before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast to FrameLayout throws ClassCastException if the root is of another type.
    return new FragmentAddServicesCountryBinding((FrameLayout) rootView);
  }
}
