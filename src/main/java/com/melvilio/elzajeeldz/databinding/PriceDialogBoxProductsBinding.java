/*
 * Binds the price_dialog_box_products layout to a holder exposing its LinearLayout root and seven
 * children: an ad view, two buttons, an image, two text inputs and a spinner. The inflate
 * overloads create the tree, and bind resolves every child by ID in a fixed order, giving up at
 * the first miss. The resulting fields are final and non-null, so callers read them directly
 * instead of searching the tree again.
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

public final class PriceDialogBoxProductsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Button btnAddListProductsAdd;

  @NonNull
  public final Button btnCancelListProductsAdd;

  @NonNull
  public final ImageView imageListProductsAdd;

  @NonNull
  public final EditText priceListProductsAdd;

  @NonNull
  public final EditText quantityListProductsAdd;

  @NonNull
  public final Spinner spinnerListProductsAdd;

  private PriceDialogBoxProductsBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull Button btnAddListProductsAdd, @NonNull Button btnCancelListProductsAdd,
      @NonNull ImageView imageListProductsAdd, @NonNull EditText priceListProductsAdd,
      @NonNull EditText quantityListProductsAdd, @NonNull Spinner spinnerListProductsAdd) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnAddListProductsAdd = btnAddListProductsAdd;
    this.btnCancelListProductsAdd = btnCancelListProductsAdd;
    this.imageListProductsAdd = imageListProductsAdd;
    this.priceListProductsAdd = priceListProductsAdd;
    this.quantityListProductsAdd = quantityListProductsAdd;
    this.spinnerListProductsAdd = spinnerListProductsAdd;
  }

  /**
   * Returns the same object handed to bind, typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceDialogBoxProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the root then carries no layout
    // parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceDialogBoxProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from returning the parent instead of the layout root,
    // which bind needs. Attachment is done manually when requested, and a null parent with
    // attachToParent true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.price_dialog_box_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceDialogBoxProductsBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is overwritten with the ID being looked up. A failed lookup breaks
    // out with id still pointing at that view. For example, if priceListProductsAdd is missing,
    // the message names that ID, and the quantity and spinner lookups never run.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnAddListProductsAdd;
      Button btnAddListProductsAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAddListProductsAdd == null) {
        break missingId;
      }

      id = R.id.btnCancelListProductsAdd;
      Button btnCancelListProductsAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelListProductsAdd == null) {
        break missingId;
      }

      id = R.id.imageListProductsAdd;
      ImageView imageListProductsAdd = ViewBindings.findChildViewById(rootView, id);
      if (imageListProductsAdd == null) {
        break missingId;
      }

      id = R.id.priceListProductsAdd;
      EditText priceListProductsAdd = ViewBindings.findChildViewById(rootView, id);
      if (priceListProductsAdd == null) {
        break missingId;
      }

      id = R.id.quantityListProductsAdd;
      EditText quantityListProductsAdd = ViewBindings.findChildViewById(rootView, id);
      if (quantityListProductsAdd == null) {
        break missingId;
      }

      id = R.id.spinnerListProductsAdd;
      Spinner spinnerListProductsAdd = ViewBindings.findChildViewById(rootView, id);
      if (spinnerListProductsAdd == null) {
        break missingId;
      }

      // Casting the root is the last step, so a layout whose root is not a LinearLayout surfaces
      // as ClassCastException rather than as a missing-view error.
      return new PriceDialogBoxProductsBinding((LinearLayout) rootView, adView,
          btnAddListProductsAdd, btnCancelListProductsAdd, imageListProductsAdd,
          priceListProductsAdd, quantityListProductsAdd, spinnerListProductsAdd);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
