/*
 * Binds the fragment_main_address layout, exposing only its FrameLayout root since it has no child
 * views to look up. inflate creates the layout and hands it to bind, which checks for null and
 * casts.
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

/**
 * A view Binding object that provides access to the views in the
 * com/melvilio/elzajeeldz/R.layout.fragment_main_address
 */
public final class FragmentMainAddressBinding implements ViewBinding {
  /**
   * Only view held by the binding; getRoot returns it.
   */
  @NonNull private final FrameLayout rootView;

  private FragmentMainAddressBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; a given parent only supplies layout
    // parameters.
    final View view = inflater.inflate(R.layout.fragment_main_address, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentMainAddressBinding bind(@NonNull View rootView) {
    // With no id lookups, this is the only guard against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new FragmentMainAddressBinding((FrameLayout) rootView);
  }
}
