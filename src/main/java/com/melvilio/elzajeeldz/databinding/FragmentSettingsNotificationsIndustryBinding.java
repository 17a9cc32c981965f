/*
 * Binds the fragment_settings_notifications_industry layout, holding only its FrameLayout root
 * because the binding references no child views. inflate creates the view tree and passes it to
 * bind, which null-checks and casts before constructing. getRoot then returns that stored root
 * unchanged.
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

public final class FragmentSettingsNotificationsIndustryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentSettingsNotificationsIndustryBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsNotificationsIndustryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsNotificationsIndustryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflating with false lets parent provide layout params without attaching; addView
    // below does the attaching when asked.
    View root = inflater.inflate(R.layout.fragment_settings_notifications_industry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsNotificationsIndustryBinding bind(@NonNull View rootView) {
    // A null view fails here with an exception naming rootView; a non-FrameLayout root fails at
    // the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentSettingsNotificationsIndustryBinding((FrameLayout) rootView);
  }
}
