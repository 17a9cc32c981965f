/*
 * Wraps the dialog_box_add_information_university_study layout, giving typed access to one button
 * and nine spinners beneath a LinearLayout root. The two inflate overloads create the view
 * hierarchy and hand its root to bind, which callers may also use on a root they inflated
 * themselves. bind requires all ten ids to resolve, checking them one by one in a fixed order. The
 * first missing id raises a NullPointerException carrying its resource name, and no binding is
 * produced. The view references are final once the binding exists.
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

/**
 * Every public field is guaranteed non-null, because the constructor is reachable only after bind
 * has found each view.
 */
public final class DialogBoxAddInformationUniversityStudyBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, the accessor ViewBinding declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddUniversityStudy;

  /**
   * Nine spinners follow, each looked up by its own id. bind treats every one as required, so
   * removing any of them from the layout makes bind fail.
   */
  @NonNull
  public final Spinner spinnerAddUniversityStudyAcademicYear;

  @NonNull
  public final Spinner spinnerAddUniversityStudyAcademicYearEnd;

  @NonNull
  public final Spinner spinnerAddUniversityStudyCountry;

  @NonNull
  public final Spinner spinnerAddUniversityStudyFaculty;

  @NonNull
  public final Spinner spinnerAddUniversityStudyName;

  @NonNull
  public final Spinner spinnerAddUniversityStudyOption;

  @NonNull
  public final Spinner spinnerAddUniversityStudyPhase;

  @NonNull
  public final Spinner spinnerAddUniversityStudySpecialization;

  @NonNull
  public final Spinner spinnerAddUniversityStudyState;

  /**
   * Nine consecutive Spinner parameters share one type, so the call in bind must list them in
   * exactly this order. A swap would compile and bind the wrong spinner to a field.
   */
  private DialogBoxAddInformationUniversityStudyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddUniversityStudy,
      @NonNull Spinner spinnerAddUniversityStudyAcademicYear,
      @NonNull Spinner spinnerAddUniversityStudyAcademicYearEnd,
      @NonNull Spinner spinnerAddUniversityStudyCountry,
      @NonNull Spinner spinnerAddUniversityStudyFaculty,
      @NonNull Spinner spinnerAddUniversityStudyName,
      @NonNull Spinner spinnerAddUniversityStudyOption,
      @NonNull Spinner spinnerAddUniversityStudyPhase,
      @NonNull Spinner spinnerAddUniversityStudySpecialization,
      @NonNull Spinner spinnerAddUniversityStudyState) {
    this.rootView = rootView;
    this.btnAddUniversityStudy = btnAddUniversityStudy;
    this.spinnerAddUniversityStudyAcademicYear = spinnerAddUniversityStudyAcademicYear;
    this.spinnerAddUniversityStudyAcademicYearEnd = spinnerAddUniversityStudyAcademicYearEnd;
    this.spinnerAddUniversityStudyCountry = spinnerAddUniversityStudyCountry;
    this.spinnerAddUniversityStudyFaculty = spinnerAddUniversityStudyFaculty;
    this.spinnerAddUniversityStudyName = spinnerAddUniversityStudyName;
    this.spinnerAddUniversityStudyOption = spinnerAddUniversityStudyOption;
    this.spinnerAddUniversityStudyPhase = spinnerAddUniversityStudyPhase;
    this.spinnerAddUniversityStudySpecialization = spinnerAddUniversityStudySpecialization;
    this.spinnerAddUniversityStudyState = spinnerAddUniversityStudyState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false. The inflated root is detached and its
   * root layout parameters from XML are ignored.
   */
  @NonNull
  public static DialogBoxAddInformationUniversityStudyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxAddInformationUniversityStudyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the result is always the
    // layout root. The parent only provides layout parameters.
    View root = inflater.inflate(R.layout.dialog_box_add_information_university_study, parent, false);
    // addView runs on the parent unguarded, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root may come from any source, as long as it is a LinearLayout and its descendants carry
   * all ten ids.
   */
  @NonNull
  public static DialogBoxAddInformationUniversityStudyBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Lookups run in field order, and the first failure wins. With both
    // spinnerAddUniversityStudyFaculty and spinnerAddUniversityStudyState missing, the break
    // happens at the faculty spinner and the state spinner is never looked up.
    missingId: {
      id = R.id.btnAddUniversityStudy;
      Button btnAddUniversityStudy = ViewBindings.findChildViewById(rootView, id);
      if (btnAddUniversityStudy == null) {
        break missingId;
      }

      id = R.id.spinnerAddUniversityStudyAcademicYear;
      Spinner spinnerAddUniversityStudyAcademicYear = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAddUniversityStudyAcademicYear == null) {
        break missingId;
      }

      id = R.id.spinnerAddUniversityStudyAcademicYearEnd;
      Spinner spinnerAddUniversityStudyAcademicYearEnd = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAddUniversityStudyAcademicYearEnd == null) {
        break missingId;
      }

      id = R.id.spinnerAddUniversityStudyCountry;
      Spinner spinnerAddUniversityStudyCountry = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAddUniversityStudyCountry == null) {
        break missingId;
      }

      id = R.id.spinnerAddUniversityStudyFaculty;
      Spinner spinnerAddUniversityStudyFaculty = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAddUniversityStudyFaculty == null) {
        break missingId;
      }

      id = R.id.spinnerAddUniversityStudyName;
      Spinner spinnerAddUniversityStudyName = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAddUniversityStudyName == null) {
        break missingId;
      }

      id = R.id.spinnerAddUniversityStudyOption;
      Spinner spinnerAddUniversityStudyOption = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAddUniversityStudyOption == null) {
        break missingId;
      }

      id = R.id.spinnerAddUniversityStudyPhase;
      Spinner spinnerAddUniversityStudyPhase = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAddUniversityStudyPhase == null) {
        break missingId;
      }

      id = R.id.spinnerAddUniversityStudySpecialization;
      Spinner spinnerAddUniversityStudySpecialization = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAddUniversityStudySpecialization == null) {
        break missingId;
      }

      id = R.id.spinnerAddUniversityStudyState;
      Spinner spinnerAddUniversityStudyState = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAddUniversityStudyState == null) {
        break missingId;
      }

      // The LinearLayout cast runs only here, after all ten children are found; a root of another
      // type throws ClassCastException.
      return new DialogBoxAddInformationUniversityStudyBinding((LinearLayout) rootView,
          btnAddUniversityStudy, spinnerAddUniversityStudyAcademicYear,
          spinnerAddUniversityStudyAcademicYearEnd, spinnerAddUniversityStudyCountry,
          spinnerAddUniversityStudyFaculty, spinnerAddUniversityStudyName,
          spinnerAddUniversityStudyOption, spinnerAddUniversityStudyPhase,
          spinnerAddUniversityStudySpecialization, spinnerAddUniversityStudyState);
    }
    // Only a break reaches this point. The numeric id is turned into its package:id/name form so
    // the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
