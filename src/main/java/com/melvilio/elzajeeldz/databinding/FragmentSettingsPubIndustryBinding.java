/*
 * Gives typed access to the root LinearLayout and the four Switch views of the
 * fragment_settings_pub_industry layout. Both inflate overloads parse the layout and hand the root
 * to bind, which finds each switch by id and builds the instance only when all four exist. The
 * fields are final and set once through the private constructor.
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

public final class FragmentSettingsPubIndustryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null in a built instance, because bind returns only after each of the four lookups
   * succeeds.
   */
  @NonNull
  public final Switch switchCityAdvertisementsIndustry;

  @NonNull
  public final Switch switchCountryAdvertisementsIndustry;

  @NonNull
  public final Switch switchMessagesAdvertisementsIndustry;

  @NonNull
  public final Switch switchStateAdvertisementsIndustry;

  private FragmentSettingsPubIndustryBinding(@NonNull LinearLayout rootView,
      @NonNull Switch switchCityAdvertisementsIndustry,
      @NonNull Switch switchCountryAdvertisementsIndustry,
      @NonNull Switch switchMessagesAdvertisementsIndustry,
      @NonNull Switch switchStateAdvertisementsIndustry) {
    this.rootView = rootView;
    this.switchCityAdvertisementsIndustry = switchCityAdvertisementsIndustry;
    this.switchCountryAdvertisementsIndustry = switchCountryAdvertisementsIndustry;
    this.switchMessagesAdvertisementsIndustry = switchMessagesAdvertisementsIndustry;
    this.switchStateAdvertisementsIndustry = switchStateAdvertisementsIndustry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsPubIndustryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsPubIndustryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater still builds layout params from the parent, and the
    // next step decides whether to attach; attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.fragment_settings_pub_industry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsPubIndustryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookups run in a fixed order (city, country, messages, state) and stop at the first
      // one not found, so only one missing id is reported.
      id = R.id.switchCityAdvertisementsIndustry;
      Switch switchCityAdvertisementsIndustry = ViewBindings.findChildViewById(rootView, id);
      if (switchCityAdvertisementsIndustry == null) {
        break missingId;
      }

      id = R.id.switchCountryAdvertisementsIndustry;
      Switch switchCountryAdvertisementsIndustry = ViewBindings.findChildViewById(rootView, id);
      if (switchCountryAdvertisementsIndustry == null) {
        break missingId;
      }

      id = R.id.switchMessagesAdvertisementsIndustry;
      Switch switchMessagesAdvertisementsIndustry = ViewBindings.findChildViewById(rootView, id);
      if (switchMessagesAdvertisementsIndustry == null) {
        break missingId;
      }

      id = R.id.switchStateAdvertisementsIndustry;
      Switch switchStateAdvertisementsIndustry = ViewBindings.findChildViewById(rootView, id);
      if (switchStateAdvertisementsIndustry == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout, or it throws ClassCastException.
      return new FragmentSettingsPubIndustryBinding((LinearLayout) rootView,
          switchCityAdvertisementsIndustry, switchCountryAdvertisementsIndustry,
          switchMessagesAdvertisementsIndustry, switchStateAdvertisementsIndustry);
    }
    // Reached only through a break, so id still holds the lookup that failed; getResourceName
    // gives its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
