/*
 * Gives typed access to the three views of the dialog_box_email layout: a button, an EditText and
 * the TextInputLayout. The inflate overloads inflate the layout and pass its root to bind, which
 * looks up each view by id in order and builds an instance only when all three are found. A
 * missing view makes bind throw, naming the first absent id.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.melvilio.elzajeeldz.R;

public final class DialogBoxEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonForgotPassword;

  @NonNull
  public final EditText emailForgotPassword;

  /**
   * The layout and the text field are separate fields, each found by its own id, so both ids must
   * exist in the layout.
   */
  @NonNull
  public final TextInputLayout emailForgotPasswordLayout;

  private DialogBoxEmailBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonForgotPassword, @NonNull EditText emailForgotPassword,
      @NonNull TextInputLayout emailForgotPasswordLayout) {
    this.rootView = rootView;
    this.buttonForgotPassword = buttonForgotPassword;
    this.emailForgotPassword = emailForgotPassword;
    this.emailForgotPasswordLayout = emailForgotPasswordLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoxEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root is returned; a non-null parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.dialog_box_email, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoxEmailBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still set; for example, if only the layout view is
    // absent, id holds R.id.emailForgotPasswordLayout at the throw.
    missingId: {
      id = R.id.buttonForgotPassword;
      Button buttonForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (buttonForgotPassword == null) {
        break missingId;
      }

      id = R.id.emailForgotPassword;
      EditText emailForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (emailForgotPassword == null) {
        break missingId;
      }

      id = R.id.emailForgotPasswordLayout;
      TextInputLayout emailForgotPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailForgotPasswordLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogBoxEmailBinding((LinearLayout) rootView, buttonForgotPassword,
          emailForgotPassword, emailForgotPasswordLayout);
    }
    // Turns the failing id into its package:id/entryName form, and the missing view is reported
    // through a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
