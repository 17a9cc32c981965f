/*
 * Binds the fragment_settings_pub_main layout: it keeps its LinearLayout root and four Switch
 * fields that callers reach directly instead of doing their own id lookups. inflate parses the
 * layout and passes the root to bind, and bind can also wrap a root inflated elsewhere. An
 * instance exists only when all four switches were found.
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

public final class FragmentSettingsPubMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once by the constructor and non-null, since bind builds nothing while any switch is
   * missing.
   */
  @NonNull
  public final Switch switchCityAdvertisementsMain;

  @NonNull
  public final Switch switchCountryAdvertisementsMain;

  @NonNull
  public final Switch switchMessagesAdvertisementsMain;

  @NonNull
  public final Switch switchStateAdvertisementsMain;

  private FragmentSettingsPubMainBinding(@NonNull LinearLayout rootView,
      @NonNull Switch switchCityAdvertisementsMain,
      @NonNull Switch switchCountryAdvertisementsMain,
      @NonNull Switch switchMessagesAdvertisementsMain,
      @NonNull Switch switchStateAdvertisementsMain) {
    this.rootView = rootView;
    this.switchCityAdvertisementsMain = switchCityAdvertisementsMain;
    this.switchCountryAdvertisementsMain = switchCountryAdvertisementsMain;
    this.switchMessagesAdvertisementsMain = switchMessagesAdvertisementsMain;
    this.switchStateAdvertisementsMain = switchStateAdvertisementsMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsPubMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is built detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsPubMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to work out layout params; attaching happens separately below, and
    // requesting it with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_settings_pub_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsPubMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each id is stored in id before its lookup so the failure path can name exactly which view
      // was absent; with several missing, the first in this order wins.
      id = R.id.switchCityAdvertisementsMain;
      Switch switchCityAdvertisementsMain = ViewBindings.findChildViewById(rootView, id);
      if (switchCityAdvertisementsMain == null) {
        break missingId;
      }

      id = R.id.switchCountryAdvertisementsMain;
      Switch switchCountryAdvertisementsMain = ViewBindings.findChildViewById(rootView, id);
      if (switchCountryAdvertisementsMain == null) {
        break missingId;
      }

      id = R.id.switchMessagesAdvertisementsMain;
      Switch switchMessagesAdvertisementsMain = ViewBindings.findChildViewById(rootView, id);
      if (switchMessagesAdvertisementsMain == null) {
        break missingId;
      }

      id = R.id.switchStateAdvertisementsMain;
      Switch switchStateAdvertisementsMain = ViewBindings.findChildViewById(rootView, id);
      if (switchStateAdvertisementsMain == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the layout root is anything but a LinearLayout.
      return new FragmentSettingsPubMainBinding((LinearLayout) rootView,
          switchCityAdvertisementsMain, switchCountryAdvertisementsMain,
          switchMessagesAdvertisementsMain, switchStateAdvertisementsMain);
    }
    // Only the break paths reach here, carrying the failing id, which is turned into a resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
