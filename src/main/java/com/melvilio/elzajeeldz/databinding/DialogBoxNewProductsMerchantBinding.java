/*
 * Binds the dialog_box_new_products_merchant layout: its root LinearLayout, an AdView, two
 * Buttons, an ImageView, two EditTexts and a Spinner, all exposed as final fields. The two inflate
 * overloads inflate the layout and pass its root to bind. bind is the only caller of the private
 * constructor, so every instance has all seven children. bind checks children one by one in a
 * fixed order. If one is absent, it throws NullPointerException carrying that child's full
 * resource name, and the remaining ids are never looked up.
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

public final class DialogBoxNewProductsMerchantBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, typed as LinearLayout, and is handed back by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Button btnAddNewProductsMerchant;

  @NonNull
  public final Button btnCancelNewProductsMerchant;

  @NonNull
  public final ImageView imageNewProductsMerchant;

  /**
   * priceNewProductsMerchant and quantityNewProductsMerchant are EditText fields; this class only
   * holds them and does not read, validate or convert what they contain.
   */
  @NonNull
  public final EditText priceNewProductsMerchant;

  @NonNull
  public final EditText quantityNewProductsMerchant;

  @NonNull
  public final Spinner spinnerNewProductsMerchant;

  private DialogBoxNewProductsMerchantBinding(@NonNull LinearLayout rootView,
      @NonNull AdView adView, @NonNull Button btnAddNewProductsMerchant,
      @NonNull Button btnCancelNewProductsMerchant, @NonNull ImageView imageNewProductsMerchant,
      @NonNull EditText priceNewProductsMerchant, @NonNull EditText quantityNewProductsMerchant,
      @NonNull Spinner spinnerNewProductsMerchant) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnAddNewProductsMerchant = btnAddNewProductsMerchant;
    this.btnCancelNewProductsMerchant = btnCancelNewProductsMerchant;
    this.imageNewProductsMerchant = imageNewProductsMerchant;
    this.priceNewProductsMerchant = priceNewProductsMerchant;
    this.quantityNewProductsMerchant = quantityNewProductsMerchant;
    this.spinnerNewProductsMerchant = spinnerNewProductsMerchant;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoxNewProductsMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root's layout_ attributes are not
    // applied yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxNewProductsMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so inflate returns the layout root rather than the parent;
    // the parent is passed only to create matching LayoutParams.
    View root = inflater.inflate(R.layout.dialog_box_new_products_merchant, parent, false);
    if (attachToParent) {
      // Attaching happens here instead of inside inflate; a true flag with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoxNewProductsMerchantBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // Seven lookups follow, each assigning id first so the failure path knows which child was
      // missing. For example, if only priceNewProductsMerchant is absent, the first four checks
      // pass, the fifth breaks out, and the message names priceNewProductsMerchant.
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnAddNewProductsMerchant;
      Button btnAddNewProductsMerchant = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewProductsMerchant == null) {
        break missingId;
      }

      id = R.id.btnCancelNewProductsMerchant;
      Button btnCancelNewProductsMerchant = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelNewProductsMerchant == null) {
        break missingId;
      }

      id = R.id.imageNewProductsMerchant;
      ImageView imageNewProductsMerchant = ViewBindings.findChildViewById(rootView, id);
      if (imageNewProductsMerchant == null) {
        break missingId;
      }

      id = R.id.priceNewProductsMerchant;
      EditText priceNewProductsMerchant = ViewBindings.findChildViewById(rootView, id);
      if (priceNewProductsMerchant == null) {
        break missingId;
      }

      id = R.id.quantityNewProductsMerchant;
      EditText quantityNewProductsMerchant = ViewBindings.findChildViewById(rootView, id);
      if (quantityNewProductsMerchant == null) {
        break missingId;
      }

      // Last check: reaching the constructor below needs this Spinner as well as all earlier
      // children.
      id = R.id.spinnerNewProductsMerchant;
      Spinner spinnerNewProductsMerchant = ViewBindings.findChildViewById(rootView, id);
      if (spinnerNewProductsMerchant == null) {
        break missingId;
      }

      // The LinearLayout cast is applied only after every child is found, so a root of another
      // type gives ClassCastException rather than the missing-view message.
      return new DialogBoxNewProductsMerchantBinding((LinearLayout) rootView, adView,
          btnAddNewProductsMerchant, btnCancelNewProductsMerchant, imageNewProductsMerchant,
          priceNewProductsMerchant, quantityNewProductsMerchant, spinnerNewProductsMerchant);
    }
    // getResourceName turns the failing id into its package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
