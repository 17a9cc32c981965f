/*
 * Gives typed access to a dialog layout whose root is a LinearLayout holding an AdView, three
 * Buttons and an ImageView. Inflation goes through the three-argument inflate, which hands the
 * tree to bind; bind looks up the five children and calls the private constructor only when all of
 * them are present. getRoot returns the root view to place in a dialog or container.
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

public final class DialogBoxNurseriesCityBinding implements ViewBinding {
  /**
   * bind casts the view it receives to this type, so a different root class fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Button buttonNurseriesCityCancel;

  @NonNull
  public final Button buttonNurseriesCityProducts;

  @NonNull
  public final Button buttonNurseriesCityVendor;

  @NonNull
  public final ImageView imageNurseriesCityDialog;

  /**
   * Called only by bind after its null checks, so none of the public fields can be null.
   */
  private DialogBoxNurseriesCityBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull Button buttonNurseriesCityCancel, @NonNull Button buttonNurseriesCityProducts,
      @NonNull Button buttonNurseriesCityVendor, @NonNull ImageView imageNurseriesCityDialog) {
    this.rootView = rootView;
    this.adView = adView;
    this.buttonNurseriesCityCancel = buttonNurseriesCityCancel;
    this.buttonNurseriesCityProducts = buttonNurseriesCityProducts;
    this.buttonNurseriesCityVendor = buttonNurseriesCityVendor;
    this.imageNurseriesCityDialog = imageNurseriesCityDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without parent-derived LayoutParams.
   */
  @NonNull
  public static DialogBoxNurseriesCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxNurseriesCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with false gives the root LayoutParams that match parent while leaving the
    // attach decision to the next step.
    View root = inflater.inflate(R.layout.dialog_box_nurseries_city, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoxNurseriesCityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so at a break it holds the first missing ID in this
    // sequence; if adView and the cancel button exist but buttonNurseriesCityProducts does not,
    // the third check breaks out.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.buttonNurseriesCityCancel;
      Button buttonNurseriesCityCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonNurseriesCityCancel == null) {
        break missingId;
      }

      id = R.id.buttonNurseriesCityProducts;
      Button buttonNurseriesCityProducts = ViewBindings.findChildViewById(rootView, id);
      if (buttonNurseriesCityProducts == null) {
        break missingId;
      }

      id = R.id.buttonNurseriesCityVendor;
      Button buttonNurseriesCityVendor = ViewBindings.findChildViewById(rootView, id);
      if (buttonNurseriesCityVendor == null) {
        break missingId;
      }

      id = R.id.imageNurseriesCityDialog;
      ImageView imageNurseriesCityDialog = ViewBindings.findChildViewById(rootView, id);
      if (imageNurseriesCityDialog == null) {
        break missingId;
      }

      return new DialogBoxNurseriesCityBinding((LinearLayout) rootView, adView,
          buttonNurseriesCityCancel, buttonNurseriesCityProducts, buttonNurseriesCityVendor,
          imageNurseriesCityDialog);
    }
    // Resolves the leftover ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
