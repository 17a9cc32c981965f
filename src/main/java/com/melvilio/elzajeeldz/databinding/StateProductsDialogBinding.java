/*
 * Maps the state_products_dialog layout onto typed fields: an ad banner and three buttons. Every
 * construction path ends in bind. bind resolves the ids in a fixed order and stops at the first
 * one that is missing.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.melvilio.elzajeeldz.R;

public final class StateProductsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Button btnCancelDialogState;

  @NonNull
  public final Button btnSearchProductsState;

  @NonNull
  public final Button btnSearchSuppliersState;

  private StateProductsDialogBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull Button btnCancelDialogState, @NonNull Button btnSearchProductsState,
      @NonNull Button btnSearchSuppliersState) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnCancelDialogState = btnCancelDialogState;
    this.btnSearchProductsState = btnSearchProductsState;
    this.btnSearchSuppliersState = btnSearchSuppliersState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StateProductsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent; the result has no container layout params until the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StateProductsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false attach flag keeps the returned view the layout root; attaching then happens
    // through addView. That step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.state_products_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StateProductsDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnCancelDialogState;
      Button btnCancelDialogState = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelDialogState == null) {
        break missingId;
      }

      id = R.id.btnSearchProductsState;
      Button btnSearchProductsState = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchProductsState == null) {
        break missingId;
      }

      id = R.id.btnSearchSuppliersState;
      Button btnSearchSuppliersState = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchSuppliersState == null) {
        break missingId;
      }

      // Succeeds only when the layout's root element is a LinearLayout; otherwise the cast throws.
      return new StateProductsDialogBinding((LinearLayout) rootView, adView, btnCancelDialogState,
          btnSearchProductsState, btnSearchSuppliersState);
    }
    // Only a break reaches this point. If btnSearchSuppliersState is the missing view, the first
    // three lookups succeed and its resource name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
