/*
 * Wraps the price_dialog layout in a typed holder for its root and seven named child views. Either
 * inflate overload builds the view tree and passes it to bind. bind finds each child by ID and
 * throws as soon as one is absent, so a returned holder never has a null field. Every field is set
 * once in the private constructor and never reassigned, and holding the binding keeps the whole
 * view tree reachable.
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

public final class PriceDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Button btnAddList;

  @NonNull
  public final Button btnCancelList;

  @NonNull
  public final ImageView imageList;

  @NonNull
  public final EditText priceList;

  @NonNull
  public final Spinner spinnerList;

  @NonNull
  public final Spinner spinnerStatusList;

  private PriceDialogBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull Button btnAddList, @NonNull Button btnCancelList, @NonNull ImageView imageList,
      @NonNull EditText priceList, @NonNull Spinner spinnerList,
      @NonNull Spinner spinnerStatusList) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnAddList = btnAddList;
    this.btnCancelList = btnCancelList;
    this.imageList = imageList;
    this.priceList = priceList;
    this.spinnerList = spinnerList;
    this.spinnerStatusList = spinnerStatusList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and does not attach, so the root's layout parameters are not resolved
    // against any container; use the three-argument form when the target parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout's own root, which bind
    // needs; attaching is done by hand next. Passing attachToParent true with a null parent fails
    // at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.price_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first ID that was not found,
    // in the order adView, btnAddList, btnCancelList and onward. The exception below names only
    // that ID, even if later views are also missing.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnAddList;
      Button btnAddList = ViewBindings.findChildViewById(rootView, id);
      if (btnAddList == null) {
        break missingId;
      }

      id = R.id.btnCancelList;
      Button btnCancelList = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelList == null) {
        break missingId;
      }

      id = R.id.imageList;
      ImageView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.priceList;
      EditText priceList = ViewBindings.findChildViewById(rootView, id);
      if (priceList == null) {
        break missingId;
      }

      id = R.id.spinnerList;
      Spinner spinnerList = ViewBindings.findChildViewById(rootView, id);
      if (spinnerList == null) {
        break missingId;
      }

      id = R.id.spinnerStatusList;
      Spinner spinnerStatusList = ViewBindings.findChildViewById(rootView, id);
      if (spinnerStatusList == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, so a root that is not a
      // LinearLayout throws ClassCastException here instead of the missing-view error.
      return new PriceDialogBinding((LinearLayout) rootView, adView, btnAddList, btnCancelList,
          imageList, priceList, spinnerList, spinnerStatusList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
