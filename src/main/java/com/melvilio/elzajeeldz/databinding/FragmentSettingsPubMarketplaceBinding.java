/*
 * Gives the code typed handles to the fragment_settings_pub_marketplace layout: its LinearLayout
 * root plus four Switch views. inflate turns the layout into views and passes the root to bind,
 * which resolves each switch by id and constructs the binding only if none is missing. Otherwise
 * bind throws naming the missing view, so a binding that exists always has four non-null switches.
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

public final class FragmentSettingsPubMarketplaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null for any binding, since construction happens only after this and the other three
   * switches resolve.
   */
  @NonNull
  public final Switch switchCityAdvertisementsMarketplace;

  @NonNull
  public final Switch switchCountryAdvertisementsMarketplace;

  @NonNull
  public final Switch switchMessagesAdvertisementsMarketplace;

  @NonNull
  public final Switch switchStateAdvertisementsMarketplace;

  private FragmentSettingsPubMarketplaceBinding(@NonNull LinearLayout rootView,
      @NonNull Switch switchCityAdvertisementsMarketplace,
      @NonNull Switch switchCountryAdvertisementsMarketplace,
      @NonNull Switch switchMessagesAdvertisementsMarketplace,
      @NonNull Switch switchStateAdvertisementsMarketplace) {
    this.rootView = rootView;
    this.switchCityAdvertisementsMarketplace = switchCityAdvertisementsMarketplace;
    this.switchCountryAdvertisementsMarketplace = switchCountryAdvertisementsMarketplace;
    this.switchMessagesAdvertisementsMarketplace = switchMessagesAdvertisementsMarketplace;
    this.switchStateAdvertisementsMarketplace = switchStateAdvertisementsMarketplace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsPubMarketplaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsPubMarketplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gets layout params derived from it while leaving the
    // tree unchanged; attaching is done only on request below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_settings_pub_marketplace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsPubMarketplaceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The order of these lookups decides which id appears in the error when more than one switch
      // is absent: the first in city, country, messages, state order.
      id = R.id.switchCityAdvertisementsMarketplace;
      Switch switchCityAdvertisementsMarketplace = ViewBindings.findChildViewById(rootView, id);
      if (switchCityAdvertisementsMarketplace == null) {
        break missingId;
      }

      id = R.id.switchCountryAdvertisementsMarketplace;
      Switch switchCountryAdvertisementsMarketplace = ViewBindings.findChildViewById(rootView, id);
      if (switchCountryAdvertisementsMarketplace == null) {
        break missingId;
      }

      id = R.id.switchMessagesAdvertisementsMarketplace;
      Switch switchMessagesAdvertisementsMarketplace = ViewBindings.findChildViewById(rootView, id);
      if (switchMessagesAdvertisementsMarketplace == null) {
        break missingId;
      }

      id = R.id.switchStateAdvertisementsMarketplace;
      Switch switchStateAdvertisementsMarketplace = ViewBindings.findChildViewById(rootView, id);
      if (switchStateAdvertisementsMarketplace == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentSettingsPubMarketplaceBinding((LinearLayout) rootView,
          switchCityAdvertisementsMarketplace, switchCountryAdvertisementsMarketplace,
          switchMessagesAdvertisementsMarketplace, switchStateAdvertisementsMarketplace);
    }
    // Control gets here only via break, with id set to the lookup that returned null; its full
    // resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
