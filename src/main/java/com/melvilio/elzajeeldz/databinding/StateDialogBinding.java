/*
 * Binds the state_dialog layout to typed fields: an ad banner, three buttons and an image. Callers
 * inflate the layout here or hand an inflated root to bind. bind checks every required id before
 * building the object, so a binding never holds a null view.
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

public final class StateDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Button btnCancelStat;

  @NonNull
  public final Button btnGoToCity;

  @NonNull
  public final Button btnProductState;

  @NonNull
  public final ImageView imageStateDialog;

  private StateDialogBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull Button btnCancelStat, @NonNull Button btnGoToCity,
      @NonNull Button btnProductState, @NonNull ImageView imageStateDialog) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnCancelStat = btnCancelStat;
    this.btnGoToCity = btnGoToCity;
    this.btnProductState = btnProductState;
    this.imageStateDialog = imageStateDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching; the caller adds getRoot to a container or dialog
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here because inflating with attach true would return the parent rather
    // than the layout root. The parent is used only for layout params and is added to by hand
    // afterwards. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.state_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StateDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnCancelStat;
      Button btnCancelStat = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelStat == null) {
        break missingId;
      }

      id = R.id.btnGoToCity;
      Button btnGoToCity = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToCity == null) {
        break missingId;
      }

      id = R.id.btnProductState;
      Button btnProductState = ViewBindings.findChildViewById(rootView, id);
      if (btnProductState == null) {
        break missingId;
      }

      id = R.id.imageStateDialog;
      ImageView imageStateDialog = ViewBindings.findChildViewById(rootView, id);
      if (imageStateDialog == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a LinearLayout.
      return new StateDialogBinding((LinearLayout) rootView, adView, btnCancelStat, btnGoToCity,
          btnProductState, imageStateDialog);
    }
    // id keeps the value of the lookup that failed. If only btnProductState is absent, adView,
    // btnCancelStat and btnGoToCity are found first and btnProductState's resource name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
