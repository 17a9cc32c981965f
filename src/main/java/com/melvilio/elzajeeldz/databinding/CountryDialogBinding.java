/*
 * Binds the country dialog layout: an AdView, three buttons and an image view held in final fields
 * beside the LinearLayout root. The inflate overloads inflate the layout and hand it to bind. bind
 * finds the five children in order and either returns a complete binding or throws, naming the
 * first absent one.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.melvilio.elzajeeldz.R;

public final class CountryDialogBinding implements ViewBinding {
  /**
   * The same view handed to bind. getRoot returns it as a LinearLayout, which is what the
   * constructor's parameter type and bind's cast require.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Button btnCancelCountry;

  @NonNull
  public final Button btnGoToState;

  @NonNull
  public final Button btnProductCountry;

  @NonNull
  public final ImageView imageCountryDialog;

  private CountryDialogBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull Button btnCancelCountry, @NonNull Button btnGoToState,
      @NonNull Button btnProductCountry, @NonNull ImageView imageCountryDialog) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnCancelCountry = btnCancelCountry;
    this.btnGoToState = btnGoToState;
    this.btnProductCountry = btnProductCountry;
    this.imageCountryDialog = imageCountryDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; if attachToParent is true the root is added to parent below, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.country_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryDialogBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a break from any failed lookup skips construction and falls through to the
    // exception with id unchanged.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnCancelCountry;
      Button btnCancelCountry = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelCountry == null) {
        break missingId;
      }

      id = R.id.btnGoToState;
      Button btnGoToState = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToState == null) {
        break missingId;
      }

      id = R.id.btnProductCountry;
      Button btnProductCountry = ViewBindings.findChildViewById(rootView, id);
      if (btnProductCountry == null) {
        break missingId;
      }

      id = R.id.imageCountryDialog;
      ImageView imageCountryDialog = ViewBindings.findChildViewById(rootView, id);
      if (imageCountryDialog == null) {
        break missingId;
      }

      return new CountryDialogBinding((LinearLayout) rootView, adView, btnCancelCountry,
          btnGoToState, btnProductCountry, imageCountryDialog);
    }
    // Converts the failing id to its resource name, for example the btnProductCountry entry when
    // that button is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
