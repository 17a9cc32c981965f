/*
 * Binds the views of the dialog_box_add_information_computer_programs layout to public final
 * fields: two buttons, three radio buttons, a radio group and four spinners. Each inflate overload
 * inflates the layout and delegates to bind. bind resolves all ten ids under the root in the order
 * the fields are declared. Only when every one is found does bind call the private constructor, so
 * a binding never holds a null field. Otherwise it throws a NullPointerException naming the first
 * id it could not find.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class DialogBoxAddInformationComputerProgramsBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; it is the same view that bind was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonAddInformationComputerProgramsAdd;

  @NonNull
  public final Button buttonAddInformationComputerProgramsCancel;

  /**
   * The three radio buttons and the radio group are separate fields; bind looks each one up on its
   * own and does not check how they are nested.
   */
  @NonNull
  public final RadioButton radioAddInformationComputerProgramsBad;

  @NonNull
  public final RadioButton radioAddInformationComputerProgramsGood;

  @NonNull
  public final RadioButton radioAddInformationComputerProgramsMiddle;

  @NonNull
  public final RadioGroup rgAddInformationComputerPrograms;

  /**
   * Keeps the plain id spinner as its name; it is found and required just like the other three
   * spinners.
   */
  @NonNull
  public final Spinner spinner;

  @NonNull
  public final Spinner spinnerAddInformationComputerPrograms;

  @NonNull
  public final Spinner spinnerAddInformationComputerProgramsCertificate;

  @NonNull
  public final Spinner spinnerAddInformationComputerProgramsType;

  private DialogBoxAddInformationComputerProgramsBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonAddInformationComputerProgramsAdd,
      @NonNull Button buttonAddInformationComputerProgramsCancel,
      @NonNull RadioButton radioAddInformationComputerProgramsBad,
      @NonNull RadioButton radioAddInformationComputerProgramsGood,
      @NonNull RadioButton radioAddInformationComputerProgramsMiddle,
      @NonNull RadioGroup rgAddInformationComputerPrograms, @NonNull Spinner spinner,
      @NonNull Spinner spinnerAddInformationComputerPrograms,
      @NonNull Spinner spinnerAddInformationComputerProgramsCertificate,
      @NonNull Spinner spinnerAddInformationComputerProgramsType) {
    this.rootView = rootView;
    this.buttonAddInformationComputerProgramsAdd = buttonAddInformationComputerProgramsAdd;
    this.buttonAddInformationComputerProgramsCancel = buttonAddInformationComputerProgramsCancel;
    this.radioAddInformationComputerProgramsBad = radioAddInformationComputerProgramsBad;
    this.radioAddInformationComputerProgramsGood = radioAddInformationComputerProgramsGood;
    this.radioAddInformationComputerProgramsMiddle = radioAddInformationComputerProgramsMiddle;
    this.rgAddInformationComputerPrograms = rgAddInformationComputerPrograms;
    this.spinner = spinner;
    this.spinnerAddInformationComputerPrograms = spinnerAddInformationComputerPrograms;
    this.spinnerAddInformationComputerProgramsCertificate = spinnerAddInformationComputerProgramsCertificate;
    this.spinnerAddInformationComputerProgramsType = spinnerAddInformationComputerProgramsType;
  }

  /**
   * Returns LinearLayout rather than View, a narrower type that ViewBinding allows.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoxAddInformationComputerProgramsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxAddInformationComputerProgramsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root for bind; parent, if given,
    // still provides layout params.
    View root = inflater.inflate(R.layout.dialog_box_add_information_computer_programs, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoxAddInformationComputerProgramsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The order of the lookups decides which id the exception names. For example, if the cancel
      // button and the Type spinner are both missing, the cancel button is checked first and is
      // the one reported.
      id = R.id.buttonAddInformationComputerProgramsAdd;
      Button buttonAddInformationComputerProgramsAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddInformationComputerProgramsAdd == null) {
        break missingId;
      }

      id = R.id.buttonAddInformationComputerProgramsCancel;
      Button buttonAddInformationComputerProgramsCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddInformationComputerProgramsCancel == null) {
        break missingId;
      }

      id = R.id.radioAddInformationComputerProgramsBad;
      RadioButton radioAddInformationComputerProgramsBad = ViewBindings.findChildViewById(rootView, id);
      if (radioAddInformationComputerProgramsBad == null) {
        break missingId;
      }

      id = R.id.radioAddInformationComputerProgramsGood;
      RadioButton radioAddInformationComputerProgramsGood = ViewBindings.findChildViewById(rootView, id);
      if (radioAddInformationComputerProgramsGood == null) {
        break missingId;
      }

      id = R.id.radioAddInformationComputerProgramsMiddle;
      RadioButton radioAddInformationComputerProgramsMiddle = ViewBindings.findChildViewById(rootView, id);
      if (radioAddInformationComputerProgramsMiddle == null) {
        break missingId;
      }

      // The group is required in its own right: a layout holding the radio buttons but no view
      // with this id still fails at this point.
      id = R.id.rgAddInformationComputerPrograms;
      RadioGroup rgAddInformationComputerPrograms = ViewBindings.findChildViewById(rootView, id);
      if (rgAddInformationComputerPrograms == null) {
        break missingId;
      }

      // If several views under the root share the id spinner, only the one the lookup returns is
      // bound.
      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spinnerAddInformationComputerPrograms;
      Spinner spinnerAddInformationComputerPrograms = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAddInformationComputerPrograms == null) {
        break missingId;
      }

      id = R.id.spinnerAddInformationComputerProgramsCertificate;
      Spinner spinnerAddInformationComputerProgramsCertificate = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAddInformationComputerProgramsCertificate == null) {
        break missingId;
      }

      id = R.id.spinnerAddInformationComputerProgramsType;
      Spinner spinnerAddInformationComputerProgramsType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAddInformationComputerProgramsType == null) {
        break missingId;
      }

      // Reached only when all ten views were found; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new DialogBoxAddInformationComputerProgramsBinding((LinearLayout) rootView,
          buttonAddInformationComputerProgramsAdd, buttonAddInformationComputerProgramsCancel,
          radioAddInformationComputerProgramsBad, radioAddInformationComputerProgramsGood,
          radioAddInformationComputerProgramsMiddle, rgAddInformationComputerPrograms, spinner,
          spinnerAddInformationComputerPrograms, spinnerAddInformationComputerProgramsCertificate,
          spinnerAddInformationComputerProgramsType);
    }
    // getResourceName turns the numeric id left from the failed lookup into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull contract on bind and on every public field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
