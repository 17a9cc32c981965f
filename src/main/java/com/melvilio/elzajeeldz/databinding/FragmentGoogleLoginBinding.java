/*
 * Wraps the fragment_google_login layout, whose root is a FrameLayout, without binding any child
 * views. bind therefore does no id lookups and only checks and casts the root. Both inflate
 * methods end in that bind call.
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

public final class FragmentGoogleLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentGoogleLoginBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoogleLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoogleLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters. Attaching is left to the
    // attachToParent check below.
    View root = inflater.inflate(R.layout.fragment_google_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoogleLoginBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path. A null root is reported as a
    // NullPointerException named after the parameter, and a root that is not a FrameLayout fails
    // the cast with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentGoogleLoginBinding((FrameLayout) rootView);
  }
}
