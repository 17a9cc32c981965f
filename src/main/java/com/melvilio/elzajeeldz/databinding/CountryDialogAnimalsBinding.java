/*
 * Binds the country animals dialog layout, giving callers its AdView, four buttons and an image
 * view as final fields on a LinearLayout root. Inflation goes through the inflate overloads into
 * bind, and bind can also be used on a view inflated elsewhere. It resolves the six children in
 * the order the fields are declared and builds the binding only when every one is found; otherwise
 * it throws with the first missing id.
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

public final class CountryDialogAnimalsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Button btnCancelCountryAnimals;

  @NonNull
  public final Button btnExhibitorCountryAnimals;

  @NonNull
  public final Button btnGoToStateAnimals;

  @NonNull
  public final Button btnProductCountryAnimals;

  @NonNull
  public final ImageView imageCountryAnimalsDialog;

  /**
   * Private, so instances come only from bind, which has already checked that none of the
   * arguments is null.
   */
  private CountryDialogAnimalsBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull Button btnCancelCountryAnimals, @NonNull Button btnExhibitorCountryAnimals,
      @NonNull Button btnGoToStateAnimals, @NonNull Button btnProductCountryAnimals,
      @NonNull ImageView imageCountryAnimalsDialog) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnCancelCountryAnimals = btnCancelCountryAnimals;
    this.btnExhibitorCountryAnimals = btnExhibitorCountryAnimals;
    this.btnGoToStateAnimals = btnGoToStateAnimals;
    this.btnProductCountryAnimals = btnProductCountryAnimals;
    this.imageCountryAnimalsDialog = imageCountryAnimalsDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the returned root is detached and has no layout params from a parent.
   */
  @NonNull
  public static CountryDialogAnimalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryDialogAnimalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params here. Attaching is left to the
    // addView call, which throws a NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.country_dialog_animals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryDialogAnimalsBinding bind(@NonNull View rootView) {
    // Tracks the id currently being resolved; the error path after the block relies on it to
    // report which view was missing.
    int id;
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnCancelCountryAnimals;
      Button btnCancelCountryAnimals = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelCountryAnimals == null) {
        break missingId;
      }

      id = R.id.btnExhibitorCountryAnimals;
      Button btnExhibitorCountryAnimals = ViewBindings.findChildViewById(rootView, id);
      if (btnExhibitorCountryAnimals == null) {
        break missingId;
      }

      id = R.id.btnGoToStateAnimals;
      Button btnGoToStateAnimals = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToStateAnimals == null) {
        break missingId;
      }

      id = R.id.btnProductCountryAnimals;
      Button btnProductCountryAnimals = ViewBindings.findChildViewById(rootView, id);
      if (btnProductCountryAnimals == null) {
        break missingId;
      }

      id = R.id.imageCountryAnimalsDialog;
      ImageView imageCountryAnimalsDialog = ViewBindings.findChildViewById(rootView, id);
      if (imageCountryAnimalsDialog == null) {
        break missingId;
      }

      // All six views were found; the cast assumes the root declared in the layout is a
      // LinearLayout.
      return new CountryDialogAnimalsBinding((LinearLayout) rootView, adView,
          btnCancelCountryAnimals, btnExhibitorCountryAnimals, btnGoToStateAnimals,
          btnProductCountryAnimals, imageCountryAnimalsDialog);
    }
    // For example, if every lookup before btnGoToStateAnimals succeeds and that one fails, the
    // message names btnGoToStateAnimals and the later lookups are not attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
