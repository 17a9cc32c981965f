/*
 * Wraps the FrameLayout root of the fragment_add_tourist_type layout so callers can reach it
 * through the ViewBinding interface. bind resolves no child views: it only rejects a null root and
 * casts it.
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

public final class FragmentAddTouristTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentAddTouristTypeBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddTouristTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddTouristTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so a given parent only supplies layout params. When
    // attachToParent is true, addView below attaches the root once, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_add_tourist_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddTouristTypeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentAddTouristTypeBinding((FrameLayout) rootView);
  }
}
