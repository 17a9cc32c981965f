/*
 * Gives typed access to a dialog layout whose root is a LinearLayout holding an AdView, four
 * Buttons and an ImageView. The one-argument inflate forwards with a null parent; the
 * three-argument inflate inflates the layout, optionally attaches it and passes the tree to bind.
 * bind resolves the six children in a fixed order and only then calls the private constructor, so
 * a fully built instance never holds a null view.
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

public final class DialogBoxNurseriesStateBinding implements ViewBinding {
  /**
   * Exposed by getRoot; because bind casts to LinearLayout, a different root class raises
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Button buttonNurseriesStateCancel;

  @NonNull
  public final Button buttonNurseriesStateCity;

  @NonNull
  public final Button buttonNurseriesStateProducts;

  @NonNull
  public final Button buttonNurseriesStateVendor;

  @NonNull
  public final ImageView imageNurseriesStateVendorDialog;

  private DialogBoxNurseriesStateBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull Button buttonNurseriesStateCancel, @NonNull Button buttonNurseriesStateCity,
      @NonNull Button buttonNurseriesStateProducts, @NonNull Button buttonNurseriesStateVendor,
      @NonNull ImageView imageNurseriesStateVendorDialog) {
    this.rootView = rootView;
    this.adView = adView;
    this.buttonNurseriesStateCancel = buttonNurseriesStateCancel;
    this.buttonNurseriesStateCity = buttonNurseriesStateCity;
    this.buttonNurseriesStateProducts = buttonNurseriesStateProducts;
    this.buttonNurseriesStateVendor = buttonNurseriesStateVendor;
    this.imageNurseriesStateVendorDialog = imageNurseriesStateVendorDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means no container LayoutParams and no attachment.
   */
  @NonNull
  public static DialogBoxNurseriesStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxNurseriesStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent over with false gives the root LayoutParams from parent while attaching is
    // decided below.
    View root = inflater.inflate(R.layout.dialog_box_nurseries_state, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoxNurseriesStateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID in id, so a break reports the earliest missing view in this
    // sequence; if only imageNurseriesStateVendorDialog is absent, all five earlier checks pass
    // and the sixth breaks out.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.buttonNurseriesStateCancel;
      Button buttonNurseriesStateCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonNurseriesStateCancel == null) {
        break missingId;
      }

      id = R.id.buttonNurseriesStateCity;
      Button buttonNurseriesStateCity = ViewBindings.findChildViewById(rootView, id);
      if (buttonNurseriesStateCity == null) {
        break missingId;
      }

      id = R.id.buttonNurseriesStateProducts;
      Button buttonNurseriesStateProducts = ViewBindings.findChildViewById(rootView, id);
      if (buttonNurseriesStateProducts == null) {
        break missingId;
      }

      id = R.id.buttonNurseriesStateVendor;
      Button buttonNurseriesStateVendor = ViewBindings.findChildViewById(rootView, id);
      if (buttonNurseriesStateVendor == null) {
        break missingId;
      }

      id = R.id.imageNurseriesStateVendorDialog;
      ImageView imageNurseriesStateVendorDialog = ViewBindings.findChildViewById(rootView, id);
      if (imageNurseriesStateVendorDialog == null) {
        break missingId;
      }

      return new DialogBoxNurseriesStateBinding((LinearLayout) rootView, adView,
          buttonNurseriesStateCancel, buttonNurseriesStateCity, buttonNurseriesStateProducts,
          buttonNurseriesStateVendor, imageNurseriesStateVendorDialog);
    }
    // Looks up the resource name for the numeric ID so the thrown message names the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
