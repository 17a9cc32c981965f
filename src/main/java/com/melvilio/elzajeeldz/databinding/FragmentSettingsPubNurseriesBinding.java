/*
 * Maps the fragment_settings_pub_nurseries layout onto a binding that holds its LinearLayout root
 * and four Switch views as final fields. The inflate overloads turn the layout into views and hand
 * the root to bind, which looks up the city, country, messages and state switches in that order.
 * The binding is built only if all four resolve; otherwise bind throws a NullPointerException
 * naming the first missing id.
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

public final class FragmentSettingsPubNurseriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null whenever a binding exists, since the private constructor runs only after every lookup
   * has succeeded.
   */
  @NonNull
  public final Switch switchCityAdvertisementsNurseries;

  @NonNull
  public final Switch switchCountryAdvertisementsNurseries;

  @NonNull
  public final Switch switchMessagesAdvertisementsNurseries;

  @NonNull
  public final Switch switchStateAdvertisementsNurseries;

  private FragmentSettingsPubNurseriesBinding(@NonNull LinearLayout rootView,
      @NonNull Switch switchCityAdvertisementsNurseries,
      @NonNull Switch switchCountryAdvertisementsNurseries,
      @NonNull Switch switchMessagesAdvertisementsNurseries,
      @NonNull Switch switchStateAdvertisementsNurseries) {
    this.rootView = rootView;
    this.switchCityAdvertisementsNurseries = switchCityAdvertisementsNurseries;
    this.switchCountryAdvertisementsNurseries = switchCountryAdvertisementsNurseries;
    this.switchMessagesAdvertisementsNurseries = switchMessagesAdvertisementsNurseries;
    this.switchStateAdvertisementsNurseries = switchStateAdvertisementsNurseries;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsPubNurseriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsPubNurseriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent but attach false gets layout params from the parent while leaving it
    // untouched; the explicit addView below runs only when asked, and then parent must not be
    // null.
    View root = inflater.inflate(R.layout.fragment_settings_pub_nurseries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsPubNurseriesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookups stop at the first null, so if the layout lacks both the country and state
      // switches, only the country id is reported.
      id = R.id.switchCityAdvertisementsNurseries;
      Switch switchCityAdvertisementsNurseries = ViewBindings.findChildViewById(rootView, id);
      if (switchCityAdvertisementsNurseries == null) {
        break missingId;
      }

      id = R.id.switchCountryAdvertisementsNurseries;
      Switch switchCountryAdvertisementsNurseries = ViewBindings.findChildViewById(rootView, id);
      if (switchCountryAdvertisementsNurseries == null) {
        break missingId;
      }

      id = R.id.switchMessagesAdvertisementsNurseries;
      Switch switchMessagesAdvertisementsNurseries = ViewBindings.findChildViewById(rootView, id);
      if (switchMessagesAdvertisementsNurseries == null) {
        break missingId;
      }

      id = R.id.switchStateAdvertisementsNurseries;
      Switch switchStateAdvertisementsNurseries = ViewBindings.findChildViewById(rootView, id);
      if (switchStateAdvertisementsNurseries == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other root view type makes this cast throw
      // ClassCastException.
      return new FragmentSettingsPubNurseriesBinding((LinearLayout) rootView,
          switchCityAdvertisementsNurseries, switchCountryAdvertisementsNurseries,
          switchMessagesAdvertisementsNurseries, switchStateAdvertisementsNurseries);
    }
    // Every break exits right after setting id, so it names the view that was not found; the
    // resource name gives a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
