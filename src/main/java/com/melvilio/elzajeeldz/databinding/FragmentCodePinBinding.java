/*
 * Wraps the fragment_code_pin layout, whose root is a LinearLayout, and exposes five of its views
 * as final fields: an AdView, a Button, a CirclePinField, an ImageView and a ProgressBar. The
 * inflate overloads inflate the layout and pass the result to bind. bind looks the five views up
 * in order and builds the binding only when all of them exist, so no field is ever null.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.poovam.pinedittextfield.CirclePinField;
import com.melvilio.elzajeeldz.R;

public final class FragmentCodePinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Button buttonCodePin;

  @NonNull
  public final CirclePinField editSettingsCodePin;

  @NonNull
  public final ImageView imageCodePin;

  @NonNull
  public final ProgressBar progressBarCodePin;

  private FragmentCodePinBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull Button buttonCodePin, @NonNull CirclePinField editSettingsCodePin,
      @NonNull ImageView imageCodePin, @NonNull ProgressBar progressBarCodePin) {
    this.rootView = rootView;
    this.adView = adView;
    this.buttonCodePin = buttonCodePin;
    this.editSettingsCodePin = editSettingsCodePin;
    this.imageCodePin = imageCodePin;
    this.progressBarCodePin = progressBarCodePin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCodePinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCodePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent only provides layout parameters, and the
    // explicit addView below runs only when the caller asks for it.
    View root = inflater.inflate(R.layout.fragment_code_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCodePinBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the first null breaks out, so only one missing view is ever
    // reported; with both the AdView and the Button absent, the error names adView.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.buttonCodePin;
      Button buttonCodePin = ViewBindings.findChildViewById(rootView, id);
      if (buttonCodePin == null) {
        break missingId;
      }

      id = R.id.editSettingsCodePin;
      CirclePinField editSettingsCodePin = ViewBindings.findChildViewById(rootView, id);
      if (editSettingsCodePin == null) {
        break missingId;
      }

      id = R.id.imageCodePin;
      ImageView imageCodePin = ViewBindings.findChildViewById(rootView, id);
      if (imageCodePin == null) {
        break missingId;
      }

      id = R.id.progressBarCodePin;
      ProgressBar progressBarCodePin = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCodePin == null) {
        break missingId;
      }

      // All five views were found; the cast throws ClassCastException if rootView is not a
      // LinearLayout.
      return new FragmentCodePinBinding((LinearLayout) rootView, adView, buttonCodePin,
          editSettingsCodePin, imageCodePin, progressBarCodePin);
    }
    // getResourceName renders the id as package:type/name, for example
    // com.melvilio.elzajeeldz:id/progressBarCodePin when the ProgressBar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
