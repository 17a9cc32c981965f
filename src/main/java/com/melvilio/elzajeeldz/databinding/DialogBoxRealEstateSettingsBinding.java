/*
 * Wraps the real estate settings dialog layout: an ad banner and three buttons for cancel, option
 * and setting, under a LinearLayout root. Inflation and binding are split: the inflate overloads
 * produce the view tree, and bind turns it into an instance. bind fetches the four children in a
 * fixed order and throws at the first id it cannot find, which leaves the private constructor
 * reachable only with a full set of non-null views.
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

public final class DialogBoxRealEstateSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Button buttonRealEstateCancelDialogBox;

  @NonNull
  public final Button buttonRealEstateOptionDialogBox;

  @NonNull
  public final Button buttonRealEstateSettingDialogBox;

  private DialogBoxRealEstateSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull AdView adView, @NonNull Button buttonRealEstateCancelDialogBox,
      @NonNull Button buttonRealEstateOptionDialogBox,
      @NonNull Button buttonRealEstateSettingDialogBox) {
    this.rootView = rootView;
    this.adView = adView;
    this.buttonRealEstateCancelDialogBox = buttonRealEstateCancelDialogBox;
    this.buttonRealEstateOptionDialogBox = buttonRealEstateOptionDialogBox;
    this.buttonRealEstateSettingDialogBox = buttonRealEstateSettingDialogBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoxRealEstateSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given LayoutParams from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxRealEstateSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false, so the parent only provides LayoutParams. Attaching
    // happens through addView, which throws a NullPointerException when attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.dialog_box_real_estate_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoxRealEstateSettingsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Lookups run in the order adView, cancel, option, setting; the id of the first one that
    // returns null is the one carried to the error path.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.buttonRealEstateCancelDialogBox;
      Button buttonRealEstateCancelDialogBox = ViewBindings.findChildViewById(rootView, id);
      if (buttonRealEstateCancelDialogBox == null) {
        break missingId;
      }

      id = R.id.buttonRealEstateOptionDialogBox;
      Button buttonRealEstateOptionDialogBox = ViewBindings.findChildViewById(rootView, id);
      if (buttonRealEstateOptionDialogBox == null) {
        break missingId;
      }

      id = R.id.buttonRealEstateSettingDialogBox;
      Button buttonRealEstateSettingDialogBox = ViewBindings.findChildViewById(rootView, id);
      if (buttonRealEstateSettingDialogBox == null) {
        break missingId;
      }

      // The cast to LinearLayout assumes the layout's root element type and throws
      // ClassCastException otherwise.
      return new DialogBoxRealEstateSettingsBinding((LinearLayout) rootView, adView,
          buttonRealEstateCancelDialogBox, buttonRealEstateOptionDialogBox,
          buttonRealEstateSettingDialogBox);
    }
    // Example: with the option and setting buttons both absent, the message names
    // buttonRealEstateOptionDialogBox, because its lookup comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
