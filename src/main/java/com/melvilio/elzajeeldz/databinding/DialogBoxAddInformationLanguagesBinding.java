/*
 * Wraps the dialog_box_add_information_languages layout, exposing thirteen child views (a button,
 * six radio buttons, two radio groups, two spinners and two text views) next to the LinearLayout
 * root. Inflating through either overload leads to bind, which also accepts a root inflated
 * elsewhere. bind resolves each id in turn, stops at the first one it cannot find, and builds the
 * binding only when every lookup has succeeded. A failed lookup becomes a NullPointerException
 * whose message carries that view's resource name. The stored references are final and are shared
 * by all callers of one binding.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

/**
 * Because bind is the sole way to create an instance, any binding that exists has all thirteen
 * views present.
 */
public final class DialogBoxAddInformationLanguagesBinding implements ViewBinding {
  /**
   * Returned as-is by getRoot; no other member reads it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddInformationLanguages;

  /**
   * The six radio buttons are each looked up by id under the root, independently of the two
   * RadioGroup fields. bind does not check which group a button sits in.
   */
  @NonNull
  public final RadioButton radioAddInformationLanguagesReadingBad;

  @NonNull
  public final RadioButton radioAddInformationLanguagesReadingGood;

  @NonNull
  public final RadioButton radioAddInformationLanguagesReadingMiddle;

  @NonNull
  public final RadioButton radioAddInformationLanguagesWritingBad;

  @NonNull
  public final RadioButton radioAddInformationLanguagesWritingGood;

  @NonNull
  public final RadioButton radioAddInformationLanguagesWritingMiddle;

  /**
   * Both RadioGroups are held alongside their buttons, so callers can ask a group for its checked
   * button id or test one button directly.
   */
  @NonNull
  public final RadioGroup rgAddInformationLanguagesReading;

  @NonNull
  public final RadioGroup rgAddInformationLanguagesWriting;

  @NonNull
  public final Spinner spinnerAddInformationLanguages;

  @NonNull
  public final Spinner spinnerAddInformationLanguagesCertificates;

  @NonNull
  public final TextView textAddInformationLanguages;

  /**
   * A separate view with its own id; bind requires it just as strictly as
   * textAddInformationLanguages.
   */
  @NonNull
  public final TextView textAddInformationLanguages2;

  /**
   * Only stores its arguments. Six parameters are RadioButton and several others share a type, so
   * a swapped argument in bind's call would compile and silently bind the wrong view.
   */
  private DialogBoxAddInformationLanguagesBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddInformationLanguages,
      @NonNull RadioButton radioAddInformationLanguagesReadingBad,
      @NonNull RadioButton radioAddInformationLanguagesReadingGood,
      @NonNull RadioButton radioAddInformationLanguagesReadingMiddle,
      @NonNull RadioButton radioAddInformationLanguagesWritingBad,
      @NonNull RadioButton radioAddInformationLanguagesWritingGood,
      @NonNull RadioButton radioAddInformationLanguagesWritingMiddle,
      @NonNull RadioGroup rgAddInformationLanguagesReading,
      @NonNull RadioGroup rgAddInformationLanguagesWriting,
      @NonNull Spinner spinnerAddInformationLanguages,
      @NonNull Spinner spinnerAddInformationLanguagesCertificates,
      @NonNull TextView textAddInformationLanguages, @NonNull TextView textAddInformationLanguages2) {
    this.rootView = rootView;
    this.btnAddInformationLanguages = btnAddInformationLanguages;
    this.radioAddInformationLanguagesReadingBad = radioAddInformationLanguagesReadingBad;
    this.radioAddInformationLanguagesReadingGood = radioAddInformationLanguagesReadingGood;
    this.radioAddInformationLanguagesReadingMiddle = radioAddInformationLanguagesReadingMiddle;
    this.radioAddInformationLanguagesWritingBad = radioAddInformationLanguagesWritingBad;
    this.radioAddInformationLanguagesWritingGood = radioAddInformationLanguagesWritingGood;
    this.radioAddInformationLanguagesWritingMiddle = radioAddInformationLanguagesWritingMiddle;
    this.rgAddInformationLanguagesReading = rgAddInformationLanguagesReading;
    this.rgAddInformationLanguagesWriting = rgAddInformationLanguagesWriting;
    this.spinnerAddInformationLanguages = spinnerAddInformationLanguages;
    this.spinnerAddInformationLanguagesCertificates = spinnerAddInformationLanguagesCertificates;
    this.textAddInformationLanguages = textAddInformationLanguages;
    this.textAddInformationLanguages2 = textAddInformationLanguages2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument inflate with a null parent and no attaching; the root's XML
   * layout parameters therefore do not apply.
   */
  @NonNull
  public static DialogBoxAddInformationLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxAddInformationLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false whatever the caller passes, so inflate returns the layout root
    // itself and not the parent. The parent, if any, only supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_box_add_information_languages, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any LinearLayout root whose descendants carry all thirteen ids, whether or not it
   * came from inflate.
   */
  @NonNull
  public static DialogBoxAddInformationLanguagesBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Lookups follow field order. If radioAddInformationLanguagesWritingGood and
    // spinnerAddInformationLanguages are both absent, the break happens at the radio button, so
    // only its id reaches the message.
    missingId: {
      id = R.id.btnAddInformationLanguages;
      Button btnAddInformationLanguages = ViewBindings.findChildViewById(rootView, id);
      if (btnAddInformationLanguages == null) {
        break missingId;
      }

      id = R.id.radioAddInformationLanguagesReadingBad;
      RadioButton radioAddInformationLanguagesReadingBad = ViewBindings.findChildViewById(rootView, id);
      if (radioAddInformationLanguagesReadingBad == null) {
        break missingId;
      }

      id = R.id.radioAddInformationLanguagesReadingGood;
      RadioButton radioAddInformationLanguagesReadingGood = ViewBindings.findChildViewById(rootView, id);
      if (radioAddInformationLanguagesReadingGood == null) {
        break missingId;
      }

      id = R.id.radioAddInformationLanguagesReadingMiddle;
      RadioButton radioAddInformationLanguagesReadingMiddle = ViewBindings.findChildViewById(rootView, id);
      if (radioAddInformationLanguagesReadingMiddle == null) {
        break missingId;
      }

      id = R.id.radioAddInformationLanguagesWritingBad;
      RadioButton radioAddInformationLanguagesWritingBad = ViewBindings.findChildViewById(rootView, id);
      if (radioAddInformationLanguagesWritingBad == null) {
        break missingId;
      }

      id = R.id.radioAddInformationLanguagesWritingGood;
      RadioButton radioAddInformationLanguagesWritingGood = ViewBindings.findChildViewById(rootView, id);
      if (radioAddInformationLanguagesWritingGood == null) {
        break missingId;
      }

      id = R.id.radioAddInformationLanguagesWritingMiddle;
      RadioButton radioAddInformationLanguagesWritingMiddle = ViewBindings.findChildViewById(rootView, id);
      if (radioAddInformationLanguagesWritingMiddle == null) {
        break missingId;
      }

      id = R.id.rgAddInformationLanguagesReading;
      RadioGroup rgAddInformationLanguagesReading = ViewBindings.findChildViewById(rootView, id);
      if (rgAddInformationLanguagesReading == null) {
        break missingId;
      }

      id = R.id.rgAddInformationLanguagesWriting;
      RadioGroup rgAddInformationLanguagesWriting = ViewBindings.findChildViewById(rootView, id);
      if (rgAddInformationLanguagesWriting == null) {
        break missingId;
      }

      id = R.id.spinnerAddInformationLanguages;
      Spinner spinnerAddInformationLanguages = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAddInformationLanguages == null) {
        break missingId;
      }

      id = R.id.spinnerAddInformationLanguagesCertificates;
      Spinner spinnerAddInformationLanguagesCertificates = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAddInformationLanguagesCertificates == null) {
        break missingId;
      }

      id = R.id.textAddInformationLanguages;
      TextView textAddInformationLanguages = ViewBindings.findChildViewById(rootView, id);
      if (textAddInformationLanguages == null) {
        break missingId;
      }

      id = R.id.textAddInformationLanguages2;
      TextView textAddInformationLanguages2 = ViewBindings.findChildViewById(rootView, id);
      if (textAddInformationLanguages2 == null) {
        break missingId;
      }

      // The root cast comes last, so a non-LinearLayout root fails with ClassCastException only
      // after all thirteen children were found.
      return new DialogBoxAddInformationLanguagesBinding((LinearLayout) rootView,
          btnAddInformationLanguages, radioAddInformationLanguagesReadingBad,
          radioAddInformationLanguagesReadingGood, radioAddInformationLanguagesReadingMiddle,
          radioAddInformationLanguagesWritingBad, radioAddInformationLanguagesWritingGood,
          radioAddInformationLanguagesWritingMiddle, rgAddInformationLanguagesReading,
          rgAddInformationLanguagesWriting, spinnerAddInformationLanguages,
          spinnerAddInformationLanguagesCertificates, textAddInformationLanguages,
          textAddInformationLanguages2);
    }
    // id still holds the value set just before the failing lookup. getResourceName expands it to
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
