/*
 * Gives typed access to a dialog layout whose root is a LinearLayout holding an AdView, four
 * Buttons and an ImageView. The one-argument inflate calls the three-argument one with no parent;
 * that method inflates the layout, optionally adds it to parent, and calls bind. bind checks the
 * six children in declaration order and builds an instance only if every one is found, so callers
 * can use each field without null checks.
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

public final class DialogBoxNurseriesCountryBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind means a root of any other view type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Button buttonNurseriesCountryCancel;

  @NonNull
  public final Button buttonNurseriesCountryProducts;

  @NonNull
  public final Button buttonNurseriesCountryState;

  @NonNull
  public final Button buttonNurseriesCountryVendor;

  @NonNull
  public final ImageView imageNurseriesCountryDialog;

  private DialogBoxNurseriesCountryBinding(@NonNull LinearLayout rootView,
      @NonNull AdView adView, @NonNull Button buttonNurseriesCountryCancel,
      @NonNull Button buttonNurseriesCountryProducts, @NonNull Button buttonNurseriesCountryState,
      @NonNull Button buttonNurseriesCountryVendor, @NonNull ImageView imageNurseriesCountryDialog) {
    this.rootView = rootView;
    this.adView = adView;
    this.buttonNurseriesCountryCancel = buttonNurseriesCountryCancel;
    this.buttonNurseriesCountryProducts = buttonNurseriesCountryProducts;
    this.buttonNurseriesCountryState = buttonNurseriesCountryState;
    this.buttonNurseriesCountryVendor = buttonNurseriesCountryVendor;
    this.imageNurseriesCountryDialog = imageNurseriesCountryDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root gets no container LayoutParams and is not attached anywhere.
   */
  @NonNull
  public static DialogBoxNurseriesCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxNurseriesCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent with false so it can create LayoutParams for the root while
    // attachment stays under this method's control.
    View root = inflater.inflate(R.layout.dialog_box_nurseries_country, parent, false);
    // This branch needs a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoxNurseriesCountryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The assignment to id before each search means a break reports the first missing view in this
    // order; if buttonNurseriesCountryState and buttonNurseriesCountryVendor are both absent, only
    // the State button's ID reaches the message.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.buttonNurseriesCountryCancel;
      Button buttonNurseriesCountryCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonNurseriesCountryCancel == null) {
        break missingId;
      }

      id = R.id.buttonNurseriesCountryProducts;
      Button buttonNurseriesCountryProducts = ViewBindings.findChildViewById(rootView, id);
      if (buttonNurseriesCountryProducts == null) {
        break missingId;
      }

      id = R.id.buttonNurseriesCountryState;
      Button buttonNurseriesCountryState = ViewBindings.findChildViewById(rootView, id);
      if (buttonNurseriesCountryState == null) {
        break missingId;
      }

      id = R.id.buttonNurseriesCountryVendor;
      Button buttonNurseriesCountryVendor = ViewBindings.findChildViewById(rootView, id);
      if (buttonNurseriesCountryVendor == null) {
        break missingId;
      }

      id = R.id.imageNurseriesCountryDialog;
      ImageView imageNurseriesCountryDialog = ViewBindings.findChildViewById(rootView, id);
      if (imageNurseriesCountryDialog == null) {
        break missingId;
      }

      return new DialogBoxNurseriesCountryBinding((LinearLayout) rootView, adView,
          buttonNurseriesCountryCancel, buttonNurseriesCountryProducts, buttonNurseriesCountryState,
          buttonNurseriesCountryVendor, imageNurseriesCountryDialog);
    }
    // Translates the integer ID into its resource name so the exception text identifies which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
