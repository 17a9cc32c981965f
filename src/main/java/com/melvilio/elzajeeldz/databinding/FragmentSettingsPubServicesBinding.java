/*
 * Holds typed handles to the four switches of the fragment_settings_pub_services layout, so
 * callers can reach them without repeated id lookups. Both inflate overloads end in bind. bind
 * resolves every switch first and only then calls the private constructor, so each instance holds
 * a LinearLayout root and four non-null Switch fields that stay fixed. If the layout lacks any of
 * the four ids, bind throws instead of returning a partial binding.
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

public final class FragmentSettingsPubServicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch switchCityAdvertisementsServices;

  @NonNull
  public final Switch switchCountryAdvertisementsServices;

  @NonNull
  public final Switch switchMessagesAdvertisementsServices;

  @NonNull
  public final Switch switchStateAdvertisementsServices;

  /**
   * Private, so every instance comes from bind after all four lookups have succeeded.
   */
  private FragmentSettingsPubServicesBinding(@NonNull LinearLayout rootView,
      @NonNull Switch switchCityAdvertisementsServices,
      @NonNull Switch switchCountryAdvertisementsServices,
      @NonNull Switch switchMessagesAdvertisementsServices,
      @NonNull Switch switchStateAdvertisementsServices) {
    this.rootView = rootView;
    this.switchCityAdvertisementsServices = switchCityAdvertisementsServices;
    this.switchCountryAdvertisementsServices = switchCountryAdvertisementsServices;
    this.switchMessagesAdvertisementsServices = switchMessagesAdvertisementsServices;
    this.switchStateAdvertisementsServices = switchStateAdvertisementsServices;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsPubServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsPubServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false, so it only supplies layout params;
    // adding the view happens below. Passing true for attachToParent therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_settings_pub_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsPubServicesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, which skips the return and leaves id on the view
    // that was not found. The lookups run city, country, messages, then state, so when several
    // views are missing the earliest in that order is reported.
    missingId: {
      id = R.id.switchCityAdvertisementsServices;
      Switch switchCityAdvertisementsServices = ViewBindings.findChildViewById(rootView, id);
      if (switchCityAdvertisementsServices == null) {
        break missingId;
      }

      id = R.id.switchCountryAdvertisementsServices;
      Switch switchCountryAdvertisementsServices = ViewBindings.findChildViewById(rootView, id);
      if (switchCountryAdvertisementsServices == null) {
        break missingId;
      }

      id = R.id.switchMessagesAdvertisementsServices;
      Switch switchMessagesAdvertisementsServices = ViewBindings.findChildViewById(rootView, id);
      if (switchMessagesAdvertisementsServices == null) {
        break missingId;
      }

      id = R.id.switchStateAdvertisementsServices;
      Switch switchStateAdvertisementsServices = ViewBindings.findChildViewById(rootView, id);
      if (switchStateAdvertisementsServices == null) {
        break missingId;
      }

      return new FragmentSettingsPubServicesBinding((LinearLayout) rootView,
          switchCityAdvertisementsServices, switchCountryAdvertisementsServices,
          switchMessagesAdvertisementsServices, switchStateAdvertisementsServices);
    }
    // Reached only through a break. For example, if only the country switch is absent, id still
    // holds R.id.switchCountryAdvertisementsServices, and getResourceName turns it into a
    // package:id/switchCountryAdvertisementsServices name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
