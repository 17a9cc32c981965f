/*
 * Binds the fragment_settings_notifications_health layout and exposes only its FrameLayout root,
 * since no child views are referenced. Both inflate overloads end in bind, which rejects null and
 * casts the view. The resulting object just returns that root from getRoot.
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

public final class FragmentSettingsNotificationsHealthBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentSettingsNotificationsHealthBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsNotificationsHealthBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsNotificationsHealthBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; with attachToParent true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_settings_notifications_health, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsNotificationsHealthBinding bind(@NonNull View rootView) {
    // An explicit check gives a clear exception naming rootView for a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentSettingsNotificationsHealthBinding((FrameLayout) rootView);
  }
}
