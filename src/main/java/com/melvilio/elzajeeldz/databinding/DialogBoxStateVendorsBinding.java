/*
 * Maps the state vendors dialog layout to typed fields: an ad banner, an image and three buttons
 * for cancel, going to the city vendors and the state vendor, all in a LinearLayout root. Either
 * inflate overload creates the views from the layout and calls bind. bind checks the five children
 * in order and either returns a binding with every field set or throws a NullPointerException
 * naming the first absent id. The private constructor only stores what bind found.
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

public final class DialogBoxStateVendorsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Button btnCancelStateVendor;

  @NonNull
  public final Button btnGoToCityVendor;

  @NonNull
  public final Button btnVendorState;

  @NonNull
  public final ImageView imageStateVendorDialog;

  private DialogBoxStateVendorsBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull Button btnCancelStateVendor, @NonNull Button btnGoToCityVendor,
      @NonNull Button btnVendorState, @NonNull ImageView imageStateVendorDialog) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnCancelStateVendor = btnCancelStateVendor;
    this.btnGoToCityVendor = btnGoToCityVendor;
    this.btnVendorState = btnVendorState;
    this.imageStateVendorDialog = imageStateVendorDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoxStateVendorsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root gets no container LayoutParams and is not added to any view
    // group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxStateVendorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of the flag, so a given parent only supplies LayoutParams.
    // addView then attaches explicitly, and attachToParent true with a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_box_state_vendors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoxStateVendorsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Any failed lookup breaks out here, leaving id set to the view that could not be found.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnCancelStateVendor;
      Button btnCancelStateVendor = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelStateVendor == null) {
        break missingId;
      }

      id = R.id.btnGoToCityVendor;
      Button btnGoToCityVendor = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToCityVendor == null) {
        break missingId;
      }

      id = R.id.btnVendorState;
      Button btnVendorState = ViewBindings.findChildViewById(rootView, id);
      if (btnVendorState == null) {
        break missingId;
      }

      id = R.id.imageStateVendorDialog;
      ImageView imageStateVendorDialog = ViewBindings.findChildViewById(rootView, id);
      if (imageStateVendorDialog == null) {
        break missingId;
      }

      // Reached only if all five views exist; throws ClassCastException if the layout's root
      // element is not a LinearLayout.
      return new DialogBoxStateVendorsBinding((LinearLayout) rootView, adView,
          btnCancelStateVendor, btnGoToCityVendor, btnVendorState, imageStateVendorDialog);
    }
    // Because adView is looked up first, a layout with no ad banner reports adView even if other
    // ids are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
