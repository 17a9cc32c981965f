/*
 * Binds the fragment_settings_code_pin layout, a LinearLayout root with nine required children: an
 * AdView, cancel and ok buttons, two CirclePinField inputs, a password EditText, a
 * TextInputLayout, a ProgressBar and a TextView. bind resolves them in declaration order and
 * builds the binding only after all nine are found; the first one missing stops binding with an
 * exception naming its id. inflate inflates the layout, optionally adds it to a parent, and then
 * calls bind.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.google.android.material.textfield.TextInputLayout;
import com.poovam.pinedittextfield.CirclePinField;
import com.melvilio.elzajeeldz.R;

public final class FragmentSettingsCodePinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once by the constructor, as are all public fields here, from a lookup that bind has
   * already null-checked.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final Button btnSettingsCodePinCancel;

  @NonNull
  public final Button btnSettingsCodePinOk;

  /**
   * The two CirclePinField fields are distinct views with distinct ids; bind resolves this one
   * first, so if both are missing the error names editSettingsCodePinNew.
   */
  @NonNull
  public final CirclePinField editSettingsCodePinNew;

  @NonNull
  public final CirclePinField editSettingsCodePinNewConfirmation;

  @NonNull
  public final EditText editSettingsPasswordCodePin;

  @NonNull
  public final TextInputLayout passwordLayoutCodePin;

  @NonNull
  public final ProgressBar progressBarSettingsCodePin;

  @NonNull
  public final TextView textSettingsCodePin;

  /**
   * Only bind calls this constructor; it stores its arguments without checking them.
   */
  private FragmentSettingsCodePinBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull Button btnSettingsCodePinCancel, @NonNull Button btnSettingsCodePinOk,
      @NonNull CirclePinField editSettingsCodePinNew,
      @NonNull CirclePinField editSettingsCodePinNewConfirmation,
      @NonNull EditText editSettingsPasswordCodePin,
      @NonNull TextInputLayout passwordLayoutCodePin,
      @NonNull ProgressBar progressBarSettingsCodePin, @NonNull TextView textSettingsCodePin) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnSettingsCodePinCancel = btnSettingsCodePinCancel;
    this.btnSettingsCodePinOk = btnSettingsCodePinOk;
    this.editSettingsCodePinNew = editSettingsCodePinNew;
    this.editSettingsCodePinNewConfirmation = editSettingsCodePinNewConfirmation;
    this.editSettingsPasswordCodePin = editSettingsPasswordCodePin;
    this.passwordLayoutCodePin = passwordLayoutCodePin;
    this.progressBarSettingsCodePin = progressBarSettingsCodePin;
    this.textSettingsCodePin = textSettingsCodePin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no parent, no attachment and no layout params
   * from a container.
   */
  @NonNull
  public static FragmentSettingsCodePinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsCodePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the returned view is the layout root; attaching, when asked,
    // happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings_code_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsCodePinBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup returning null breaks out of this block and skips the return; the code after the
    // block runs only on a miss.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnSettingsCodePinCancel;
      Button btnSettingsCodePinCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingsCodePinCancel == null) {
        break missingId;
      }

      id = R.id.btnSettingsCodePinOk;
      Button btnSettingsCodePinOk = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingsCodePinOk == null) {
        break missingId;
      }

      id = R.id.editSettingsCodePinNew;
      CirclePinField editSettingsCodePinNew = ViewBindings.findChildViewById(rootView, id);
      if (editSettingsCodePinNew == null) {
        break missingId;
      }

      id = R.id.editSettingsCodePinNewConfirmation;
      CirclePinField editSettingsCodePinNewConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (editSettingsCodePinNewConfirmation == null) {
        break missingId;
      }

      id = R.id.editSettingsPasswordCodePin;
      // Example: if the six views before this one are found and this EditText is not, id equals
      // R.id.editSettingsPasswordCodePin at the break, and the exception names it.
      EditText editSettingsPasswordCodePin = ViewBindings.findChildViewById(rootView, id);
      if (editSettingsPasswordCodePin == null) {
        break missingId;
      }

      id = R.id.passwordLayoutCodePin;
      TextInputLayout passwordLayoutCodePin = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayoutCodePin == null) {
        break missingId;
      }

      id = R.id.progressBarSettingsCodePin;
      ProgressBar progressBarSettingsCodePin = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSettingsCodePin == null) {
        break missingId;
      }

      id = R.id.textSettingsCodePin;
      TextView textSettingsCodePin = ViewBindings.findChildViewById(rootView, id);
      if (textSettingsCodePin == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another root type throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentSettingsCodePinBinding((LinearLayout) rootView, adView,
          btnSettingsCodePinCancel, btnSettingsCodePinOk, editSettingsCodePinNew,
          editSettingsCodePinNewConfirmation, editSettingsPasswordCodePin, passwordLayoutCodePin,
          progressBarSettingsCodePin, textSettingsCodePin);
    }
    // getResourceName rebuilds the package:id/entry name from the int id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
