/*
 * Binds the fragment_settings_password layout, whose root is a LinearLayout, to typed fields for
 * eleven child views: an AdView, two buttons, three EditTexts with their three TextInputLayout
 * wrappers, a progress bar and a text view. Either inflate overload leads to bind, which looks up
 * every child by id in a fixed order. An instance is built only when all eleven are found, so
 * every public field refers into the same inflated tree and none is null.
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
import com.melvilio.elzajeeldz.R;

public final class FragmentSettingsPasswordBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a LinearLayout, so callers get the concrete root type
   * without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Button btnSettingsPasswordCancel;

  @NonNull
  public final Button btnSettingsPasswordOk;

  @NonNull
  public final EditText editSettingsPasswordNew;

  @NonNull
  public final EditText editSettingsPasswordNewConfirmation;

  @NonNull
  public final EditText editSettingsPasswordOld;

  @NonNull
  public final TextInputLayout passwordLayoutNew;

  @NonNull
  public final TextInputLayout passwordLayoutNewConfirmation;

  @NonNull
  public final TextInputLayout passwordLayoutOld;

  @NonNull
  public final ProgressBar progressBarSettingsPassword;

  @NonNull
  public final TextView textViewSettingsPassword;

  /**
   * The constructor is private, so every instance comes from bind after each view has been found
   * non-null.
   */
  private FragmentSettingsPasswordBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull Button btnSettingsPasswordCancel, @NonNull Button btnSettingsPasswordOk,
      @NonNull EditText editSettingsPasswordNew, @NonNull EditText editSettingsPasswordNewConfirmation,
      @NonNull EditText editSettingsPasswordOld, @NonNull TextInputLayout passwordLayoutNew,
      @NonNull TextInputLayout passwordLayoutNewConfirmation,
      @NonNull TextInputLayout passwordLayoutOld, @NonNull ProgressBar progressBarSettingsPassword,
      @NonNull TextView textViewSettingsPassword) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnSettingsPasswordCancel = btnSettingsPasswordCancel;
    this.btnSettingsPasswordOk = btnSettingsPasswordOk;
    this.editSettingsPasswordNew = editSettingsPasswordNew;
    this.editSettingsPasswordNewConfirmation = editSettingsPasswordNewConfirmation;
    this.editSettingsPasswordOld = editSettingsPasswordOld;
    this.passwordLayoutNew = passwordLayoutNew;
    this.passwordLayoutNewConfirmation = passwordLayoutNewConfirmation;
    this.passwordLayoutOld = passwordLayoutOld;
    this.progressBarSettingsPassword = progressBarSettingsPassword;
    this.textViewSettingsPassword = textViewSettingsPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container. Use the
    // three-argument form when the view's eventual parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so attaching is done explicitly below and
    // always comes before bind. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_settings_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, so only the first absent view is reported. For example, if both
    // btnSettingsPasswordOk and textViewSettingsPassword are missing, id still holds
    // R.id.btnSettingsPasswordOk when the block is left.
    missingId: {
      id = R.id.adView;
      // findChildViewById returns null when no view under rootView has the id. Its generic result
      // is assigned straight to the declared type, so a view with the right id but another class
      // fails with ClassCastException rather than the missing-view message.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnSettingsPasswordCancel;
      Button btnSettingsPasswordCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingsPasswordCancel == null) {
        break missingId;
      }

      id = R.id.btnSettingsPasswordOk;
      Button btnSettingsPasswordOk = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingsPasswordOk == null) {
        break missingId;
      }

      id = R.id.editSettingsPasswordNew;
      EditText editSettingsPasswordNew = ViewBindings.findChildViewById(rootView, id);
      if (editSettingsPasswordNew == null) {
        break missingId;
      }

      id = R.id.editSettingsPasswordNewConfirmation;
      EditText editSettingsPasswordNewConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (editSettingsPasswordNewConfirmation == null) {
        break missingId;
      }

      id = R.id.editSettingsPasswordOld;
      EditText editSettingsPasswordOld = ViewBindings.findChildViewById(rootView, id);
      if (editSettingsPasswordOld == null) {
        break missingId;
      }

      id = R.id.passwordLayoutNew;
      TextInputLayout passwordLayoutNew = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayoutNew == null) {
        break missingId;
      }

      id = R.id.passwordLayoutNewConfirmation;
      TextInputLayout passwordLayoutNewConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayoutNewConfirmation == null) {
        break missingId;
      }

      id = R.id.passwordLayoutOld;
      TextInputLayout passwordLayoutOld = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayoutOld == null) {
        break missingId;
      }

      id = R.id.progressBarSettingsPassword;
      ProgressBar progressBarSettingsPassword = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSettingsPassword == null) {
        break missingId;
      }

      id = R.id.textViewSettingsPassword;
      TextView textViewSettingsPassword = ViewBindings.findChildViewById(rootView, id);
      if (textViewSettingsPassword == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded, so a root that is not a
      // LinearLayout surfaces as ClassCastException.
      return new FragmentSettingsPasswordBinding((LinearLayout) rootView, adView,
          btnSettingsPasswordCancel, btnSettingsPasswordOk, editSettingsPasswordNew,
          editSettingsPasswordNewConfirmation, editSettingsPasswordOld, passwordLayoutNew,
          passwordLayoutNewConfirmation, passwordLayoutOld, progressBarSettingsPassword,
          textViewSettingsPassword);
    }
    // getResourceName turns the integer id into its full package:type/entry name, so the message
    // is readable instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
