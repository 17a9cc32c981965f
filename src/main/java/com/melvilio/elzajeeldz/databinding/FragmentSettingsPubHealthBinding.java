/*
 * Binds the fragment_settings_pub_health layout, whose LinearLayout root holds two Switches, to
 * typed final fields. Inflation through either overload ends in bind, which requires both Switches
 * by id and throws naming the first absent one.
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

public final class FragmentSettingsPubHealthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch switchIndependenceDayAdvertisementsHealth;

  @NonNull
  public final Switch switchRevolutionDayAdvertisementsHealth;

  /**
   * Private, so bind is the sole creator and has already checked both Switches.
   */
  private FragmentSettingsPubHealthBinding(@NonNull LinearLayout rootView,
      @NonNull Switch switchIndependenceDayAdvertisementsHealth,
      @NonNull Switch switchRevolutionDayAdvertisementsHealth) {
    this.rootView = rootView;
    this.switchIndependenceDayAdvertisementsHealth = switchIndependenceDayAdvertisementsHealth;
    this.switchRevolutionDayAdvertisementsHealth = switchRevolutionDayAdvertisementsHealth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsPubHealthBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsPubHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the addView below does, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_settings_pub_health, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsPubHealthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The independence switch is checked first, so if both are missing the message names
    // switchIndependenceDayAdvertisementsHealth.
    missingId: {
      id = R.id.switchIndependenceDayAdvertisementsHealth;
      Switch switchIndependenceDayAdvertisementsHealth = ViewBindings.findChildViewById(rootView, id);
      if (switchIndependenceDayAdvertisementsHealth == null) {
        break missingId;
      }

      id = R.id.switchRevolutionDayAdvertisementsHealth;
      Switch switchRevolutionDayAdvertisementsHealth = ViewBindings.findChildViewById(rootView, id);
      if (switchRevolutionDayAdvertisementsHealth == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a root that is not a LinearLayout fails here
      // with ClassCastException.
      return new FragmentSettingsPubHealthBinding((LinearLayout) rootView,
          switchIndependenceDayAdvertisementsHealth, switchRevolutionDayAdvertisementsHealth);
    }
    // getResourceName expands the failing id into package:type/entry form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
