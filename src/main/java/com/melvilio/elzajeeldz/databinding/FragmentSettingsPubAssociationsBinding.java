/*
 * Binds the fragment_settings_pub_associations layout, with a LinearLayout root, to typed
 * references for nine views: the radioGroupAdMethodAssociations group and its three RadioButtons,
 * four Switches and the textAdMethodAssociations label. Callers get an instance from either
 * inflate overload or directly from bind on an already inflated view. bind checks each id in a
 * fixed sequence and constructs the binding only when none is missing. Once built, the fields are
 * final and share the single view hierarchy returned by getRoot.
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

public final class FragmentSettingsPubAssociationsBinding implements ViewBinding {
  /**
   * Returned by getRoot and typed as LinearLayout, matching the cast done in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioButtonAssociationsAssociations;

  @NonNull
  public final RadioButton radioButtonAssociationsMyChoice;

  @NonNull
  public final RadioButton radioButtonAssociationsOrder;

  @NonNull
  public final RadioGroup radioGroupAdMethodAssociations;

  @NonNull
  public final Switch switchCityAdvertisementsAssociations;

  @NonNull
  public final Switch switchCountryAdvertisementsAssociations;

  @NonNull
  public final Switch switchMessagesAdvertisementsAssociations;

  @NonNull
  public final Switch switchStateAdvertisementsAssociations;

  @NonNull
  public final TextView textAdMethodAssociations;

  /**
   * Private constructor: bind is the only path that creates instances, and it passes non-null
   * views in the same order as the fields.
   */
  private FragmentSettingsPubAssociationsBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radioButtonAssociationsAssociations,
      @NonNull RadioButton radioButtonAssociationsMyChoice,
      @NonNull RadioButton radioButtonAssociationsOrder,
      @NonNull RadioGroup radioGroupAdMethodAssociations,
      @NonNull Switch switchCityAdvertisementsAssociations,
      @NonNull Switch switchCountryAdvertisementsAssociations,
      @NonNull Switch switchMessagesAdvertisementsAssociations,
      @NonNull Switch switchStateAdvertisementsAssociations,
      @NonNull TextView textAdMethodAssociations) {
    this.rootView = rootView;
    this.radioButtonAssociationsAssociations = radioButtonAssociationsAssociations;
    this.radioButtonAssociationsMyChoice = radioButtonAssociationsMyChoice;
    this.radioButtonAssociationsOrder = radioButtonAssociationsOrder;
    this.radioGroupAdMethodAssociations = radioGroupAdMethodAssociations;
    this.switchCityAdvertisementsAssociations = switchCityAdvertisementsAssociations;
    this.switchCountryAdvertisementsAssociations = switchCountryAdvertisementsAssociations;
    this.switchMessagesAdvertisementsAssociations = switchMessagesAdvertisementsAssociations;
    this.switchStateAdvertisementsAssociations = switchStateAdvertisementsAssociations;
    this.textAdMethodAssociations = textAdMethodAssociations;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsPubAssociationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment. The root then carries no layout parameters
    // taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsPubAssociationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false for attachment lets the parent supply layout parameters.
    // The addView below then attaches manually, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_settings_pub_associations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsPubAssociationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup overwrites id before searching, so at any break id identifies exactly the view
    // that was not found. For example, if only radioButtonAssociationsOrder is missing, the first
    // two lookups succeed and id is R.id.radioButtonAssociationsOrder when the block is left.
    missingId: {
      id = R.id.radioButtonAssociationsAssociations;
      // findChildViewById yields null for an absent id. A view found under the id but of a
      // different class throws ClassCastException at this assignment instead.
      RadioButton radioButtonAssociationsAssociations = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonAssociationsAssociations == null) {
        break missingId;
      }

      id = R.id.radioButtonAssociationsMyChoice;
      RadioButton radioButtonAssociationsMyChoice = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonAssociationsMyChoice == null) {
        break missingId;
      }

      id = R.id.radioButtonAssociationsOrder;
      RadioButton radioButtonAssociationsOrder = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonAssociationsOrder == null) {
        break missingId;
      }

      id = R.id.radioGroupAdMethodAssociations;
      // Buttons and group are bound independently by id, so the binding does not check that the
      // three buttons sit inside this group.
      RadioGroup radioGroupAdMethodAssociations = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupAdMethodAssociations == null) {
        break missingId;
      }

      id = R.id.switchCityAdvertisementsAssociations;
      Switch switchCityAdvertisementsAssociations = ViewBindings.findChildViewById(rootView, id);
      if (switchCityAdvertisementsAssociations == null) {
        break missingId;
      }

      id = R.id.switchCountryAdvertisementsAssociations;
      Switch switchCountryAdvertisementsAssociations = ViewBindings.findChildViewById(rootView, id);
      if (switchCountryAdvertisementsAssociations == null) {
        break missingId;
      }

      id = R.id.switchMessagesAdvertisementsAssociations;
      Switch switchMessagesAdvertisementsAssociations = ViewBindings.findChildViewById(rootView, id);
      if (switchMessagesAdvertisementsAssociations == null) {
        break missingId;
      }

      id = R.id.switchStateAdvertisementsAssociations;
      Switch switchStateAdvertisementsAssociations = ViewBindings.findChildViewById(rootView, id);
      if (switchStateAdvertisementsAssociations == null) {
        break missingId;
      }

      id = R.id.textAdMethodAssociations;
      TextView textAdMethodAssociations = ViewBindings.findChildViewById(rootView, id);
      if (textAdMethodAssociations == null) {
        break missingId;
      }

      // The LinearLayout cast happens only on success; a root of another class fails here with
      // ClassCastException.
      return new FragmentSettingsPubAssociationsBinding((LinearLayout) rootView,
          radioButtonAssociationsAssociations, radioButtonAssociationsMyChoice,
          radioButtonAssociationsOrder, radioGroupAdMethodAssociations,
          switchCityAdvertisementsAssociations, switchCountryAdvertisementsAssociations,
          switchMessagesAdvertisementsAssociations, switchStateAdvertisementsAssociations,
          textAdMethodAssociations);
    }
    // Converts the failing id into its package:type/entry resource name, so the
    // NullPointerException message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
