/*
 * Binds activity_sign_in, a LinearLayout root with eight required children: two EditTexts, three
 * Buttons, two TextViews and a ProgressBar. inflate creates the tree from that layout and passes
 * it to bind, which resolves the children in a fixed order and throws a NullPointerException
 * naming the first one it cannot find. Each view is then exposed as a public final field, and
 * getRoot returns the root LinearLayout.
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

public final class ActivitySignInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCreateAccount;

  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final EditText editTextEmailSignIn;

  @NonNull
  public final EditText editTextPasswordSignIn;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final ProgressBar progressSignIn;

  @NonNull
  public final Button signInGoogle;

  @NonNull
  public final TextView textEmailVerified;

  private ActivitySignInBinding(@NonNull LinearLayout rootView, @NonNull Button btnCreateAccount, @NonNull Button btnSignIn, @NonNull EditText editTextEmailSignIn, @NonNull EditText editTextPasswordSignIn, @NonNull TextView forgotPassword, @NonNull ProgressBar progressSignIn, @NonNull Button signInGoogle, @NonNull TextView textEmailVerified) {
    this.rootView = rootView;
    this.btnCreateAccount = btnCreateAccount;
    this.btnSignIn = btnSignIn;
    this.editTextEmailSignIn = editTextEmailSignIn;
    this.editTextPasswordSignIn = editTextPasswordSignIn;
    this.forgotPassword = forgotPassword;
    this.progressSignIn = progressSignIn;
    this.signInGoogle = signInGoogle;
    this.textEmailVerified = textEmailVerified;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, so its own layout_
    // attributes take effect only once it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView separately gives the same tree as attaching
    // directly, but lets bind receive the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written and stop at the first miss, so if both forgotPassword and
    // textEmailVerified are absent, the message names only forgotPassword.
    missingId: {
      id = R.id.btnCreateAccount;
      Button btnCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateAccount == null) {
        break missingId;
      }

      id = R.id.btnSignIn;
      Button btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.editTextEmailSignIn;
      EditText editTextEmailSignIn = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmailSignIn == null) {
        break missingId;
      }

      id = R.id.editTextPasswordSignIn;
      EditText editTextPasswordSignIn = ViewBindings.findChildViewById(rootView, id);
      if (editTextPasswordSignIn == null) {
        break missingId;
      }

      id = R.id.forgotPassword;
      TextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.progressSignIn;
      ProgressBar progressSignIn = ViewBindings.findChildViewById(rootView, id);
      if (progressSignIn == null) {
        break missingId;
      }

      id = R.id.signInGoogle;
      Button signInGoogle = ViewBindings.findChildViewById(rootView, id);
      if (signInGoogle == null) {
        break missingId;
      }

      id = R.id.textEmailVerified;
      TextView textEmailVerified = ViewBindings.findChildViewById(rootView, id);
      if (textEmailVerified == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; a root of another type would
      // raise a ClassCastException here instead of the missing-ID error.
      return new ActivitySignInBinding((LinearLayout) rootView, btnCreateAccount, btnSignIn, editTextEmailSignIn, editTextPasswordSignIn, forgotPassword, progressSignIn, signInGoogle, textEmailVerified);
    }
    // getResourceName turns the int ID into its package:type/name form for the message; this is
    // reached only after a lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
