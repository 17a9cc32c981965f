/*
 * Wraps the extension_alert_dailog layout, whose LinearLayout root holds an ad banner, two
 * buttons, an image, a price field and two spinners, and exposes them as final fields. Both
 * inflate overloads build the view tree and pass it to bind. bind looks up all seven children in a
 * fixed order and builds the object only when every one is found. Otherwise it throws, naming the
 * first view that was missing.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.melvilio.elzajeeldz.R;

public final class ExtensionAlertDailogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Button btnAddListExt;

  @NonNull
  public final Button btnCancelListExt;

  @NonNull
  public final ImageView imagePriceListExt;

  @NonNull
  public final EditText priceListExt;

  @NonNull
  public final Spinner spinnerListExt;

  @NonNull
  public final Spinner spinnerStatusListExt;

  private ExtensionAlertDailogBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull Button btnAddListExt, @NonNull Button btnCancelListExt,
      @NonNull ImageView imagePriceListExt, @NonNull EditText priceListExt,
      @NonNull Spinner spinnerListExt, @NonNull Spinner spinnerStatusListExt) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnAddListExt = btnAddListExt;
    this.btnCancelListExt = btnCancelListExt;
    this.imagePriceListExt = imagePriceListExt;
    this.priceListExt = priceListExt;
    this.spinnerListExt = spinnerListExt;
    this.spinnerStatusListExt = spinnerStatusListExt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtensionAlertDailogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtensionAlertDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached here, so the inflater can give the root layout params for parent
    // while still returning the layout's own root, which is what bind needs. The add happens
    // separately below.
    View root = inflater.inflate(R.layout.extension_alert_dailog, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtensionAlertDailogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first view not
    // found. Views after it are never searched.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnAddListExt;
      Button btnAddListExt = ViewBindings.findChildViewById(rootView, id);
      if (btnAddListExt == null) {
        break missingId;
      }

      id = R.id.btnCancelListExt;
      Button btnCancelListExt = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelListExt == null) {
        break missingId;
      }

      id = R.id.imagePriceListExt;
      ImageView imagePriceListExt = ViewBindings.findChildViewById(rootView, id);
      if (imagePriceListExt == null) {
        break missingId;
      }

      id = R.id.priceListExt;
      EditText priceListExt = ViewBindings.findChildViewById(rootView, id);
      if (priceListExt == null) {
        break missingId;
      }

      id = R.id.spinnerListExt;
      Spinner spinnerListExt = ViewBindings.findChildViewById(rootView, id);
      if (spinnerListExt == null) {
        break missingId;
      }

      id = R.id.spinnerStatusListExt;
      Spinner spinnerStatusListExt = ViewBindings.findChildViewById(rootView, id);
      if (spinnerStatusListExt == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new ExtensionAlertDailogBinding((LinearLayout) rootView, adView, btnAddListExt,
          btnCancelListExt, imagePriceListExt, priceListExt, spinnerListExt,
          spinnerStatusListExt);
    }
    // Reached only through a break. For example, if btnAddListExt is absent, id still holds
    // R.id.btnAddListExt and the message ends with ...:id/btnAddListExt, in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
