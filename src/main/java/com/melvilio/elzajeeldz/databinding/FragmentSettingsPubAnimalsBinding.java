/*
 * Binds the fragment_settings_pub_animals layout to typed fields under its LinearLayout root: a
 * RadioGroup with three RadioButtons, four Switches and a TextView. Both inflate overloads funnel
 * into bind, which resolves the nine views in field order and stops at the first one it cannot
 * find. The object is constructed only after all nine lookups succeed, so its public fields are
 * never null and all point into one view tree.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class FragmentSettingsPubAnimalsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three RadioButtons are bound on their own, apart from radioGroupAdMethodAnimals, so
   * callers can read or set each button without searching the group.
   */
  @NonNull
  public final RadioButton radioButtonAnimalsMyChoice;

  @NonNull
  public final RadioButton radioButtonAnimalsOrigin;

  @NonNull
  public final RadioButton radioButtonAnimalsType;

  @NonNull
  public final RadioGroup radioGroupAdMethodAnimals;

  @NonNull
  public final Switch switchCityAdvertisementsAnimals;

  @NonNull
  public final Switch switchCountryAdvertisementsAnimals;

  @NonNull
  public final Switch switchMessagesAdvertisementsAnimals;

  @NonNull
  public final Switch switchStateAdvertisementsAnimals;

  @NonNull
  public final TextView textAdMethodAnimals;

  /**
   * Private, so instances are only made by bind once each argument has been checked.
   */
  private FragmentSettingsPubAnimalsBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radioButtonAnimalsMyChoice, @NonNull RadioButton radioButtonAnimalsOrigin,
      @NonNull RadioButton radioButtonAnimalsType, @NonNull RadioGroup radioGroupAdMethodAnimals,
      @NonNull Switch switchCityAdvertisementsAnimals,
      @NonNull Switch switchCountryAdvertisementsAnimals,
      @NonNull Switch switchMessagesAdvertisementsAnimals,
      @NonNull Switch switchStateAdvertisementsAnimals, @NonNull TextView textAdMethodAnimals) {
    this.rootView = rootView;
    this.radioButtonAnimalsMyChoice = radioButtonAnimalsMyChoice;
    this.radioButtonAnimalsOrigin = radioButtonAnimalsOrigin;
    this.radioButtonAnimalsType = radioButtonAnimalsType;
    this.radioGroupAdMethodAnimals = radioGroupAdMethodAnimals;
    this.switchCityAdvertisementsAnimals = switchCityAdvertisementsAnimals;
    this.switchCountryAdvertisementsAnimals = switchCountryAdvertisementsAnimals;
    this.switchMessagesAdvertisementsAnimals = switchMessagesAdvertisementsAnimals;
    this.switchStateAdvertisementsAnimals = switchStateAdvertisementsAnimals;
    this.textAdMethodAnimals = textAdMethodAnimals;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsPubAnimalsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's own layout parameters have no container to be built from. Prefer
    // the three-argument overload when a parent exists.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsPubAnimalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attachToParent flag is withheld from the inflater and handled by the addView call below.
    // A true flag with a null parent is therefore not allowed.
    View root = inflater.inflate(R.layout.fragment_settings_pub_animals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsPubAnimalsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of these lookups decides which id appears in the error. For example, if
    // switchCityAdvertisementsAnimals and textAdMethodAnimals are both absent, the message names
    // switchCityAdvertisementsAnimals, since it is checked first.
    missingId: {
      id = R.id.radioButtonAnimalsMyChoice;
      RadioButton radioButtonAnimalsMyChoice = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonAnimalsMyChoice == null) {
        break missingId;
      }

      id = R.id.radioButtonAnimalsOrigin;
      RadioButton radioButtonAnimalsOrigin = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonAnimalsOrigin == null) {
        break missingId;
      }

      id = R.id.radioButtonAnimalsType;
      RadioButton radioButtonAnimalsType = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonAnimalsType == null) {
        break missingId;
      }

      id = R.id.radioGroupAdMethodAnimals;
      // The group is looked up separately from its buttons. A layout where the buttons are not
      // inside this group would still bind, as long as every id exists.
      RadioGroup radioGroupAdMethodAnimals = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupAdMethodAnimals == null) {
        break missingId;
      }

      id = R.id.switchCityAdvertisementsAnimals;
      Switch switchCityAdvertisementsAnimals = ViewBindings.findChildViewById(rootView, id);
      if (switchCityAdvertisementsAnimals == null) {
        break missingId;
      }

      id = R.id.switchCountryAdvertisementsAnimals;
      Switch switchCountryAdvertisementsAnimals = ViewBindings.findChildViewById(rootView, id);
      if (switchCountryAdvertisementsAnimals == null) {
        break missingId;
      }

      id = R.id.switchMessagesAdvertisementsAnimals;
      Switch switchMessagesAdvertisementsAnimals = ViewBindings.findChildViewById(rootView, id);
      if (switchMessagesAdvertisementsAnimals == null) {
        break missingId;
      }

      id = R.id.switchStateAdvertisementsAnimals;
      Switch switchStateAdvertisementsAnimals = ViewBindings.findChildViewById(rootView, id);
      if (switchStateAdvertisementsAnimals == null) {
        break missingId;
      }

      id = R.id.textAdMethodAnimals;
      TextView textAdMethodAnimals = ViewBindings.findChildViewById(rootView, id);
      if (textAdMethodAnimals == null) {
        break missingId;
      }

      // Casting the root last means a wrongly typed root throws ClassCastException only after all
      // children were found.
      return new FragmentSettingsPubAnimalsBinding((LinearLayout) rootView,
          radioButtonAnimalsMyChoice, radioButtonAnimalsOrigin, radioButtonAnimalsType,
          radioGroupAdMethodAnimals, switchCityAdvertisementsAnimals,
          switchCountryAdvertisementsAnimals, switchMessagesAdvertisementsAnimals,
          switchStateAdvertisementsAnimals, textAdMethodAnimals);
    }
    // Reached only through a break, so id holds the lookup that failed. getResourceName renders it
    // as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
