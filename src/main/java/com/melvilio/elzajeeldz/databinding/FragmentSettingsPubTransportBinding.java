/*
 * Binds the fragment_settings_pub_transport layout: a LinearLayout root holding four switches for
 * city, country, messages and state. Inflating and binding are split. The inflate overloads
 * produce the view tree and optionally attach it, then pass it to bind, which resolves each switch
 * by id. Only after all four are found does bind call the private constructor, so the public
 * Switch fields can be used without null checks.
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

public final class FragmentSettingsPubTransportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch switchCityAdvertisementsTransport;

  @NonNull
  public final Switch switchCountryAdvertisementsTransport;

  @NonNull
  public final Switch switchMessagesAdvertisementsTransport;

  @NonNull
  public final Switch switchStateAdvertisementsTransport;

  private FragmentSettingsPubTransportBinding(@NonNull LinearLayout rootView,
      @NonNull Switch switchCityAdvertisementsTransport,
      @NonNull Switch switchCountryAdvertisementsTransport,
      @NonNull Switch switchMessagesAdvertisementsTransport,
      @NonNull Switch switchStateAdvertisementsTransport) {
    // Fields are final and set once here, so a binding keeps pointing at the same views for its
    // whole life.
    this.rootView = rootView;
    this.switchCityAdvertisementsTransport = switchCityAdvertisementsTransport;
    this.switchCountryAdvertisementsTransport = switchCountryAdvertisementsTransport;
    this.switchMessagesAdvertisementsTransport = switchMessagesAdvertisementsTransport;
    this.switchStateAdvertisementsTransport = switchStateAdvertisementsTransport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsPubTransportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsPubTransportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attach false, which lets the parent provide layout params without adding
    // the view. When asked for, attachment is done explicitly right after, and that requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings_pub_transport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsPubTransportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out skips the constructor call and falls through to the throw, with id left on
    // whichever lookup returned null. When several are missing, the earliest in the city, country,
    // messages, state order is the one named.
    missingId: {
      id = R.id.switchCityAdvertisementsTransport;
      Switch switchCityAdvertisementsTransport = ViewBindings.findChildViewById(rootView, id);
      if (switchCityAdvertisementsTransport == null) {
        break missingId;
      }

      id = R.id.switchCountryAdvertisementsTransport;
      Switch switchCountryAdvertisementsTransport = ViewBindings.findChildViewById(rootView, id);
      if (switchCountryAdvertisementsTransport == null) {
        break missingId;
      }

      id = R.id.switchMessagesAdvertisementsTransport;
      Switch switchMessagesAdvertisementsTransport = ViewBindings.findChildViewById(rootView, id);
      if (switchMessagesAdvertisementsTransport == null) {
        break missingId;
      }

      id = R.id.switchStateAdvertisementsTransport;
      Switch switchStateAdvertisementsTransport = ViewBindings.findChildViewById(rootView, id);
      if (switchStateAdvertisementsTransport == null) {
        break missingId;
      }

      return new FragmentSettingsPubTransportBinding((LinearLayout) rootView,
          switchCityAdvertisementsTransport, switchCountryAdvertisementsTransport,
          switchMessagesAdvertisementsTransport, switchStateAdvertisementsTransport);
    }
    // For example, if the messages switch alone is absent, id equals
    // R.id.switchMessagesAdvertisementsTransport and the message ends with its full resource name
    // in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
