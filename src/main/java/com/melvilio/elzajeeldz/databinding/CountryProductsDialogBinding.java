/*
 * Binds the country products dialog layout, holding its AdView and three buttons in final fields
 * over a LinearLayout root. Either inflate overload inflates the layout and passes the root to
 * bind. bind resolves the four children by id in order and throws a NullPointerException naming
 * the first missing one, rather than returning a partial binding.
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

public final class CountryProductsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Button btnCancelDialogCountry;

  @NonNull
  public final Button btnSearchProductsCountry;

  @NonNull
  public final Button btnSearchSuppliersCountry;

  private CountryProductsDialogBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull Button btnCancelDialogCountry, @NonNull Button btnSearchProductsCountry,
      @NonNull Button btnSearchSuppliersCountry) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnCancelDialogCountry = btnCancelDialogCountry;
    this.btnSearchProductsCountry = btnSearchProductsCountry;
    this.btnSearchSuppliersCountry = btnSearchSuppliersCountry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryProductsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryProductsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false even when a parent is given means the parent supplies
    // layout params only; addView below does the attaching when requested.
    View root = inflater.inflate(R.layout.country_products_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryProductsDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id first, then breaks out if the view is missing, so id identifies the
      // failing lookup.
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnCancelDialogCountry;
      Button btnCancelDialogCountry = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelDialogCountry == null) {
        break missingId;
      }

      id = R.id.btnSearchProductsCountry;
      Button btnSearchProductsCountry = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchProductsCountry == null) {
        break missingId;
      }

      id = R.id.btnSearchSuppliersCountry;
      Button btnSearchSuppliersCountry = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchSuppliersCountry == null) {
        break missingId;
      }

      // Reached only after all four views are found; a root that is not a LinearLayout fails here
      // with a ClassCastException.
      return new CountryProductsDialogBinding((LinearLayout) rootView, adView,
          btnCancelDialogCountry, btnSearchProductsCountry, btnSearchSuppliersCountry);
    }
    // Runs only after a break, so each call reports at most one missing id, even if several views
    // are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
