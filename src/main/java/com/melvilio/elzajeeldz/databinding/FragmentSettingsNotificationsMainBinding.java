/*
 * Binds the fragment_settings_notifications_main layout, holding only its FrameLayout root since
 * no child views are exposed. Each inflate call ends in bind, which checks for null and casts the
 * root. The binding keeps that single reference and hands it back from getRoot.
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

public final class FragmentSettingsNotificationsMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentSettingsNotificationsMainBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsNotificationsMainBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsNotificationsMainBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment under the control of attachToParent; parent, when given,
    // still sets the root's layout params.
    View root = inflater.inflate(R.layout.fragment_settings_notifications_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsNotificationsMainBinding bind(@NonNull View rootView) {
    // Stops a null argument early with an exception naming rootView, instead of passing null into
    // the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentSettingsNotificationsMainBinding((FrameLayout) rootView);
  }
}
