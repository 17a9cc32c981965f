/*
 * Binds the fragment_sign_up_phone layout, a LinearLayout root with fifteen child views, to public
 * final fields: two EditTexts, two nested LinearLayouts, two Buttons, two Spinners, a ProgressBar
 * and six TextViews. Callers get an instance from inflate or bind. bind looks up every child in a
 * fixed order and builds the binding only after all fifteen are found, so each field is non-null
 * for the life of the instance. The binding keeps only references and no state of its own, so
 * reading or changing a field acts directly on the views in the layout.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class FragmentSignUpPhoneBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view passed to bind, only cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText codeEditTextSignUp;

  @NonNull
  public final LinearLayout codeLinearLayoutSignUp;

  @NonNull
  public final TextView codeSentDescriptionTvSignUp;

  @NonNull
  public final Button codeSubmitBtnSignUp;

  @NonNull
  public final Button phoneContinueBtnSignUp;

  @NonNull
  public final EditText phoneEditTextSignUp;

  @NonNull
  public final LinearLayout phoneLinearLayoutSignUp;

  @NonNull
  public final ProgressBar progressDialogViewSignUp;

  @NonNull
  public final TextView resendCodeTvSignUp;

  @NonNull
  public final Spinner spinnerCountryPhoneCode;

  @NonNull
  public final Spinner spinnerPhoneSignUp;

  @NonNull
  public final TextView textViewPhone2SignUp;

  @NonNull
  public final TextView textViewPhoneCodeSignUp;

  @NonNull
  public final TextView textViewPhoneDialogSignUp;

  @NonNull
  public final TextView textViewPhoneSignUp;

  /**
   * Private so that only bind can construct the object, after it has checked each argument. The
   * parameter order must match the call in bind: several parameters share a type, so swapping two
   * of them would still compile but wire the wrong views.
   */
  private FragmentSignUpPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull EditText codeEditTextSignUp, @NonNull LinearLayout codeLinearLayoutSignUp,
      @NonNull TextView codeSentDescriptionTvSignUp, @NonNull Button codeSubmitBtnSignUp,
      @NonNull Button phoneContinueBtnSignUp, @NonNull EditText phoneEditTextSignUp,
      @NonNull LinearLayout phoneLinearLayoutSignUp, @NonNull ProgressBar progressDialogViewSignUp,
      @NonNull TextView resendCodeTvSignUp, @NonNull Spinner spinnerCountryPhoneCode,
      @NonNull Spinner spinnerPhoneSignUp, @NonNull TextView textViewPhone2SignUp,
      @NonNull TextView textViewPhoneCodeSignUp, @NonNull TextView textViewPhoneDialogSignUp,
      @NonNull TextView textViewPhoneSignUp) {
    this.rootView = rootView;
    this.codeEditTextSignUp = codeEditTextSignUp;
    this.codeLinearLayoutSignUp = codeLinearLayoutSignUp;
    this.codeSentDescriptionTvSignUp = codeSentDescriptionTvSignUp;
    this.codeSubmitBtnSignUp = codeSubmitBtnSignUp;
    this.phoneContinueBtnSignUp = phoneContinueBtnSignUp;
    this.phoneEditTextSignUp = phoneEditTextSignUp;
    this.phoneLinearLayoutSignUp = phoneLinearLayoutSignUp;
    this.progressDialogViewSignUp = progressDialogViewSignUp;
    this.resendCodeTvSignUp = resendCodeTvSignUp;
    this.spinnerCountryPhoneCode = spinnerCountryPhoneCode;
    this.spinnerPhoneSignUp = spinnerPhoneSignUp;
    this.textViewPhone2SignUp = textViewPhone2SignUp;
    this.textViewPhoneCodeSignUp = textViewPhoneCodeSignUp;
    this.textViewPhoneDialogSignUp = textViewPhoneDialogSignUp;
    this.textViewPhoneSignUp = textViewPhoneSignUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to build the root's layout parameters; false stops it from
    // attaching, and the attach is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_sign_up_phone, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent has to be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below sets id before searching, so a break leaves id naming the view that was
    // not found. Views found before that point are simply dropped.
    missingId: {
      id = R.id.codeEditTextSignUp;
      // findChildViewById searches the views under rootView and returns null when none has this
      // id.
      EditText codeEditTextSignUp = ViewBindings.findChildViewById(rootView, id);
      if (codeEditTextSignUp == null) {
        break missingId;
      }

      id = R.id.codeLinearLayoutSignUp;
      LinearLayout codeLinearLayoutSignUp = ViewBindings.findChildViewById(rootView, id);
      if (codeLinearLayoutSignUp == null) {
        break missingId;
      }

      id = R.id.codeSentDescriptionTvSignUp;
      TextView codeSentDescriptionTvSignUp = ViewBindings.findChildViewById(rootView, id);
      if (codeSentDescriptionTvSignUp == null) {
        break missingId;
      }

      id = R.id.codeSubmitBtnSignUp;
      Button codeSubmitBtnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (codeSubmitBtnSignUp == null) {
        break missingId;
      }

      id = R.id.phoneContinueBtnSignUp;
      Button phoneContinueBtnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (phoneContinueBtnSignUp == null) {
        break missingId;
      }

      id = R.id.phoneEditTextSignUp;
      EditText phoneEditTextSignUp = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditTextSignUp == null) {
        break missingId;
      }

      id = R.id.phoneLinearLayoutSignUp;
      LinearLayout phoneLinearLayoutSignUp = ViewBindings.findChildViewById(rootView, id);
      if (phoneLinearLayoutSignUp == null) {
        break missingId;
      }

      id = R.id.progressDialogViewSignUp;
      ProgressBar progressDialogViewSignUp = ViewBindings.findChildViewById(rootView, id);
      if (progressDialogViewSignUp == null) {
        break missingId;
      }

      id = R.id.resendCodeTvSignUp;
      TextView resendCodeTvSignUp = ViewBindings.findChildViewById(rootView, id);
      if (resendCodeTvSignUp == null) {
        break missingId;
      }

      id = R.id.spinnerCountryPhoneCode;
      Spinner spinnerCountryPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCountryPhoneCode == null) {
        break missingId;
      }

      id = R.id.spinnerPhoneSignUp;
      Spinner spinnerPhoneSignUp = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPhoneSignUp == null) {
        break missingId;
      }

      id = R.id.textViewPhone2SignUp;
      TextView textViewPhone2SignUp = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhone2SignUp == null) {
        break missingId;
      }

      id = R.id.textViewPhoneCodeSignUp;
      TextView textViewPhoneCodeSignUp = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhoneCodeSignUp == null) {
        break missingId;
      }

      id = R.id.textViewPhoneDialogSignUp;
      TextView textViewPhoneDialogSignUp = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhoneDialogSignUp == null) {
        break missingId;
      }

      // Last check: reaching the return below means all fifteen lookups returned a view.
      id = R.id.textViewPhoneSignUp;
      TextView textViewPhoneSignUp = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhoneSignUp == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentSignUpPhoneBinding((LinearLayout) rootView, codeEditTextSignUp,
          codeLinearLayoutSignUp, codeSentDescriptionTvSignUp, codeSubmitBtnSignUp,
          phoneContinueBtnSignUp, phoneEditTextSignUp, phoneLinearLayoutSignUp,
          progressDialogViewSignUp, resendCodeTvSignUp, spinnerCountryPhoneCode, spinnerPhoneSignUp,
          textViewPhone2SignUp, textViewPhoneCodeSignUp, textViewPhoneDialogSignUp,
          textViewPhoneSignUp);
    }
    // If, say, every lookup through phoneLinearLayoutSignUp succeeds but progressDialogViewSignUp
    // is absent, id holds R.id.progressDialogViewSignUp and the message ends with its full name,
    // such as com.melvilio.elzajeeldz:id/progressDialogViewSignUp.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a complete binding or an
    // exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
