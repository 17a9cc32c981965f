/*
 * Binds the views of the dialog_box_add_information_education layout to public final fields: an
 * add button, a cancel button and six spinners. Both inflate overloads inflate the layout and pass
 * its root to bind. bind looks up the eight ids one by one and returns a binding only after all of
 * them resolve. The first id that cannot be found ends the lookups with a NullPointerException
 * naming it, so a returned binding never holds a null field.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class DialogBoxAddInformationEducationBinding implements ViewBinding {
  /**
   * Private root, available through getRoot; it is the view that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonDialogInformationStudyAdd;

  @NonNull
  public final Button buttonDialogInformationStudyCancel;

  /**
   * The six spinners are looked up in field order (City, Country, Date, Phase, School, State),
   * which is also the order in which a missing one would be reported.
   */
  @NonNull
  public final Spinner spinnerDialogInformationStudyCity;

  @NonNull
  public final Spinner spinnerDialogInformationStudyCountry;

  @NonNull
  public final Spinner spinnerDialogInformationStudyDate;

  @NonNull
  public final Spinner spinnerDialogInformationStudyPhase;

  @NonNull
  public final Spinner spinnerDialogInformationStudySchool;

  @NonNull
  public final Spinner spinnerDialogInformationStudyState;

  private DialogBoxAddInformationEducationBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonDialogInformationStudyAdd,
      @NonNull Button buttonDialogInformationStudyCancel,
      @NonNull Spinner spinnerDialogInformationStudyCity,
      @NonNull Spinner spinnerDialogInformationStudyCountry,
      @NonNull Spinner spinnerDialogInformationStudyDate,
      @NonNull Spinner spinnerDialogInformationStudyPhase,
      @NonNull Spinner spinnerDialogInformationStudySchool,
      @NonNull Spinner spinnerDialogInformationStudyState) {
    this.rootView = rootView;
    this.buttonDialogInformationStudyAdd = buttonDialogInformationStudyAdd;
    this.buttonDialogInformationStudyCancel = buttonDialogInformationStudyCancel;
    this.spinnerDialogInformationStudyCity = spinnerDialogInformationStudyCity;
    this.spinnerDialogInformationStudyCountry = spinnerDialogInformationStudyCountry;
    this.spinnerDialogInformationStudyDate = spinnerDialogInformationStudyDate;
    this.spinnerDialogInformationStudyPhase = spinnerDialogInformationStudyPhase;
    this.spinnerDialogInformationStudySchool = spinnerDialogInformationStudySchool;
    this.spinnerDialogInformationStudyState = spinnerDialogInformationStudyState;
  }

  /**
   * The return type narrows View to LinearLayout, so callers get the concrete root type without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoxAddInformationEducationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds the returned root wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxAddInformationEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind expects; a
    // non-null parent only contributes layout params here.
    View root = inflater.inflate(R.layout.dialog_box_add_information_education, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoxAddInformationEducationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each null lookup leaves the block at once, so the views after it are never searched; if
      // Cancel and State are both absent, Cancel is reported.
      id = R.id.buttonDialogInformationStudyAdd;
      Button buttonDialogInformationStudyAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonDialogInformationStudyAdd == null) {
        break missingId;
      }

      id = R.id.buttonDialogInformationStudyCancel;
      Button buttonDialogInformationStudyCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonDialogInformationStudyCancel == null) {
        break missingId;
      }

      id = R.id.spinnerDialogInformationStudyCity;
      Spinner spinnerDialogInformationStudyCity = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDialogInformationStudyCity == null) {
        break missingId;
      }

      id = R.id.spinnerDialogInformationStudyCountry;
      Spinner spinnerDialogInformationStudyCountry = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDialogInformationStudyCountry == null) {
        break missingId;
      }

      id = R.id.spinnerDialogInformationStudyDate;
      Spinner spinnerDialogInformationStudyDate = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDialogInformationStudyDate == null) {
        break missingId;
      }

      id = R.id.spinnerDialogInformationStudyPhase;
      Spinner spinnerDialogInformationStudyPhase = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDialogInformationStudyPhase == null) {
        break missingId;
      }

      id = R.id.spinnerDialogInformationStudySchool;
      Spinner spinnerDialogInformationStudySchool = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDialogInformationStudySchool == null) {
        break missingId;
      }

      id = R.id.spinnerDialogInformationStudyState;
      Spinner spinnerDialogInformationStudyState = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDialogInformationStudyState == null) {
        break missingId;
      }

      // Runs only after all eight lookups returned views; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new DialogBoxAddInformationEducationBinding((LinearLayout) rootView,
          buttonDialogInformationStudyAdd, buttonDialogInformationStudyCancel,
          spinnerDialogInformationStudyCity, spinnerDialogInformationStudyCountry,
          spinnerDialogInformationStudyDate, spinnerDialogInformationStudyPhase,
          spinnerDialogInformationStudySchool, spinnerDialogInformationStudyState);
    }
    // The message uses the resource name of the failed id rather than its number, which makes the
    // failing view easier to identify.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps callers from ever seeing a binding with a missing button or spinner.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
