/*
 * Binds the fragment_parameters_add_religious_holidays layout into seven typed views: a Button, a
 * ProgressBar, two Spinners and three Switches. Either inflate overload creates the tree and calls
 * bind, which finds the ids in a set order. bind stops with a NullPointerException at the first
 * absent id; otherwise it builds the instance around the root cast to LinearLayout. Callers then
 * use the public final fields in place of id lookups.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class FragmentParametersAddReligiousHolidaysBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed as LinearLayout because bind casts it; getRoot returns this same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonAddReligiousHolidays;

  @NonNull
  public final ProgressBar progressParametersAddReligiousHolidays;

  @NonNull
  public final Spinner spinnerEidAlAdhaAdvertisements;

  @NonNull
  public final Spinner spinnerEidAlFitrAdvertisements;

  @NonNull
  public final Switch switchEidAlAdhaAdvertisements;

  @NonNull
  public final Switch switchEidAlFitrAdvertisements;

  @NonNull
  public final Switch switchFirstOfMuharramAdvertisements;

  /**
   * The two Spinners and three Switches are passed by position within their type. An order
   * mismatch with the call in bind would bind a field to the wrong view without any compile error.
   */
  private FragmentParametersAddReligiousHolidaysBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonAddReligiousHolidays,
      @NonNull ProgressBar progressParametersAddReligiousHolidays,
      @NonNull Spinner spinnerEidAlAdhaAdvertisements,
      @NonNull Spinner spinnerEidAlFitrAdvertisements,
      @NonNull Switch switchEidAlAdhaAdvertisements,
      @NonNull Switch switchEidAlFitrAdvertisements,
      @NonNull Switch switchFirstOfMuharramAdvertisements) {
    this.rootView = rootView;
    this.buttonAddReligiousHolidays = buttonAddReligiousHolidays;
    this.progressParametersAddReligiousHolidays = progressParametersAddReligiousHolidays;
    this.spinnerEidAlAdhaAdvertisements = spinnerEidAlAdhaAdvertisements;
    this.spinnerEidAlFitrAdvertisements = spinnerEidAlFitrAdvertisements;
    this.switchEidAlAdhaAdvertisements = switchEidAlAdhaAdvertisements;
    this.switchEidAlFitrAdvertisements = switchEidAlFitrAdvertisements;
    this.switchFirstOfMuharramAdvertisements = switchFirstOfMuharramAdvertisements;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout parameters are not applied and the root
   * stays detached until the caller adds it.
   */
  @NonNull
  public static FragmentParametersAddReligiousHolidaysBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParametersAddReligiousHolidaysBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching below keeps the returned view the layout
    // root that bind expects rather than parent.
    View root = inflater.inflate(R.layout.fragment_parameters_add_religious_holidays, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps an existing tree. All seven ids must resolve under rootView before the cast to
   * LinearLayout, which throws ClassCastException for any other root type.
   */
  @NonNull
  public static FragmentParametersAddReligiousHolidaysBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    // Lookups follow field order. If, for example, only spinnerEidAlFitrAdvertisements is absent,
    // the block breaks at the fourth lookup, and none of the three switches is looked up.
    missingId: {
      id = R.id.buttonAddReligiousHolidays;
      Button buttonAddReligiousHolidays = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddReligiousHolidays == null) {
        break missingId;
      }

      id = R.id.progressParametersAddReligiousHolidays;
      ProgressBar progressParametersAddReligiousHolidays = ViewBindings.findChildViewById(rootView, id);
      if (progressParametersAddReligiousHolidays == null) {
        break missingId;
      }

      id = R.id.spinnerEidAlAdhaAdvertisements;
      Spinner spinnerEidAlAdhaAdvertisements = ViewBindings.findChildViewById(rootView, id);
      if (spinnerEidAlAdhaAdvertisements == null) {
        break missingId;
      }

      id = R.id.spinnerEidAlFitrAdvertisements;
      Spinner spinnerEidAlFitrAdvertisements = ViewBindings.findChildViewById(rootView, id);
      if (spinnerEidAlFitrAdvertisements == null) {
        break missingId;
      }

      id = R.id.switchEidAlAdhaAdvertisements;
      Switch switchEidAlAdhaAdvertisements = ViewBindings.findChildViewById(rootView, id);
      if (switchEidAlAdhaAdvertisements == null) {
        break missingId;
      }

      id = R.id.switchEidAlFitrAdvertisements;
      Switch switchEidAlFitrAdvertisements = ViewBindings.findChildViewById(rootView, id);
      if (switchEidAlFitrAdvertisements == null) {
        break missingId;
      }

      id = R.id.switchFirstOfMuharramAdvertisements;
      Switch switchFirstOfMuharramAdvertisements = ViewBindings.findChildViewById(rootView, id);
      if (switchFirstOfMuharramAdvertisements == null) {
        break missingId;
      }

      return new FragmentParametersAddReligiousHolidaysBinding((LinearLayout) rootView,
          buttonAddReligiousHolidays, progressParametersAddReligiousHolidays,
          spinnerEidAlAdhaAdvertisements, spinnerEidAlFitrAdvertisements,
          switchEidAlAdhaAdvertisements, switchEidAlFitrAdvertisements,
          switchFirstOfMuharramAdvertisements);
    }
    // Only a break reaches this line, so id is the first missing view. Its resource name, in the
    // form package:id/entry, is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
