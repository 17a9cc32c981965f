/*
 * Gives typed access to a dialog layout whose root is a LinearLayout holding an AdView and three
 * Buttons. Both inflate methods end in bind, which finds the four children by ID and constructs
 * the object only when all are present.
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

public final class DialogBoxNurseriesViewBinding implements ViewBinding {
  /**
   * bind casts to LinearLayout, so another root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Button buttonNurseriesCancel;

  @NonNull
  public final Button buttonNurseriesGenera;

  @NonNull
  public final Button buttonNurseriesSpecialized;

  /**
   * Reached only after bind's null checks, which keeps the public fields non-null.
   */
  private DialogBoxNurseriesViewBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull Button buttonNurseriesCancel, @NonNull Button buttonNurseriesGenera,
      @NonNull Button buttonNurseriesSpecialized) {
    this.rootView = rootView;
    this.adView = adView;
    this.buttonNurseriesCancel = buttonNurseriesCancel;
    this.buttonNurseriesGenera = buttonNurseriesGenera;
    this.buttonNurseriesSpecialized = buttonNurseriesSpecialized;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoxNurseriesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxNurseriesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root matching LayoutParams without attaching it.
    View root = inflater.inflate(R.layout.dialog_box_nurseries_view, parent, false);
    // A null parent here makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoxNurseriesViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it on the first missing view; with
    // buttonNurseriesGenera absent, the third check exits and buttonNurseriesSpecialized is never
    // looked up.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.buttonNurseriesCancel;
      Button buttonNurseriesCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonNurseriesCancel == null) {
        break missingId;
      }

      id = R.id.buttonNurseriesGenera;
      Button buttonNurseriesGenera = ViewBindings.findChildViewById(rootView, id);
      if (buttonNurseriesGenera == null) {
        break missingId;
      }

      id = R.id.buttonNurseriesSpecialized;
      Button buttonNurseriesSpecialized = ViewBindings.findChildViewById(rootView, id);
      if (buttonNurseriesSpecialized == null) {
        break missingId;
      }

      return new DialogBoxNurseriesViewBinding((LinearLayout) rootView, adView,
          buttonNurseriesCancel, buttonNurseriesGenera, buttonNurseriesSpecialized);
    }
    // Turns the leftover ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
