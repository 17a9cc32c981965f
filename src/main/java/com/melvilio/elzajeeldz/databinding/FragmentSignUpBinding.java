/*
 * Binds the views of the fragment_sign_up layout to typed fields. Either inflate overload builds
 * the view tree from that layout and passes its root to bind. bind looks up fifteen child views by
 * id, throws if any is absent, and only then calls the private constructor. The resulting object
 * holds final references, so a binding always reflects the tree it was made from; inflating again
 * yields a new tree and a new binding.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.melvilio.elzajeeldz.R;

/**
 * Instances can be made only by bind, since the constructor is private, so every field is non-null
 * once an instance exists.
 */
public final class FragmentSignUpBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it is given to LinearLayout, so the layout's
   * top element must be one.
   */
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
  public final TextInputLayout emailSignUpLayout;

  @NonNull
  public final LinearLayout liSignUp;

  @NonNull
  public final LinearLayout liVerification;

  @NonNull
  public final TextView msgVerification;

  @NonNull
  public final TextInputLayout passwordConfSignUpLayout;

  @NonNull
  public final TextInputLayout passwordSignUpLayout;

  @NonNull
  public final ProgressBar progressSignUp;

  @NonNull
  public final TextView reSendEmail;

  /**
   * Declared as AppCompatButton, not Button: in bind the lookup result is cast to this type on
   * assignment, so a view of another class under signInBtnGoogle fails with ClassCastException.
   */
  @NonNull
  public final AppCompatButton signInBtnGoogle;

  /**
   * Only stores its arguments; all null checks happen in bind before this is called.
   */
  private FragmentSignUpBinding(@NonNull LinearLayout rootView, @NonNull Button btnSignUp,
      @NonNull Button btnVerification, @NonNull Button btnVerificationSingOut,
      @NonNull EditText editTextEmailSignUp, @NonNull EditText editTextPasswordInfo,
      @NonNull EditText editTextPasswordInfoConf, @NonNull TextInputLayout emailSignUpLayout,
      @NonNull LinearLayout liSignUp, @NonNull LinearLayout liVerification,
      @NonNull TextView msgVerification, @NonNull TextInputLayout passwordConfSignUpLayout,
      @NonNull TextInputLayout passwordSignUpLayout, @NonNull ProgressBar progressSignUp,
      @NonNull TextView reSendEmail, @NonNull AppCompatButton signInBtnGoogle) {
    this.rootView = rootView;
    this.btnSignUp = btnSignUp;
    this.btnVerification = btnVerification;
    this.btnVerificationSingOut = btnVerificationSingOut;
    this.editTextEmailSignUp = editTextEmailSignUp;
    this.editTextPasswordInfo = editTextPasswordInfo;
    this.editTextPasswordInfoConf = editTextPasswordInfoConf;
    this.emailSignUpLayout = emailSignUpLayout;
    this.liSignUp = liSignUp;
    this.liVerification = liVerification;
    this.msgVerification = msgVerification;
    this.passwordConfSignUpLayout = passwordConfSignUpLayout;
    this.passwordSignUpLayout = passwordSignUpLayout;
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
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's XML layout params are not applied and nothing is attached; the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, LayoutInflater returns the parent instead of
    // the layout's root, which bind needs. A non-null parent still supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws while the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    // For example, if btnSignUp and btnVerification are found but btnVerificationSingOut is not,
    // control leaves the block with id equal to R.id.btnVerificationSingOut and the twelve later
    // lookups are skipped.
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

      id = R.id.emailSignUpLayout;
      TextInputLayout emailSignUpLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailSignUpLayout == null) {
        break missingId;
      }

      id = R.id.liSignUp;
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

      id = R.id.passwordConfSignUpLayout;
      TextInputLayout passwordConfSignUpLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordConfSignUpLayout == null) {
        break missingId;
      }

      id = R.id.passwordSignUpLayout;
      TextInputLayout passwordSignUpLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordSignUpLayout == null) {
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
      AppCompatButton signInBtnGoogle = ViewBindings.findChildViewById(rootView, id);
      if (signInBtnGoogle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups were non-null; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new FragmentSignUpBinding((LinearLayout) rootView, btnSignUp, btnVerification,
          btnVerificationSingOut, editTextEmailSignUp, editTextPasswordInfo,
          editTextPasswordInfoConf, emailSignUpLayout, liSignUp, liVerification, msgVerification,
          passwordConfSignUpLayout, passwordSignUpLayout, progressSignUp, reSendEmail,
          signInBtnGoogle);
    }
    // Turns the numeric id into a name of the form package:id/entry so the message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly filled binding is ever returned: a missing view always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
