/*
 * Binds the fragment_guarantor_confirm_communication layout: a LinearLayout root holding an
 * AdView, two CirclePinField inputs and two TextViews. Inflation goes through the three-argument
 * inflate, which hands the root to bind. bind looks up the five children in a fixed order and
 * builds the instance only when all are found; otherwise it throws a NullPointerException naming
 * the first absent id.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.poovam.pinedittextfield.CirclePinField;
import com.melvilio.elzajeeldz.R;

public final class FragmentGuarantorConfirmCommunicationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final CirclePinField editGuarantorConfirmCodePhone;

  @NonNull
  public final CirclePinField editGuarantorConfirmCodePin;

  @NonNull
  public final TextView textGuarantorConfirmCodePhone;

  @NonNull
  public final TextView textGuarantorConfirmCodePin;

  private FragmentGuarantorConfirmCommunicationBinding(@NonNull LinearLayout rootView,
      @NonNull AdView adView, @NonNull CirclePinField editGuarantorConfirmCodePhone,
      @NonNull CirclePinField editGuarantorConfirmCodePin,
      @NonNull TextView textGuarantorConfirmCodePhone,
      @NonNull TextView textGuarantorConfirmCodePin) {
    this.rootView = rootView;
    this.adView = adView;
    this.editGuarantorConfirmCodePhone = editGuarantorConfirmCodePhone;
    this.editGuarantorConfirmCodePin = editGuarantorConfirmCodePin;
    this.textGuarantorConfirmCodePhone = textGuarantorConfirmCodePhone;
    this.textGuarantorConfirmCodePin = textGuarantorConfirmCodePin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuarantorConfirmCommunicationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent LayoutParams; use the other overload to size it
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuarantorConfirmCommunicationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root itself, which bind needs; a
    // parent passed in only contributes LayoutParams.
    View root = inflater.inflate(R.layout.fragment_guarantor_confirm_communication, parent, false);
    // Attaching by hand gives the same tree as attachToRoot true while keeping root as the bound
    // view; parent must be non-null when this flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuarantorConfirmCommunicationBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on break it holds the id that returned null. adView
    // is checked first, so a layout lacking both adView and a pin field reports adView.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.editGuarantorConfirmCodePhone;
      CirclePinField editGuarantorConfirmCodePhone = ViewBindings.findChildViewById(rootView, id);
      if (editGuarantorConfirmCodePhone == null) {
        break missingId;
      }

      id = R.id.editGuarantorConfirmCodePin;
      CirclePinField editGuarantorConfirmCodePin = ViewBindings.findChildViewById(rootView, id);
      if (editGuarantorConfirmCodePin == null) {
        break missingId;
      }

      id = R.id.textGuarantorConfirmCodePhone;
      TextView textGuarantorConfirmCodePhone = ViewBindings.findChildViewById(rootView, id);
      if (textGuarantorConfirmCodePhone == null) {
        break missingId;
      }

      id = R.id.textGuarantorConfirmCodePin;
      TextView textGuarantorConfirmCodePin = ViewBindings.findChildViewById(rootView, id);
      if (textGuarantorConfirmCodePin == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentGuarantorConfirmCommunicationBinding((LinearLayout) rootView, adView,
          editGuarantorConfirmCodePhone, editGuarantorConfirmCodePin, textGuarantorConfirmCodePhone,
          textGuarantorConfirmCodePin);
    }
    // getResourceName gives the package-qualified name, such as
    // com.melvilio.elzajeeldz:id/textGuarantorConfirmCodePin, which is appended to the fixed
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
