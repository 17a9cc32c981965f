/*
 * Binds the fragment_address_settings layout, whose LinearLayout root holds two ad views, four
 * TextViews, two Buttons and a ProgressBar. Both inflate overloads end in bind. bind finds the
 * nine children by id in a fixed order, then either hands them all to the private constructor or
 * throws NullPointerException naming the first one absent. Views are then read from final public
 * fields, and getRoot returns the LinearLayout root.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.startapp.sdk.ads.banner.Banner;
import com.melvilio.elzajeeldz.R;

public final class FragmentAddressSettingsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, and typed as LinearLayout to spare callers a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The Google Mobile Ads view and the StartApp Banner are required children like the rest, so a
   * layout without either cannot be bound.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final TextView addressTextSettings;

  @NonNull
  public final TextView addressTextSettings1;

  @NonNull
  public final Button btnAddressSettings;

  @NonNull
  public final Button btnLocationSettings;

  @NonNull
  public final TextView cityTextSettings;

  @NonNull
  public final ProgressBar progressBarAddressSettings;

  @NonNull
  public final Banner startAppBanner;

  @NonNull
  public final TextView stateTextSettings;

  /**
   * Reached only from bind once every lookup has succeeded. Argument order matches the lookup
   * order.
   */
  private FragmentAddressSettingsBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull TextView addressTextSettings, @NonNull TextView addressTextSettings1,
      @NonNull Button btnAddressSettings, @NonNull Button btnLocationSettings,
      @NonNull TextView cityTextSettings, @NonNull ProgressBar progressBarAddressSettings,
      @NonNull Banner startAppBanner, @NonNull TextView stateTextSettings) {
    this.rootView = rootView;
    this.adView = adView;
    this.addressTextSettings = addressTextSettings;
    this.addressTextSettings1 = addressTextSettings1;
    this.btnAddressSettings = btnAddressSettings;
    this.btnLocationSettings = btnLocationSettings;
    this.cityTextSettings = cityTextSettings;
    this.progressBarAddressSettings = progressBarAddressSettings;
    this.startAppBanner = startAppBanner;
    this.stateTextSettings = stateTextSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached. When attachToParent is true, addView then adds it, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_address_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressSettingsBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // id is set before each lookup, so it still holds the failing one after a break. If
    // btnAddressSettings and btnLocationSettings are both absent, btnAddressSettings is reported
    // because it is checked fourth.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.addressTextSettings;
      TextView addressTextSettings = ViewBindings.findChildViewById(rootView, id);
      if (addressTextSettings == null) {
        break missingId;
      }

      id = R.id.addressTextSettings1;
      TextView addressTextSettings1 = ViewBindings.findChildViewById(rootView, id);
      if (addressTextSettings1 == null) {
        break missingId;
      }

      id = R.id.btnAddressSettings;
      Button btnAddressSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnAddressSettings == null) {
        break missingId;
      }

      id = R.id.btnLocationSettings;
      // Like every lookup here, findChildViewById searches all descendants of the root, not just
      // direct children, and returns null when none matches.
      Button btnLocationSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnLocationSettings == null) {
        break missingId;
      }

      id = R.id.cityTextSettings;
      TextView cityTextSettings = ViewBindings.findChildViewById(rootView, id);
      if (cityTextSettings == null) {
        break missingId;
      }

      id = R.id.progressBarAddressSettings;
      ProgressBar progressBarAddressSettings = ViewBindings.findChildViewById(rootView, id);
      if (progressBarAddressSettings == null) {
        break missingId;
      }

      id = R.id.startAppBanner;
      Banner startAppBanner = ViewBindings.findChildViewById(rootView, id);
      if (startAppBanner == null) {
        break missingId;
      }

      id = R.id.stateTextSettings;
      TextView stateTextSettings = ViewBindings.findChildViewById(rootView, id);
      if (stateTextSettings == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout. The root's own id is
      // never checked.
      return new FragmentAddressSettingsBinding((LinearLayout) rootView, adView,
          addressTextSettings, addressTextSettings1, btnAddressSettings, btnLocationSettings,
          cityTextSettings, progressBarAddressSettings, startAppBanner, stateTextSettings);
    }
    // Reports e.g. "com.melvilio.elzajeeldz:id/stateTextSettings" when that text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
