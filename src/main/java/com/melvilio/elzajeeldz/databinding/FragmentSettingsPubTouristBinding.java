/*
 * Provides a typed view holder for the fragment_settings_pub_tourist layout: one LinearLayout root
 * and four Switch fields covering city, country, messages and state. inflate creates the tree and
 * then delegates to bind, and bind can also wrap a tree inflated elsewhere. bind looks up every
 * switch before building anything, so a fully populated instance is the only possible result. A
 * layout missing any switch yields a NullPointerException that names the missing id.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class FragmentSettingsPubTouristBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch switchCityAdvertisementsTourist;

  @NonNull
  public final Switch switchCountryAdvertisementsTourist;

  @NonNull
  public final Switch switchMessagesAdvertisementsTourist;

  @NonNull
  public final Switch switchStateAdvertisementsTourist;

  /**
   * Reachable only from bind, once every argument has been found non-null.
   */
  private FragmentSettingsPubTouristBinding(@NonNull LinearLayout rootView,
      @NonNull Switch switchCityAdvertisementsTourist,
      @NonNull Switch switchCountryAdvertisementsTourist,
      @NonNull Switch switchMessagesAdvertisementsTourist,
      @NonNull Switch switchStateAdvertisementsTourist) {
    this.rootView = rootView;
    this.switchCityAdvertisementsTourist = switchCityAdvertisementsTourist;
    this.switchCountryAdvertisementsTourist = switchCountryAdvertisementsTourist;
    this.switchMessagesAdvertisementsTourist = switchMessagesAdvertisementsTourist;
    this.switchStateAdvertisementsTourist = switchStateAdvertisementsTourist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsPubTouristBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsPubTouristBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding the view is left to the check below. If
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_settings_pub_tourist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsPubTouristBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null result breaks here with id still set to the failed lookup. Since the order is
    // city, country, messages, state, only the first missing view in that sequence shows up in the
    // error.
    missingId: {
      id = R.id.switchCityAdvertisementsTourist;
      Switch switchCityAdvertisementsTourist = ViewBindings.findChildViewById(rootView, id);
      if (switchCityAdvertisementsTourist == null) {
        break missingId;
      }

      id = R.id.switchCountryAdvertisementsTourist;
      Switch switchCountryAdvertisementsTourist = ViewBindings.findChildViewById(rootView, id);
      if (switchCountryAdvertisementsTourist == null) {
        break missingId;
      }

      id = R.id.switchMessagesAdvertisementsTourist;
      Switch switchMessagesAdvertisementsTourist = ViewBindings.findChildViewById(rootView, id);
      if (switchMessagesAdvertisementsTourist == null) {
        break missingId;
      }

      id = R.id.switchStateAdvertisementsTourist;
      Switch switchStateAdvertisementsTourist = ViewBindings.findChildViewById(rootView, id);
      if (switchStateAdvertisementsTourist == null) {
        break missingId;
      }

      // Casting here assumes the layout's root element is a LinearLayout; otherwise a
      // ClassCastException replaces the missing-view error.
      return new FragmentSettingsPubTouristBinding((LinearLayout) rootView,
          switchCityAdvertisementsTourist, switchCountryAdvertisementsTourist,
          switchMessagesAdvertisementsTourist, switchStateAdvertisementsTourist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
