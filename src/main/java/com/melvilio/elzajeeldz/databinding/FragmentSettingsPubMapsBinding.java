/*
 * Wraps the fragment_settings_pub_maps layout in a binding that exposes its LinearLayout root and
 * four Switch views as final fields. The inflate overloads parse the layout and call bind, which
 * checks each switch id in turn and either builds the binding or throws naming the first id not
 * found. Callers may also call bind on a root inflated elsewhere.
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

public final class FragmentSettingsPubMapsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Guaranteed non-null once constructed, because the only constructor is private and called only
   * after all four switches are found.
   */
  @NonNull
  public final Switch switchCityAdvertisementsDaily;

  @NonNull
  public final Switch switchCountryAdvertisementsDaily;

  @NonNull
  public final Switch switchMessagesAdvertisementsDaily;

  @NonNull
  public final Switch switchStateAdvertisementsDaily;

  private FragmentSettingsPubMapsBinding(@NonNull LinearLayout rootView,
      @NonNull Switch switchCityAdvertisementsDaily,
      @NonNull Switch switchCountryAdvertisementsDaily,
      @NonNull Switch switchMessagesAdvertisementsDaily,
      @NonNull Switch switchStateAdvertisementsDaily) {
    this.rootView = rootView;
    this.switchCityAdvertisementsDaily = switchCityAdvertisementsDaily;
    this.switchCountryAdvertisementsDaily = switchCountryAdvertisementsDaily;
    this.switchMessagesAdvertisementsDaily = switchMessagesAdvertisementsDaily;
    this.switchStateAdvertisementsDaily = switchStateAdvertisementsDaily;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsPubMapsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsPubMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent supply layout params without being changed;
    // attachToParent true then needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_settings_pub_maps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsPubMapsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checks stop at the first null result, in the order city, country, messages, state, so a
      // layout missing two switches reports only the earlier one.
      id = R.id.switchCityAdvertisementsDaily;
      Switch switchCityAdvertisementsDaily = ViewBindings.findChildViewById(rootView, id);
      if (switchCityAdvertisementsDaily == null) {
        break missingId;
      }

      id = R.id.switchCountryAdvertisementsDaily;
      Switch switchCountryAdvertisementsDaily = ViewBindings.findChildViewById(rootView, id);
      if (switchCountryAdvertisementsDaily == null) {
        break missingId;
      }

      id = R.id.switchMessagesAdvertisementsDaily;
      Switch switchMessagesAdvertisementsDaily = ViewBindings.findChildViewById(rootView, id);
      if (switchMessagesAdvertisementsDaily == null) {
        break missingId;
      }

      id = R.id.switchStateAdvertisementsDaily;
      Switch switchStateAdvertisementsDaily = ViewBindings.findChildViewById(rootView, id);
      if (switchStateAdvertisementsDaily == null) {
        break missingId;
      }

      // rootView must be a LinearLayout here; another root type gives ClassCastException.
      return new FragmentSettingsPubMapsBinding((LinearLayout) rootView,
          switchCityAdvertisementsDaily, switchCountryAdvertisementsDaily,
          switchMessagesAdvertisementsDaily, switchStateAdvertisementsDaily);
    }
    // id still holds the failed lookup because every break leaves straight after assigning it; the
    // resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
