/*
 * Binds the dialog_box_new_products_productor layout: its root LinearLayout, an AdView, two
 * Buttons, a TextView, an ImageView, two EditTexts and a Spinner, exposed as final fields. With
 * eight children this is the largest binding here. The inflate overloads inflate the layout and
 * then call bind, which is the only route to the private constructor. bind resolves the children
 * one by one in field order. It stops at the first null lookup and throws NullPointerException
 * naming that id, so a returned instance never has an unset field.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.melvilio.elzajeeldz.R;

public final class DialogBoxNewProductsProductorBinding implements ViewBinding {
  /**
   * The object bind was called with, cast to LinearLayout and returned by getRoot; the class
   * itself never changes it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Button btnAddNewProductsProducers;

  @NonNull
  public final Button btnCancelNewProductsProducers;

  /**
   * dateNewProductsProducers is bound as a plain TextView, not an EditText like the price and
   * quantity fields, so code reaching it through this field gets only TextView methods.
   */
  @NonNull
  public final TextView dateNewProductsProducers;

  @NonNull
  public final ImageView imageNewProductsProducers;

  @NonNull
  public final EditText priceNewProductsProducers;

  @NonNull
  public final EditText quantityNewProductsProducers;

  @NonNull
  public final Spinner spinnerNewProductsProducers;

  private DialogBoxNewProductsProductorBinding(@NonNull LinearLayout rootView,
      @NonNull AdView adView, @NonNull Button btnAddNewProductsProducers,
      @NonNull Button btnCancelNewProductsProducers, @NonNull TextView dateNewProductsProducers,
      @NonNull ImageView imageNewProductsProducers, @NonNull EditText priceNewProductsProducers,
      @NonNull EditText quantityNewProductsProducers, @NonNull Spinner spinnerNewProductsProducers) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnAddNewProductsProducers = btnAddNewProductsProducers;
    this.btnCancelNewProductsProducers = btnCancelNewProductsProducers;
    this.dateNewProductsProducers = dateNewProductsProducers;
    this.imageNewProductsProducers = imageNewProductsProducers;
    this.priceNewProductsProducers = priceNewProductsProducers;
    this.quantityNewProductsProducers = quantityNewProductsProducers;
    this.spinnerNewProductsProducers = spinnerNewProductsProducers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoxNewProductsProductorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root element's layout_ attributes are not turned into LayoutParams
    // here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxNewProductsProductorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that the returned view is the layout root, which bind casts.
    // The parent only supplies the LayoutParams type.
    View root = inflater.inflate(R.layout.dialog_box_new_products_productor, parent, false);
    if (attachToParent) {
      // addView attaches the root when asked; a null parent with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoxNewProductsProductorBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // Each step stores its id before the lookup so the failure path can report it. If adView and
      // spinnerNewProductsProducers are both missing, the message names adView and the later
      // lookups never run.
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnAddNewProductsProducers;
      Button btnAddNewProductsProducers = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewProductsProducers == null) {
        break missingId;
      }

      id = R.id.btnCancelNewProductsProducers;
      Button btnCancelNewProductsProducers = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelNewProductsProducers == null) {
        break missingId;
      }

      // The lookup is typed as TextView, so any view with this id that extends TextView satisfies
      // it.
      id = R.id.dateNewProductsProducers;
      TextView dateNewProductsProducers = ViewBindings.findChildViewById(rootView, id);
      if (dateNewProductsProducers == null) {
        break missingId;
      }

      id = R.id.imageNewProductsProducers;
      ImageView imageNewProductsProducers = ViewBindings.findChildViewById(rootView, id);
      if (imageNewProductsProducers == null) {
        break missingId;
      }

      id = R.id.priceNewProductsProducers;
      EditText priceNewProductsProducers = ViewBindings.findChildViewById(rootView, id);
      if (priceNewProductsProducers == null) {
        break missingId;
      }

      id = R.id.quantityNewProductsProducers;
      EditText quantityNewProductsProducers = ViewBindings.findChildViewById(rootView, id);
      if (quantityNewProductsProducers == null) {
        break missingId;
      }

      id = R.id.spinnerNewProductsProducers;
      Spinner spinnerNewProductsProducers = ViewBindings.findChildViewById(rootView, id);
      if (spinnerNewProductsProducers == null) {
        break missingId;
      }

      // Runs only after all eight lookups returned non-null views. A root that is not a
      // LinearLayout still fails here with ClassCastException.
      return new DialogBoxNewProductsProductorBinding((LinearLayout) rootView, adView,
          btnAddNewProductsProducers, btnCancelNewProductsProducers, dateNewProductsProducers,
          imageNewProductsProducers, priceNewProductsProducers, quantityNewProductsProducers,
          spinnerNewProductsProducers);
    }
    // id is the value from the step that broke out; getResourceName expands it to the full
    // resource name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
