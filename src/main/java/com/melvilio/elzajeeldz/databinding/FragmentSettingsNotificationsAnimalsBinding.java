/*
 * Binds the fragment_settings_notifications_animals layout, whose FrameLayout root is the only
 * view this binding exposes. inflate builds the view and passes it to bind, which checks it for
 * null and casts it without any child lookup. getRoot returns that same view on every call.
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

public final class FragmentSettingsNotificationsAnimalsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentSettingsNotificationsAnimalsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsNotificationsAnimalsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsNotificationsAnimalsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching depends only on attachToParent
    // below; parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_settings_notifications_animals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsNotificationsAnimalsBinding bind(@NonNull View rootView) {
    // Turns a null argument into an exception naming rootView before the cast and constructor are
    // reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentSettingsNotificationsAnimalsBinding((FrameLayout) rootView);
  }
}
