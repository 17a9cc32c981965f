/*
 * Binds the six buttons of the dialog_box_add_information layout to public final fields, with the
 * root LinearLayout kept behind getRoot. Inflating and binding are two steps: each inflate
 * overload inflates the layout, may attach it to a parent, and then delegates to bind. bind finds
 * each button by id under the root, and it builds the binding only if all six are present. On the
 * first missing button, bind throws a NullPointerException that carries that id's resource name.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class DialogBoxAddInformationBinding implements ViewBinding {
  /**
   * Private root view handed out through getRoot; it is the exact view that bind was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonDialogBoxProfileAdministrativeInformation;

  @NonNull
  public final Button buttonDialogBoxProfileBirthday;

  @NonNull
  public final Button buttonDialogBoxProfileJob;

  @NonNull
  public final Button buttonDialogBoxProfileLocation;

  @NonNull
  public final Button buttonDialogBoxProfilePersonalInformation;

  @NonNull
  public final Button buttonDialogBoxProfilePhone;

  private DialogBoxAddInformationBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonDialogBoxProfileAdministrativeInformation,
      @NonNull Button buttonDialogBoxProfileBirthday, @NonNull Button buttonDialogBoxProfileJob,
      @NonNull Button buttonDialogBoxProfileLocation,
      @NonNull Button buttonDialogBoxProfilePersonalInformation,
      @NonNull Button buttonDialogBoxProfilePhone) {
    this.rootView = rootView;
    this.buttonDialogBoxProfileAdministrativeInformation = buttonDialogBoxProfileAdministrativeInformation;
    this.buttonDialogBoxProfileBirthday = buttonDialogBoxProfileBirthday;
    this.buttonDialogBoxProfileJob = buttonDialogBoxProfileJob;
    this.buttonDialogBoxProfileLocation = buttonDialogBoxProfileLocation;
    this.buttonDialogBoxProfilePersonalInformation = buttonDialogBoxProfilePersonalInformation;
    this.buttonDialogBoxProfilePhone = buttonDialogBoxProfilePhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoxAddInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and no attaching; with no parent, the root's own layout_
    // attributes get no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxAddInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root get layout params from parent while
    // inflate still returns the root itself for bind.
    View root = inflater.inflate(R.layout.dialog_box_add_information, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoxAddInformationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The six lookups run in field order, and the first null result ends the block, so later
      // buttons are not looked up at all; if the birthday and phone buttons are both missing, only
      // birthday is reported.
      id = R.id.buttonDialogBoxProfileAdministrativeInformation;
      Button buttonDialogBoxProfileAdministrativeInformation = ViewBindings.findChildViewById(rootView, id);
      if (buttonDialogBoxProfileAdministrativeInformation == null) {
        break missingId;
      }

      id = R.id.buttonDialogBoxProfileBirthday;
      Button buttonDialogBoxProfileBirthday = ViewBindings.findChildViewById(rootView, id);
      if (buttonDialogBoxProfileBirthday == null) {
        break missingId;
      }

      id = R.id.buttonDialogBoxProfileJob;
      Button buttonDialogBoxProfileJob = ViewBindings.findChildViewById(rootView, id);
      if (buttonDialogBoxProfileJob == null) {
        break missingId;
      }

      id = R.id.buttonDialogBoxProfileLocation;
      Button buttonDialogBoxProfileLocation = ViewBindings.findChildViewById(rootView, id);
      if (buttonDialogBoxProfileLocation == null) {
        break missingId;
      }

      id = R.id.buttonDialogBoxProfilePersonalInformation;
      Button buttonDialogBoxProfilePersonalInformation = ViewBindings.findChildViewById(rootView, id);
      if (buttonDialogBoxProfilePersonalInformation == null) {
        break missingId;
      }

      id = R.id.buttonDialogBoxProfilePhone;
      Button buttonDialogBoxProfilePhone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDialogBoxProfilePhone == null) {
        break missingId;
      }

      // Only reached when every button was found; the unchecked cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new DialogBoxAddInformationBinding((LinearLayout) rootView,
          buttonDialogBoxProfileAdministrativeInformation, buttonDialogBoxProfileBirthday,
          buttonDialogBoxProfileJob, buttonDialogBoxProfileLocation,
          buttonDialogBoxProfilePersonalInformation, buttonDialogBoxProfilePhone);
    }
    // id is left at the failed lookup's value, and its resource name makes the message readable
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the guarantee that each of the six public fields is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
