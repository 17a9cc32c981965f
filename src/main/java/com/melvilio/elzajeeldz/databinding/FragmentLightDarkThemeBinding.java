/*
 * Binds the fragment_light_dark_theme layout, whose root must be a FrameLayout, and exposes its
 * required Switch as a final field. Inflation always ends in bind, which looks the Switch up once
 * and throws a NullPointerException when it is absent, so a returned binding never holds a null
 * switch.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class FragmentLightDarkThemeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Switch switchLightDark;

  private FragmentLightDarkThemeBinding(@NonNull FrameLayout rootView,
      @NonNull Switch switchLightDark) {
    this.rootView = rootView;
    this.switchLightDark = switchLightDark;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLightDarkThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLightDarkThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is attached below by addView, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_light_dark_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLightDarkThemeBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.switchLightDark;
      Switch switchLightDark = ViewBindings.findChildViewById(rootView, id);
      if (switchLightDark == null) {
        break missingId;
      }

      return new FragmentLightDarkThemeBinding((FrameLayout) rootView, switchLightDark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full name from getResourceName, in package:type/entry form, to
    // pinpoint which view was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
