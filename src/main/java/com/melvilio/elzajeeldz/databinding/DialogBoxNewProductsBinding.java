/*
 * Wraps the dialog_box_new_products layout, holding its root LinearLayout, an AdView, two Buttons
 * and an ImageView. Inflation through either inflate overload ends in bind. bind looks up each
 * child by id and builds the object only when all four are present. Otherwise it throws
 * NullPointerException naming the first missing id in lookup order. Unlike the other new-item
 * dialogs in this package, this layout has no input fields.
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

public final class DialogBoxNewProductsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Button buttonAddNewProduct;

  @NonNull
  public final Button buttonCancelNewProduct;

  @NonNull
  public final ImageView imageNewProducts;

  private DialogBoxNewProductsBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull Button buttonAddNewProduct, @NonNull Button buttonCancelNewProduct,
      @NonNull ImageView imageNewProducts) {
    this.rootView = rootView;
    this.adView = adView;
    this.buttonAddNewProduct = buttonAddNewProduct;
    this.buttonCancelNewProduct = buttonCancelNewProduct;
    this.imageNewProducts = imageNewProducts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoxNewProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes stay unapplied until the view is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxNewProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attachToRoot to false keeps the return value as the layout root, which bind needs,
    // while still letting the parent shape its LayoutParams.
    View root = inflater.inflate(R.layout.dialog_box_new_products, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoxNewProductsBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // Checks run in field order; with adView and imageNewProducts both missing, only adView is
      // reported.
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.buttonAddNewProduct;
      Button buttonAddNewProduct = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddNewProduct == null) {
        break missingId;
      }

      id = R.id.buttonCancelNewProduct;
      Button buttonCancelNewProduct = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelNewProduct == null) {
        break missingId;
      }

      id = R.id.imageNewProducts;
      ImageView imageNewProducts = ViewBindings.findChildViewById(rootView, id);
      if (imageNewProducts == null) {
        break missingId;
      }

      // Built only after all four lookups succeed; a non-LinearLayout root throws
      // ClassCastException here.
      return new DialogBoxNewProductsBinding((LinearLayout) rootView, adView, buttonAddNewProduct,
          buttonCancelNewProduct, imageNewProducts);
    }
    // Uses the id from the failed step to build the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
