/*
 * Provides typed fields for the fragment_settings_pub_real_estate layout: the LinearLayout root
 * and four Switch views. Callers either inflate, which parses the layout and forwards the root to
 * bind, or call bind on a root they already have. bind resolves the switches one by one and throws
 * on the first missing id, so a binding is never built with an unfound view.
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

public final class FragmentSettingsPubRealEstateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Guaranteed non-null for any binding, because the constructor is private and reached only once
   * all four lookups have returned views.
   */
  @NonNull
  public final Switch switchCityAdvertisementsRealEstate;

  @NonNull
  public final Switch switchCountryAdvertisementsRealEstate;

  @NonNull
  public final Switch switchMessagesAdvertisementsRealEstate;

  @NonNull
  public final Switch switchStateAdvertisementsRealEstate;

  private FragmentSettingsPubRealEstateBinding(@NonNull LinearLayout rootView,
      @NonNull Switch switchCityAdvertisementsRealEstate,
      @NonNull Switch switchCountryAdvertisementsRealEstate,
      @NonNull Switch switchMessagesAdvertisementsRealEstate,
      @NonNull Switch switchStateAdvertisementsRealEstate) {
    this.rootView = rootView;
    this.switchCityAdvertisementsRealEstate = switchCityAdvertisementsRealEstate;
    this.switchCountryAdvertisementsRealEstate = switchCountryAdvertisementsRealEstate;
    this.switchMessagesAdvertisementsRealEstate = switchMessagesAdvertisementsRealEstate;
    this.switchStateAdvertisementsRealEstate = switchStateAdvertisementsRealEstate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsPubRealEstateBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the views with no parent, so no layout params come from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsPubRealEstateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params match it, with attach false; attaching happens
    // below on request, and that path needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_settings_pub_real_estate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsPubRealEstateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups go city, country, messages, state and stop at the first null, so the error always
      // names the earliest missing switch even if later ones are absent too.
      id = R.id.switchCityAdvertisementsRealEstate;
      Switch switchCityAdvertisementsRealEstate = ViewBindings.findChildViewById(rootView, id);
      if (switchCityAdvertisementsRealEstate == null) {
        break missingId;
      }

      id = R.id.switchCountryAdvertisementsRealEstate;
      Switch switchCountryAdvertisementsRealEstate = ViewBindings.findChildViewById(rootView, id);
      if (switchCountryAdvertisementsRealEstate == null) {
        break missingId;
      }

      id = R.id.switchMessagesAdvertisementsRealEstate;
      Switch switchMessagesAdvertisementsRealEstate = ViewBindings.findChildViewById(rootView, id);
      if (switchMessagesAdvertisementsRealEstate == null) {
        break missingId;
      }

      id = R.id.switchStateAdvertisementsRealEstate;
      Switch switchStateAdvertisementsRealEstate = ViewBindings.findChildViewById(rootView, id);
      if (switchStateAdvertisementsRealEstate == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another view type throws
      // ClassCastException here.
      return new FragmentSettingsPubRealEstateBinding((LinearLayout) rootView,
          switchCityAdvertisementsRealEstate, switchCountryAdvertisementsRealEstate,
          switchMessagesAdvertisementsRealEstate, switchStateAdvertisementsRealEstate);
    }
    // Only a break reaches this line, leaving id set to the lookup that returned null;
    // getResourceName turns it into package:type/name text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
