/*
 * Gives typed access to a dialog layout whose root is a LinearLayout holding an AdView, two
 * Buttons, an EditText and an ImageView. Both inflate methods end in bind, which looks up every
 * child by ID and calls the private constructor only when all five are found. Every field is
 * final, so an instance keeps the same views for its whole life.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.melvilio.elzajeeldz.R;

public final class DialogBoxNewProductsServicesBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to LinearLayout, so a layout with another
   * root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Button buttonAddNewProductServices;

  @NonNull
  public final Button buttonCancelNewProductServices;

  @NonNull
  public final EditText editTextNewProductsServices;

  @NonNull
  public final ImageView imageNewProductsServices;

  private DialogBoxNewProductsServicesBinding(@NonNull LinearLayout rootView,
      @NonNull AdView adView, @NonNull Button buttonAddNewProductServices,
      @NonNull Button buttonCancelNewProductServices,
      @NonNull EditText editTextNewProductsServices,
      @NonNull ImageView imageNewProductsServices) {
    this.rootView = rootView;
    this.adView = adView;
    this.buttonAddNewProductServices = buttonAddNewProductServices;
    this.buttonCancelNewProductServices = buttonCancelNewProductServices;
    this.editTextNewProductsServices = editTextNewProductsServices;
    this.imageNewProductsServices = imageNewProductsServices;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and stays
   * unattached.
   */
  @NonNull
  public static DialogBoxNewProductsServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxNewProductsServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's LayoutParams from parent
    // without adding it yet.
    View root = inflater.inflate(R.layout.dialog_box_new_products_services, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoxNewProductsServicesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first
    // missing view in this order; with adView found but buttonAddNewProductServices absent, the
    // block exits at the second check.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.buttonAddNewProductServices;
      Button buttonAddNewProductServices = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddNewProductServices == null) {
        break missingId;
      }

      id = R.id.buttonCancelNewProductServices;
      Button buttonCancelNewProductServices = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelNewProductServices == null) {
        break missingId;
      }

      id = R.id.editTextNewProductsServices;
      EditText editTextNewProductsServices = ViewBindings.findChildViewById(rootView, id);
      if (editTextNewProductsServices == null) {
        break missingId;
      }

      id = R.id.imageNewProductsServices;
      ImageView imageNewProductsServices = ViewBindings.findChildViewById(rootView, id);
      if (imageNewProductsServices == null) {
        break missingId;
      }

      return new DialogBoxNewProductsServicesBinding((LinearLayout) rootView, adView,
          buttonAddNewProductServices, buttonCancelNewProductServices,
          editTextNewProductsServices, imageNewProductsServices);
    }
    // Converts the numeric ID left by the failing check into its resource name, so the exception
    // text names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
