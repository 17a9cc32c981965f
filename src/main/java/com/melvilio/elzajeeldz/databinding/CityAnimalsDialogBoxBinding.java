/*
 * Binds the city animals dialog layout: an AdView and three buttons, kept in final fields of a
 * binding whose root is a LinearLayout. The inflate overloads create the layout and defer to bind.
 * bind resolves the four children in declaration order and throws as soon as one is absent, so a
 * returned binding never holds a null view.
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

public final class CityAnimalsDialogBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Button btnCancelAnimalsDialogBoxCity;

  @NonNull
  public final Button btnSearchAnimalsSuppliersCityDialogBox;

  @NonNull
  public final Button searchAnimalsCityDialogBox;

  private CityAnimalsDialogBoxBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull Button btnCancelAnimalsDialogBoxCity,
      @NonNull Button btnSearchAnimalsSuppliersCityDialogBox,
      @NonNull Button searchAnimalsCityDialogBox) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnCancelAnimalsDialogBoxCity = btnCancelAnimalsDialogBoxCity;
    this.btnSearchAnimalsSuppliersCityDialogBox = btnSearchAnimalsSuppliersCityDialogBox;
    this.searchAnimalsCityDialogBox = searchAnimalsCityDialogBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityAnimalsDialogBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityAnimalsDialogBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when attachToParent is true; attaching happens
    // through addView only after inflation has finished, so the view is added once.
    View root = inflater.inflate(R.layout.city_animals_dialog_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityAnimalsDialogBoxBinding bind(@NonNull View rootView) {
    // The labelled block lets any failed lookup jump straight to the error path with id still set
    // to the missing view's id.
    int id;
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnCancelAnimalsDialogBoxCity;
      Button btnCancelAnimalsDialogBoxCity = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelAnimalsDialogBoxCity == null) {
        break missingId;
      }

      id = R.id.btnSearchAnimalsSuppliersCityDialogBox;
      Button btnSearchAnimalsSuppliersCityDialogBox = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchAnimalsSuppliersCityDialogBox == null) {
        break missingId;
      }

      id = R.id.searchAnimalsCityDialogBox;
      Button searchAnimalsCityDialogBox = ViewBindings.findChildViewById(rootView, id);
      if (searchAnimalsCityDialogBox == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires the layout's outermost
      // view to be a LinearLayout.
      return new CityAnimalsDialogBoxBinding((LinearLayout) rootView, adView,
          btnCancelAnimalsDialogBoxCity, btnSearchAnimalsSuppliersCityDialogBox,
          searchAnimalsCityDialogBox);
    }
    // getResourceName turns the numeric id into its package:type/name form, for example the adView
    // entry if the ad view was the one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
