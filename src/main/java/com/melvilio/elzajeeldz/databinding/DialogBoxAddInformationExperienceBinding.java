/*
 * Wraps the dialog_box_add_information_experience layout in one object holding a final, typed
 * reference to each of seven child views plus the LinearLayout root. Both inflate overloads end in
 * bind, and a caller holding an already inflated root can call bind directly. bind looks up each
 * required id in a fixed order and calls the private constructor only after all seven are found.
 * The first absent id stops it with a NullPointerException that names that id. The references
 * never change after construction, so a binding can be kept and read repeatedly.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

/**
 * Instances come only from bind, so code holding one can rely on every public view field being
 * non-null.
 */
public final class DialogBoxAddInformationExperienceBinding implements ViewBinding {
  /**
   * The inflated root stays private and is handed out through getRoot, which the ViewBinding
   * interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonDialogAddInformationExperience;

  @NonNull
  public final EditText editDialogAddInformationExperience;

  @NonNull
  public final Spinner spinnerDialogAddInformationExperienceJob;

  @NonNull
  public final Spinner spinnerDialogAddInformationExperienceOccupation;

  @NonNull
  public final Spinner spinnerDialogAddInformationExperienceSector;

  @NonNull
  public final TextView textDialogAddInformationExperienceEnd;

  @NonNull
  public final TextView textDialogAddInformationExperienceStart;

  /**
   * Private so a binding can never be built from unchecked or null views; bind is the only caller.
   */
  private DialogBoxAddInformationExperienceBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonDialogAddInformationExperience,
      @NonNull EditText editDialogAddInformationExperience,
      @NonNull Spinner spinnerDialogAddInformationExperienceJob,
      @NonNull Spinner spinnerDialogAddInformationExperienceOccupation,
      @NonNull Spinner spinnerDialogAddInformationExperienceSector,
      @NonNull TextView textDialogAddInformationExperienceEnd,
      @NonNull TextView textDialogAddInformationExperienceStart) {
    this.rootView = rootView;
    this.buttonDialogAddInformationExperience = buttonDialogAddInformationExperience;
    this.editDialogAddInformationExperience = editDialogAddInformationExperience;
    this.spinnerDialogAddInformationExperienceJob = spinnerDialogAddInformationExperienceJob;
    this.spinnerDialogAddInformationExperienceOccupation = spinnerDialogAddInformationExperienceOccupation;
    this.spinnerDialogAddInformationExperienceSector = spinnerDialogAddInformationExperienceSector;
    this.textDialogAddInformationExperienceEnd = textDialogAddInformationExperienceEnd;
    this.textDialogAddInformationExperienceStart = textDialogAddInformationExperienceStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's own root layout parameters are dropped and the view
   * is attached nowhere.
   */
  @NonNull
  public static DialogBoxAddInformationExperienceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxAddInformationExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout parameters, and attachToRoot is the literal
    // false. Attaching is done separately below, so the returned view is the layout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.dialog_box_add_information_experience, parent, false);
    // Passing attachToParent as true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry the seven ids and whose own type is LinearLayout; the
   * type is checked only after every lookup succeeds.
   */
  @NonNull
  public static DialogBoxAddInformationExperienceBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Lookups run in field order, so when several views are absent the message names the first
    // one. For example, with both the job and sector spinners gone, id still holds the job
    // spinner's id at the break.
    missingId: {
      id = R.id.buttonDialogAddInformationExperience;
      Button buttonDialogAddInformationExperience = ViewBindings.findChildViewById(rootView, id);
      if (buttonDialogAddInformationExperience == null) {
        break missingId;
      }

      id = R.id.editDialogAddInformationExperience;
      EditText editDialogAddInformationExperience = ViewBindings.findChildViewById(rootView, id);
      if (editDialogAddInformationExperience == null) {
        break missingId;
      }

      id = R.id.spinnerDialogAddInformationExperienceJob;
      Spinner spinnerDialogAddInformationExperienceJob = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDialogAddInformationExperienceJob == null) {
        break missingId;
      }

      id = R.id.spinnerDialogAddInformationExperienceOccupation;
      Spinner spinnerDialogAddInformationExperienceOccupation = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDialogAddInformationExperienceOccupation == null) {
        break missingId;
      }

      id = R.id.spinnerDialogAddInformationExperienceSector;
      Spinner spinnerDialogAddInformationExperienceSector = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDialogAddInformationExperienceSector == null) {
        break missingId;
      }

      id = R.id.textDialogAddInformationExperienceEnd;
      TextView textDialogAddInformationExperienceEnd = ViewBindings.findChildViewById(rootView, id);
      if (textDialogAddInformationExperienceEnd == null) {
        break missingId;
      }

      id = R.id.textDialogAddInformationExperienceStart;
      TextView textDialogAddInformationExperienceStart = ViewBindings.findChildViewById(rootView, id);
      if (textDialogAddInformationExperienceStart == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is some other view type, even when every
      // child was found.
      return new DialogBoxAddInformationExperienceBinding((LinearLayout) rootView,
          buttonDialogAddInformationExperience, editDialogAddInformationExperience,
          spinnerDialogAddInformationExperienceJob, spinnerDialogAddInformationExperienceOccupation,
          spinnerDialogAddInformationExperienceSector, textDialogAddInformationExperienceEnd,
          textDialogAddInformationExperienceStart);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name, so a
    // missing textDialogAddInformationExperienceEnd gives
    // com.melvilio.elzajeeldz:id/textDialogAddInformationExperienceEnd in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
