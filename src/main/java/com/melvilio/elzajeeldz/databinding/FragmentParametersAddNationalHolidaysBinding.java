/*
 * Holds typed references to one ProgressBar and five Switch views from the
 * fragment_parameters_add_national_holidays layout. The inflate overloads create that layout and
 * feed its root to bind. bind looks up the six ids in order and throws on the first one missing;
 * otherwise it casts the root to LinearLayout and builds the instance. The references are fixed at
 * construction and point into the same tree that getRoot returns.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class FragmentParametersAddNationalHolidaysBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed as LinearLayout because bind casts it; getRoot returns this same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressParametersAddNationalHolidays;

  @NonNull
  public final Switch switchFirstOfJanuaryAdvertisements;

  @NonNull
  public final Switch switchFirstOfMayAdvertisements;

  @NonNull
  public final Switch switchIndependenceDayAdvertisements;

  @NonNull
  public final Switch switchJanuary13AdvertisementsHealth;

  @NonNull
  public final Switch switchRevolutionDayAdvertisements;

  /**
   * Five parameters share the Switch type. An argument swapped in bind would compile and silently
   * point one switch field at another view, so the order here and in bind must match.
   */
  private FragmentParametersAddNationalHolidaysBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressParametersAddNationalHolidays,
      @NonNull Switch switchFirstOfJanuaryAdvertisements,
      @NonNull Switch switchFirstOfMayAdvertisements,
      @NonNull Switch switchIndependenceDayAdvertisements,
      @NonNull Switch switchJanuary13AdvertisementsHealth,
      @NonNull Switch switchRevolutionDayAdvertisements) {
    this.rootView = rootView;
    this.progressParametersAddNationalHolidays = progressParametersAddNationalHolidays;
    this.switchFirstOfJanuaryAdvertisements = switchFirstOfJanuaryAdvertisements;
    this.switchFirstOfMayAdvertisements = switchFirstOfMayAdvertisements;
    this.switchIndependenceDayAdvertisements = switchIndependenceDayAdvertisements;
    this.switchJanuary13AdvertisementsHealth = switchJanuary13AdvertisementsHealth;
    this.switchRevolutionDayAdvertisements = switchRevolutionDayAdvertisements;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout parameters are not applied and attaching is
   * left to the caller.
   */
  @NonNull
  public static FragmentParametersAddNationalHolidaysBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParametersAddNationalHolidaysBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching below keeps the returned view the layout
    // root that bind expects rather than parent.
    View root = inflater.inflate(R.layout.fragment_parameters_add_national_holidays, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps an existing tree. All six ids must resolve under rootView, and rootView must be a
   * LinearLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static FragmentParametersAddNationalHolidaysBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    // For example, with progressParametersAddNationalHolidays present but
    // switchFirstOfMayAdvertisements missing, the block breaks after the third lookup, and the
    // remaining three switches are never looked up.
    missingId: {
      id = R.id.progressParametersAddNationalHolidays;
      ProgressBar progressParametersAddNationalHolidays = ViewBindings.findChildViewById(rootView, id);
      if (progressParametersAddNationalHolidays == null) {
        break missingId;
      }

      id = R.id.switchFirstOfJanuaryAdvertisements;
      Switch switchFirstOfJanuaryAdvertisements = ViewBindings.findChildViewById(rootView, id);
      if (switchFirstOfJanuaryAdvertisements == null) {
        break missingId;
      }

      id = R.id.switchFirstOfMayAdvertisements;
      Switch switchFirstOfMayAdvertisements = ViewBindings.findChildViewById(rootView, id);
      if (switchFirstOfMayAdvertisements == null) {
        break missingId;
      }

      id = R.id.switchIndependenceDayAdvertisements;
      Switch switchIndependenceDayAdvertisements = ViewBindings.findChildViewById(rootView, id);
      if (switchIndependenceDayAdvertisements == null) {
        break missingId;
      }

      id = R.id.switchJanuary13AdvertisementsHealth;
      Switch switchJanuary13AdvertisementsHealth = ViewBindings.findChildViewById(rootView, id);
      if (switchJanuary13AdvertisementsHealth == null) {
        break missingId;
      }

      id = R.id.switchRevolutionDayAdvertisements;
      Switch switchRevolutionDayAdvertisements = ViewBindings.findChildViewById(rootView, id);
      if (switchRevolutionDayAdvertisements == null) {
        break missingId;
      }

      return new FragmentParametersAddNationalHolidaysBinding((LinearLayout) rootView,
          progressParametersAddNationalHolidays, switchFirstOfJanuaryAdvertisements,
          switchFirstOfMayAdvertisements, switchIndependenceDayAdvertisements,
          switchJanuary13AdvertisementsHealth, switchRevolutionDayAdvertisements);
    }
    // Only a break reaches this line, so id is the first missing view. Its resource name, in the
    // form package:id/entry, is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
