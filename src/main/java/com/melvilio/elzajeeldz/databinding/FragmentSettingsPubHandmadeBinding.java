/*
 * Binds the fragment_settings_pub_handmade layout, a LinearLayout root holding four Switches, to
 * typed final fields. Both inflate overloads lead to bind, which finds the four Switches by id in
 * turn and builds the object only if all exist; otherwise it throws with the first missing id.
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

public final class FragmentSettingsPubHandmadeBinding implements ViewBinding {
  /**
   * Exposed through getRoot; the cast to LinearLayout in bind fixes this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch switchCityAdvertisementsHandmade;

  @NonNull
  public final Switch switchCountryAdvertisementsHandmade;

  @NonNull
  public final Switch switchMessagesAdvertisementsHandmade;

  @NonNull
  public final Switch switchStateAdvertisementsHandmade;

  /**
   * Only bind calls this, after confirming each Switch is present.
   */
  private FragmentSettingsPubHandmadeBinding(@NonNull LinearLayout rootView,
      @NonNull Switch switchCityAdvertisementsHandmade,
      @NonNull Switch switchCountryAdvertisementsHandmade,
      @NonNull Switch switchMessagesAdvertisementsHandmade,
      @NonNull Switch switchStateAdvertisementsHandmade) {
    this.rootView = rootView;
    this.switchCityAdvertisementsHandmade = switchCityAdvertisementsHandmade;
    this.switchCountryAdvertisementsHandmade = switchCountryAdvertisementsHandmade;
    this.switchMessagesAdvertisementsHandmade = switchMessagesAdvertisementsHandmade;
    this.switchStateAdvertisementsHandmade = switchStateAdvertisementsHandmade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsPubHandmadeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no container layout parameters are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsPubHandmadeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the explicit addView below rather than by the inflater. A true
    // attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings_pub_handmade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsPubHandmadeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If several Switches are absent, only the earliest in this order is reported. For example,
    // with the Country and State switches both missing, the message names
    // switchCountryAdvertisementsHandmade.
    missingId: {
      id = R.id.switchCityAdvertisementsHandmade;
      Switch switchCityAdvertisementsHandmade = ViewBindings.findChildViewById(rootView, id);
      if (switchCityAdvertisementsHandmade == null) {
        break missingId;
      }

      id = R.id.switchCountryAdvertisementsHandmade;
      Switch switchCountryAdvertisementsHandmade = ViewBindings.findChildViewById(rootView, id);
      if (switchCountryAdvertisementsHandmade == null) {
        break missingId;
      }

      id = R.id.switchMessagesAdvertisementsHandmade;
      Switch switchMessagesAdvertisementsHandmade = ViewBindings.findChildViewById(rootView, id);
      if (switchMessagesAdvertisementsHandmade == null) {
        break missingId;
      }

      id = R.id.switchStateAdvertisementsHandmade;
      Switch switchStateAdvertisementsHandmade = ViewBindings.findChildViewById(rootView, id);
      if (switchStateAdvertisementsHandmade == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; a root that is not a LinearLayout
      // throws ClassCastException at this cast.
      return new FragmentSettingsPubHandmadeBinding((LinearLayout) rootView,
          switchCityAdvertisementsHandmade, switchCountryAdvertisementsHandmade,
          switchMessagesAdvertisementsHandmade, switchStateAdvertisementsHandmade);
    }
    // id still holds the failed lookup here. Its full resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
