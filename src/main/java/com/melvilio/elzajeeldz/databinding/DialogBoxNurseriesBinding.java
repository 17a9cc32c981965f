/*
 * Gives typed access to a dialog layout whose root is a LinearLayout holding an AdView, two
 * Buttons, an EditText and two Spinners. The one-argument inflate forwards to the three-argument
 * one, which inflates the layout, optionally attaches it, and passes the tree to bind. bind
 * resolves the six children in a fixed order and builds an instance only when none is missing;
 * otherwise it throws with the missing ID's name.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.melvilio.elzajeeldz.R;

public final class DialogBoxNurseriesBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts to LinearLayout, so another root type raises
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Button buttonAddNurseries;

  @NonNull
  public final Button buttonCancelNurseries;

  @NonNull
  public final EditText editTextPriceNurseries;

  @NonNull
  public final Spinner spinnerNurseriesAge;

  @NonNull
  public final Spinner spinnerNurseriesGeneration;

  private DialogBoxNurseriesBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull Button buttonAddNurseries, @NonNull Button buttonCancelNurseries,
      @NonNull EditText editTextPriceNurseries, @NonNull Spinner spinnerNurseriesAge,
      @NonNull Spinner spinnerNurseriesGeneration) {
    this.rootView = rootView;
    this.adView = adView;
    this.buttonAddNurseries = buttonAddNurseries;
    this.buttonCancelNurseries = buttonCancelNurseries;
    this.editTextPriceNurseries = editTextPriceNurseries;
    this.spinnerNurseriesAge = spinnerNurseriesAge;
    this.spinnerNurseriesGeneration = spinnerNurseriesGeneration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflated root carries no container LayoutParams.
   */
  @NonNull
  public static DialogBoxNurseriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxNurseriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so LayoutParams are generated for the root before any
    // attaching happens.
    View root = inflater.inflate(R.layout.dialog_box_nurseries, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoxNurseriesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is set before every lookup, breaking out leaves it on the first absent view; for
    // example, if both Spinners are missing, only spinnerNurseriesAge is reported, since it is
    // checked first.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.buttonAddNurseries;
      Button buttonAddNurseries = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddNurseries == null) {
        break missingId;
      }

      id = R.id.buttonCancelNurseries;
      Button buttonCancelNurseries = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelNurseries == null) {
        break missingId;
      }

      id = R.id.editTextPriceNurseries;
      EditText editTextPriceNurseries = ViewBindings.findChildViewById(rootView, id);
      if (editTextPriceNurseries == null) {
        break missingId;
      }

      id = R.id.spinnerNurseriesAge;
      Spinner spinnerNurseriesAge = ViewBindings.findChildViewById(rootView, id);
      if (spinnerNurseriesAge == null) {
        break missingId;
      }

      id = R.id.spinnerNurseriesGeneration;
      Spinner spinnerNurseriesGeneration = ViewBindings.findChildViewById(rootView, id);
      if (spinnerNurseriesGeneration == null) {
        break missingId;
      }

      return new DialogBoxNurseriesBinding((LinearLayout) rootView, adView, buttonAddNurseries,
          buttonCancelNurseries, editTextPriceNurseries, spinnerNurseriesAge,
          spinnerNurseriesGeneration);
    }
    // The resource name, not the raw integer, goes into the message so the failure points to the
    // view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
