/*
 * Binds activity_sign_up, a LinearLayout root with twelve required children: three EditTexts, four
 * Buttons, two nested LinearLayouts (liSignUp and liVerification), two TextViews and a
 * ProgressBar. Both inflate overloads end in bind, which checks the twelve IDs one after another
 * and stops with a NullPointerException at the first absent one. The finished object holds only
 * these references and the root. No listeners or other state are attached here.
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

import com.melvilio.elzajeeldz.R;

public final class ActivitySignUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSignUp;

  @NonNull
  public final Button btnVerification;

  @NonNull
  public final Button btnVerificationSingOut;

  @NonNull
  public final EditText editTextEmailSignUp;

  @NonNull
  public final EditText editTextPasswordInfo;

  @NonNull
  public final EditText editTextPasswordInfoConf;

  @NonNull
  public final LinearLayout liSignUp;

  @NonNull
  public final LinearLayout liVerification;

  @NonNull
  public final TextView msgVerification;

  @NonNull
  public final ProgressBar progressSignUp;

  @NonNull
  public final TextView reSendEmail;

  @NonNull
  public final Button signInBtnGoogle;

  /**
   * The thirteen arguments are positional and several share a type (four Buttons, three EditTexts,
   * three LinearLayouts counting the root). Reordering the call in bind would still compile but
   * would put the wrong view into a field.
   */
  private ActivitySignUpBinding(@NonNull LinearLayout rootView, @NonNull Button btnSignUp, @NonNull Button btnVerification, @NonNull Button btnVerificationSingOut, @NonNull EditText editTextEmailSignUp, @NonNull EditText editTextPasswordInfo, @NonNull EditText editTextPasswordInfoConf, @NonNull LinearLayout liSignUp, @NonNull LinearLayout liVerification, @NonNull TextView msgVerification, @NonNull ProgressBar progressSignUp, @NonNull TextView reSendEmail, @NonNull Button signInBtnGoogle) {
    this.rootView = rootView;
    this.btnSignUp = btnSignUp;
    this.btnVerification = btnVerification;
    this.btnVerificationSingOut = btnVerificationSingOut;
    this.editTextEmailSignUp = editTextEmailSignUp;
    this.editTextPasswordInfo = editTextPasswordInfo;
    this.editTextPasswordInfoConf = editTextPasswordInfoConf;
    this.liSignUp = liSignUp;
    this.liVerification = liVerification;
    this.msgVerification = msgVerification;
    this.progressSignUp = progressSignUp;
    this.reSendEmail = reSendEmail;
    this.signInBtnGoogle = signInBtnGoogle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, the usual form when an activity passes getRoot to
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToParent is false lets the inflater size the root from the
    // parent's layout params without adding it yet.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    int id;
    // The search covers the root's descendants, not the root itself, because
    // ViewBindings.findChildViewById looks inside each child of a ViewGroup. A child with the same
    // ID as the root would therefore be found, but the root alone would not.
    missingId: {
      id = R.id.btnSignUp;
      Button btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.btnVerification;
      Button btnVerification = ViewBindings.findChildViewById(rootView, id);
      if (btnVerification == null) {
        break missingId;
      }

      id = R.id.btnVerificationSingOut;
      Button btnVerificationSingOut = ViewBindings.findChildViewById(rootView, id);
      if (btnVerificationSingOut == null) {
        break missingId;
      }

      id = R.id.editTextEmailSignUp;
      EditText editTextEmailSignUp = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmailSignUp == null) {
        break missingId;
      }

      id = R.id.editTextPasswordInfo;
      EditText editTextPasswordInfo = ViewBindings.findChildViewById(rootView, id);
      if (editTextPasswordInfo == null) {
        break missingId;
      }

      id = R.id.editTextPasswordInfoConf;
      EditText editTextPasswordInfoConf = ViewBindings.findChildViewById(rootView, id);
      if (editTextPasswordInfoConf == null) {
        break missingId;
      }

      id = R.id.liSignUp;
      // liSignUp and liVerification are found the same way as the leaf widgets, so views nested
      // inside them, such as the fields and buttons, are still reached by the earlier and later
      // lookups.
      LinearLayout liSignUp = ViewBindings.findChildViewById(rootView, id);
      if (liSignUp == null) {
        break missingId;
      }

      id = R.id.liVerification;
      LinearLayout liVerification = ViewBindings.findChildViewById(rootView, id);
      if (liVerification == null) {
        break missingId;
      }

      id = R.id.msgVerification;
      TextView msgVerification = ViewBindings.findChildViewById(rootView, id);
      if (msgVerification == null) {
        break missingId;
      }

      id = R.id.progressSignUp;
      ProgressBar progressSignUp = ViewBindings.findChildViewById(rootView, id);
      if (progressSignUp == null) {
        break missingId;
      }

      id = R.id.reSendEmail;
      TextView reSendEmail = ViewBindings.findChildViewById(rootView, id);
      if (reSendEmail == null) {
        break missingId;
      }

      id = R.id.signInBtnGoogle;
      Button signInBtnGoogle = ViewBindings.findChildViewById(rootView, id);
      if (signInBtnGoogle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the root is cast to LinearLayout to match
      // the field type.
      return new ActivitySignUpBinding((LinearLayout) rootView, btnSignUp, btnVerification, btnVerificationSingOut, editTextEmailSignUp, editTextPasswordInfo, editTextPasswordInfoConf, liSignUp, liVerification, msgVerification, progressSignUp, reSendEmail, signInBtnGoogle);
    }
    // id holds whichever of the twelve IDs failed; for a layout missing reSendEmail, the first ten
    // checks pass and the message names reSendEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
