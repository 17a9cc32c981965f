/*
 * Gives typed access to a dialog layout whose root is a LinearLayout holding an AdView and four
 * Buttons, with no image. Both inflate methods end in bind, which finds the five children by ID
 * and constructs the object only when all are present, otherwise throwing with the missing ID's
 * name. The fields are final and set once in the private constructor.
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

import com.google.android.gms.ads.AdView;
import com.melvilio.elzajeeldz.R;

public final class DialogBoxNurseriesListBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so a layout with another root type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Button buttonNurseriesListCancel;

  @NonNull
  public final Button buttonNurseriesListGenera;

  @NonNull
  public final Button buttonNurseriesListSpecialized;

  @NonNull
  public final Button buttonNurseriesListVendor;

  /**
   * Reachable only from bind after the null checks, which keeps every field non-null.
   */
  private DialogBoxNurseriesListBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull Button buttonNurseriesListCancel, @NonNull Button buttonNurseriesListGenera,
      @NonNull Button buttonNurseriesListSpecialized, @NonNull Button buttonNurseriesListVendor) {
    this.rootView = rootView;
    this.adView = adView;
    this.buttonNurseriesListCancel = buttonNurseriesListCancel;
    this.buttonNurseriesListGenera = buttonNurseriesListGenera;
    this.buttonNurseriesListSpecialized = buttonNurseriesListSpecialized;
    this.buttonNurseriesListVendor = buttonNurseriesListVendor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and without LayoutParams from any container.
   */
  @NonNull
  public static DialogBoxNurseriesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxNurseriesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent with false yields LayoutParams suited to parent without adding the view yet.
    View root = inflater.inflate(R.layout.dialog_box_nurseries_list, parent, false);
    // A null parent here makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoxNurseriesListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Since id changes just before each lookup, a break leaves it on the first missing view; with
    // adView present but buttonNurseriesListCancel absent, the second check exits and later views
    // are not searched.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.buttonNurseriesListCancel;
      Button buttonNurseriesListCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonNurseriesListCancel == null) {
        break missingId;
      }

      id = R.id.buttonNurseriesListGenera;
      Button buttonNurseriesListGenera = ViewBindings.findChildViewById(rootView, id);
      if (buttonNurseriesListGenera == null) {
        break missingId;
      }

      id = R.id.buttonNurseriesListSpecialized;
      Button buttonNurseriesListSpecialized = ViewBindings.findChildViewById(rootView, id);
      if (buttonNurseriesListSpecialized == null) {
        break missingId;
      }

      id = R.id.buttonNurseriesListVendor;
      Button buttonNurseriesListVendor = ViewBindings.findChildViewById(rootView, id);
      if (buttonNurseriesListVendor == null) {
        break missingId;
      }

      return new DialogBoxNurseriesListBinding((LinearLayout) rootView, adView,
          buttonNurseriesListCancel, buttonNurseriesListGenera, buttonNurseriesListSpecialized,
          buttonNurseriesListVendor);
    }
    // Maps the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
