/*
 * Binds the four Switch views and the LinearLayout root of the fragment_settings_pub_mosque layout
 * to final fields, so callers skip manual id lookups. Either inflate overload parses the layout
 * and delegates to bind, which can also be used on an existing root. bind resolves each switch in
 * a fixed order and throws on the first missing one instead of returning a partial binding.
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

public final class FragmentSettingsPubMosqueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always non-null in a constructed binding, because bind checks every switch before calling the
   * private constructor.
   */
  @NonNull
  public final Switch switchCityAdvertisementsMosque;

  @NonNull
  public final Switch switchCountryAdvertisementsMosque;

  @NonNull
  public final Switch switchMessagesAdvertisementsMosque;

  @NonNull
  public final Switch switchStateAdvertisementsMosque;

  private FragmentSettingsPubMosqueBinding(@NonNull LinearLayout rootView,
      @NonNull Switch switchCityAdvertisementsMosque,
      @NonNull Switch switchCountryAdvertisementsMosque,
      @NonNull Switch switchMessagesAdvertisementsMosque,
      @NonNull Switch switchStateAdvertisementsMosque) {
    this.rootView = rootView;
    this.switchCityAdvertisementsMosque = switchCityAdvertisementsMosque;
    this.switchCountryAdvertisementsMosque = switchCountryAdvertisementsMosque;
    this.switchMessagesAdvertisementsMosque = switchMessagesAdvertisementsMosque;
    this.switchStateAdvertisementsMosque = switchStateAdvertisementsMosque;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsPubMosqueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container: there are no parent layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsPubMosqueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent only shapes the layout params; adding to the parent is a
    // separate step, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_settings_pub_mosque, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsPubMosqueBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each lookup records its id first so that a failure can be named; when several switches are
      // absent, the first in this order is the one reported.
      id = R.id.switchCityAdvertisementsMosque;
      Switch switchCityAdvertisementsMosque = ViewBindings.findChildViewById(rootView, id);
      if (switchCityAdvertisementsMosque == null) {
        break missingId;
      }

      id = R.id.switchCountryAdvertisementsMosque;
      Switch switchCountryAdvertisementsMosque = ViewBindings.findChildViewById(rootView, id);
      if (switchCountryAdvertisementsMosque == null) {
        break missingId;
      }

      id = R.id.switchMessagesAdvertisementsMosque;
      Switch switchMessagesAdvertisementsMosque = ViewBindings.findChildViewById(rootView, id);
      if (switchMessagesAdvertisementsMosque == null) {
        break missingId;
      }

      id = R.id.switchStateAdvertisementsMosque;
      Switch switchStateAdvertisementsMosque = ViewBindings.findChildViewById(rootView, id);
      if (switchStateAdvertisementsMosque == null) {
        break missingId;
      }

      // This cast assumes the layout root is a LinearLayout and throws ClassCastException if it is
      // not.
      return new FragmentSettingsPubMosqueBinding((LinearLayout) rootView,
          switchCityAdvertisementsMosque, switchCountryAdvertisementsMosque,
          switchMessagesAdvertisementsMosque, switchStateAdvertisementsMosque);
    }
    // Only a break reaches this point, so id identifies the view that was not found, and
    // getResourceName spells it out for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
