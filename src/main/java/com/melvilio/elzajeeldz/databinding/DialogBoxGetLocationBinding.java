/*
 * Keeps direct references to the ten child views of the dialog_box_get_location layout: one
 * Button, three FloatingActionButtons, three Spinners and three TextViews, all under a
 * LinearLayout root. Callers can then reach them without repeated lookups. Both inflate overloads
 * build the layout and pass its root to bind. bind looks up each view by id and constructs the
 * object only when all ten are found. Every field is assigned once in the private constructor, so
 * a binding keeps pointing at the view tree it was bound to.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melvilio.elzajeeldz.R;

public final class DialogBoxGetLocationBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout because bind casts the root to that type. Callers reach it
   * only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is non-null by construction, since bind calls the constructor only
   * after every lookup has returned a view.
   */
  @NonNull
  public final Button buttonDialogBoxGetLocation;

  @NonNull
  public final FloatingActionButton fcbDialogBoxGetLocationCity;

  @NonNull
  public final FloatingActionButton fcbDialogBoxGetLocationCountry;

  @NonNull
  public final FloatingActionButton fcbDialogBoxGetLocationState;

  @NonNull
  public final Spinner spinnerDialogBoxGetLocationCity;

  @NonNull
  public final Spinner spinnerDialogBoxGetLocationCountry;

  @NonNull
  public final Spinner spinnerDialogBoxGetLocationState;

  @NonNull
  public final TextView textDialogBoxGetLocationCity;

  @NonNull
  public final TextView textDialogBoxGetLocationCountry;

  @NonNull
  public final TextView textDialogBoxGetLocationState;

  /**
   * Private, so instances come only from bind, either directly or through inflate, and never skip
   * the missing-view checks.
   */
  private DialogBoxGetLocationBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonDialogBoxGetLocation,
      @NonNull FloatingActionButton fcbDialogBoxGetLocationCity,
      @NonNull FloatingActionButton fcbDialogBoxGetLocationCountry,
      @NonNull FloatingActionButton fcbDialogBoxGetLocationState,
      @NonNull Spinner spinnerDialogBoxGetLocationCity,
      @NonNull Spinner spinnerDialogBoxGetLocationCountry,
      @NonNull Spinner spinnerDialogBoxGetLocationState,
      @NonNull TextView textDialogBoxGetLocationCity,
      @NonNull TextView textDialogBoxGetLocationCountry,
      @NonNull TextView textDialogBoxGetLocationState) {
    this.rootView = rootView;
    this.buttonDialogBoxGetLocation = buttonDialogBoxGetLocation;
    this.fcbDialogBoxGetLocationCity = fcbDialogBoxGetLocationCity;
    this.fcbDialogBoxGetLocationCountry = fcbDialogBoxGetLocationCountry;
    this.fcbDialogBoxGetLocationState = fcbDialogBoxGetLocationState;
    this.spinnerDialogBoxGetLocationCity = spinnerDialogBoxGetLocationCity;
    this.spinnerDialogBoxGetLocationCountry = spinnerDialogBoxGetLocationCountry;
    this.spinnerDialogBoxGetLocationState = spinnerDialogBoxGetLocationState;
    this.textDialogBoxGetLocationCity = textDialogBoxGetLocationCity;
    this.textDialogBoxGetLocationCountry = textDialogBoxGetLocationCountry;
    this.textDialogBoxGetLocationState = textDialogBoxGetLocationState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoxGetLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root is neither attached nor given layout params from a
    // container. The caller must place it, for example as a dialog's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxGetLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it. Passing false keeps the
    // inflater from attaching, so attachment happens only in the step below.
    View root = inflater.inflate(R.layout.dialog_box_get_location, parent, false);
    // attachToParent true requires a non-null parent, because a null parent makes parent.addView
    // throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so inflated and externally supplied views go through the
    // same checks.
    return bind(root);
  }

  @NonNull
  public static DialogBoxGetLocationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the same order as the fields, and the first one that returns null decides the
    // id reported. For example, if the button and the city floating action button are present but
    // fcbDialogBoxGetLocationCountry is not, id still holds that country id when the block exits.
    missingId: {
      id = R.id.buttonDialogBoxGetLocation;
      Button buttonDialogBoxGetLocation = ViewBindings.findChildViewById(rootView, id);
      if (buttonDialogBoxGetLocation == null) {
        break missingId;
      }

      id = R.id.fcbDialogBoxGetLocationCity;
      FloatingActionButton fcbDialogBoxGetLocationCity = ViewBindings.findChildViewById(rootView, id);
      if (fcbDialogBoxGetLocationCity == null) {
        break missingId;
      }

      id = R.id.fcbDialogBoxGetLocationCountry;
      FloatingActionButton fcbDialogBoxGetLocationCountry = ViewBindings.findChildViewById(rootView, id);
      if (fcbDialogBoxGetLocationCountry == null) {
        break missingId;
      }

      id = R.id.fcbDialogBoxGetLocationState;
      FloatingActionButton fcbDialogBoxGetLocationState = ViewBindings.findChildViewById(rootView, id);
      if (fcbDialogBoxGetLocationState == null) {
        break missingId;
      }

      id = R.id.spinnerDialogBoxGetLocationCity;
      Spinner spinnerDialogBoxGetLocationCity = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDialogBoxGetLocationCity == null) {
        break missingId;
      }

      id = R.id.spinnerDialogBoxGetLocationCountry;
      Spinner spinnerDialogBoxGetLocationCountry = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDialogBoxGetLocationCountry == null) {
        break missingId;
      }

      id = R.id.spinnerDialogBoxGetLocationState;
      Spinner spinnerDialogBoxGetLocationState = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDialogBoxGetLocationState == null) {
        break missingId;
      }

      id = R.id.textDialogBoxGetLocationCity;
      TextView textDialogBoxGetLocationCity = ViewBindings.findChildViewById(rootView, id);
      if (textDialogBoxGetLocationCity == null) {
        break missingId;
      }

      id = R.id.textDialogBoxGetLocationCountry;
      TextView textDialogBoxGetLocationCountry = ViewBindings.findChildViewById(rootView, id);
      if (textDialogBoxGetLocationCountry == null) {
        break missingId;
      }

      id = R.id.textDialogBoxGetLocationState;
      TextView textDialogBoxGetLocationState = ViewBindings.findChildViewById(rootView, id);
      if (textDialogBoxGetLocationState == null) {
        break missingId;
      }

      // The cast is not guarded by the checks above, so a root that is not a LinearLayout fails
      // here with a ClassCastException even when all ten views were found.
      return new DialogBoxGetLocationBinding((LinearLayout) rootView, buttonDialogBoxGetLocation,
          fcbDialogBoxGetLocationCity, fcbDialogBoxGetLocationCountry, fcbDialogBoxGetLocationState,
          spinnerDialogBoxGetLocationCity, spinnerDialogBoxGetLocationCountry,
          spinnerDialogBoxGetLocationState, textDialogBoxGetLocationCity,
          textDialogBoxGetLocationCountry, textDialogBoxGetLocationState);
    }
    // Turns the numeric id into its full resource name, such as
    // com.melvilio.elzajeeldz:id/spinnerDialogBoxGetLocationState, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, rather than returning a partly filled object, is what guarantees the non-null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
