/*
 * Binds the city products dialog layout, exposing its AdView, three buttons and one image view as
 * final public fields over a LinearLayout root. Callers get an instance from either inflate
 * overload, which inflates the layout and passes its root to bind, or from bind alone with an
 * existing view. bind checks the five children in order and throws on the first one that is
 * absent.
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

public final class CityProductsDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view object that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Button btnCancelDialogCity;

  @NonNull
  public final Button btnSearchSuppliersCity;

  @NonNull
  public final ImageView imageCityAnimalsDialog;

  @NonNull
  public final Button searchProductsCity;

  private CityProductsDialogBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull Button btnCancelDialogCity, @NonNull Button btnSearchSuppliersCity,
      @NonNull ImageView imageCityAnimalsDialog, @NonNull Button searchProductsCity) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnCancelDialogCity = btnCancelDialogCity;
    this.btnSearchSuppliersCity = btnSearchSuppliersCity;
    this.imageCityAnimalsDialog = imageCityAnimalsDialog;
    this.searchProductsCity = searchProductsCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityProductsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is not attached and carries no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityProductsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.city_products_dialog, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityProductsDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break from any of the five checks leaves id
    // pointing at the view that was missing.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnCancelDialogCity;
      Button btnCancelDialogCity = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelDialogCity == null) {
        break missingId;
      }

      id = R.id.btnSearchSuppliersCity;
      Button btnSearchSuppliersCity = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchSuppliersCity == null) {
        break missingId;
      }

      id = R.id.imageCityAnimalsDialog;
      ImageView imageCityAnimalsDialog = ViewBindings.findChildViewById(rootView, id);
      if (imageCityAnimalsDialog == null) {
        break missingId;
      }

      id = R.id.searchProductsCity;
      Button searchProductsCity = ViewBindings.findChildViewById(rootView, id);
      if (searchProductsCity == null) {
        break missingId;
      }

      return new CityProductsDialogBinding((LinearLayout) rootView, adView, btnCancelDialogCity,
          btnSearchSuppliersCity, imageCityAnimalsDialog, searchProductsCity);
    }
    // The thrown exception is a NullPointerException carrying the resource name, for example one
    // ending in imageCityAnimalsDialog if only the image view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
