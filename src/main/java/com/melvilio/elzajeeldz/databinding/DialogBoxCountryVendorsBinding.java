/*
 * Gives typed access to the dialog_box_country_vendors layout: an AdView from Google Mobile Ads,
 * three buttons and an image. The inflate overloads inflate the layout and hand its root to bind,
 * which checks all five views in order and builds an instance only when all of them are found. Any
 * missing view makes bind throw, naming the first absent id.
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

public final class DialogBoxCountryVendorsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the plain id adView; the lookup is limited to this dialog's tree, so the same id in
   * another layout does not matter here.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final Button btnCancelCountryVendor;

  @NonNull
  public final Button btnGoToStateVendor;

  @NonNull
  public final Button btnVendorCountry;

  @NonNull
  public final ImageView imageCountryVendorDialog;

  /**
   * Stores the views found by bind without checking them again.
   */
  private DialogBoxCountryVendorsBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull Button btnCancelCountryVendor, @NonNull Button btnGoToStateVendor,
      @NonNull Button btnVendorCountry, @NonNull ImageView imageCountryVendorDialog) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnCancelCountryVendor = btnCancelCountryVendor;
    this.btnGoToStateVendor = btnGoToStateVendor;
    this.btnVendorCountry = btnVendorCountry;
    this.imageCountryVendorDialog = imageCountryVendorDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoxCountryVendorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxCountryVendorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the result is the layout root; a given parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_box_country_vendors, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoxCountryVendorsBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so the failed lookup's id is still available for the
    // message.
    int id;
    // The first null breaks out; for example, if the AdView is missing, no other lookup runs and
    // id holds R.id.adView at the throw.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnCancelCountryVendor;
      Button btnCancelCountryVendor = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelCountryVendor == null) {
        break missingId;
      }

      id = R.id.btnGoToStateVendor;
      Button btnGoToStateVendor = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToStateVendor == null) {
        break missingId;
      }

      id = R.id.btnVendorCountry;
      Button btnVendorCountry = ViewBindings.findChildViewById(rootView, id);
      if (btnVendorCountry == null) {
        break missingId;
      }

      id = R.id.imageCountryVendorDialog;
      ImageView imageCountryVendorDialog = ViewBindings.findChildViewById(rootView, id);
      if (imageCountryVendorDialog == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogBoxCountryVendorsBinding((LinearLayout) rootView, adView,
          btnCancelCountryVendor, btnGoToStateVendor, btnVendorCountry, imageCountryVendorDialog);
    }
    // Resolves the id to its package:id/entryName form, and the missing view is reported through a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
