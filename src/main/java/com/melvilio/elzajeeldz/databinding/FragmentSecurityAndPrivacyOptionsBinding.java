/*
 * Binds the security and privacy options layout: a LinearLayout root with a RadioGroup, three
 * RadioButtons and a Switch, all required. Inflation always runs through bind, which looks the
 * five views up by id one after another. It stops at the first view that is absent and reports its
 * resource name in a NullPointerException. A returned binding therefore holds every view, and
 * since the fields are final, callers can read them without null checks.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class FragmentSecurityAndPrivacyOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The group is bound on its own; bind does not check that the three buttons sit inside it.
   */
  @NonNull
  public final RadioGroup radioGroupSecurityAndPrivacyStatus;

  @NonNull
  public final RadioButton radioSecurityAndPrivacyStatusDrawing;

  @NonNull
  public final RadioButton radioSecurityAndPrivacyStatusPassword;

  @NonNull
  public final RadioButton radioSecurityAndPrivacyStatusPin;

  @NonNull
  public final Switch switchSecurityAndPrivacyStatus;

  private FragmentSecurityAndPrivacyOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup radioGroupSecurityAndPrivacyStatus,
      @NonNull RadioButton radioSecurityAndPrivacyStatusDrawing,
      @NonNull RadioButton radioSecurityAndPrivacyStatusPassword,
      @NonNull RadioButton radioSecurityAndPrivacyStatusPin,
      @NonNull Switch switchSecurityAndPrivacyStatus) {
    this.rootView = rootView;
    this.radioGroupSecurityAndPrivacyStatus = radioGroupSecurityAndPrivacyStatus;
    this.radioSecurityAndPrivacyStatusDrawing = radioSecurityAndPrivacyStatusDrawing;
    this.radioSecurityAndPrivacyStatusPassword = radioSecurityAndPrivacyStatusPassword;
    this.radioSecurityAndPrivacyStatusPin = radioSecurityAndPrivacyStatusPin;
    this.switchSecurityAndPrivacyStatus = switchSecurityAndPrivacyStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecurityAndPrivacyOptionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecurityAndPrivacyOptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only supplies layout params; the root is added below only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_security_and_privacy_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecurityAndPrivacyOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run group, drawing, password, PIN, switch. If several are missing, say the PIN
      // button and the switch, the message names the PIN button because it is checked first.
      id = R.id.radioGroupSecurityAndPrivacyStatus;
      RadioGroup radioGroupSecurityAndPrivacyStatus = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupSecurityAndPrivacyStatus == null) {
        break missingId;
      }

      id = R.id.radioSecurityAndPrivacyStatusDrawing;
      RadioButton radioSecurityAndPrivacyStatusDrawing = ViewBindings.findChildViewById(rootView, id);
      if (radioSecurityAndPrivacyStatusDrawing == null) {
        break missingId;
      }

      id = R.id.radioSecurityAndPrivacyStatusPassword;
      RadioButton radioSecurityAndPrivacyStatusPassword = ViewBindings.findChildViewById(rootView, id);
      if (radioSecurityAndPrivacyStatusPassword == null) {
        break missingId;
      }

      id = R.id.radioSecurityAndPrivacyStatusPin;
      RadioButton radioSecurityAndPrivacyStatusPin = ViewBindings.findChildViewById(rootView, id);
      if (radioSecurityAndPrivacyStatusPin == null) {
        break missingId;
      }

      id = R.id.switchSecurityAndPrivacyStatus;
      // findChildViewById is generic, so a view with this id that is not a Switch fails at this
      // assignment with ClassCastException.
      Switch switchSecurityAndPrivacyStatus = ViewBindings.findChildViewById(rootView, id);
      if (switchSecurityAndPrivacyStatus == null) {
        break missingId;
      }

      // All five views are non-null at this point; the root cast requires a LinearLayout.
      return new FragmentSecurityAndPrivacyOptionsBinding((LinearLayout) rootView,
          radioGroupSecurityAndPrivacyStatus, radioSecurityAndPrivacyStatusDrawing,
          radioSecurityAndPrivacyStatusPassword, radioSecurityAndPrivacyStatusPin,
          switchSecurityAndPrivacyStatus);
    }
    // id holds whichever of the five ids was assigned last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
