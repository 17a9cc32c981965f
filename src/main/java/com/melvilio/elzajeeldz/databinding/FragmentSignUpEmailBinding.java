/*
 * Binds the fragment_sign_up_email layout: a Button, an EditText and a TextView under a
 * LinearLayout root. inflate turns the layout into a view tree and hands the root to bind. bind
 * looks the three views up by id in a fixed order and builds the binding only when all are found;
 * otherwise it throws with the missing view's name.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

/**
 * Instances come only from bind, so all three view fields and the root are non-null.
 */
public final class FragmentSignUpEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final EditText editTextEmailSignUp;

  @NonNull
  public final TextView textView11;

  private FragmentSignUpEmailBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull EditText editTextEmailSignUp, @NonNull TextView textView11) {
    this.rootView = rootView;
    this.button = button;
    this.editTextEmailSignUp = editTextEmailSignUp;
    this.textView11 = textView11;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's root rather than parent; attaching is done
    // separately below so bind sees the right view.
    View root = inflater.inflate(R.layout.fragment_sign_up_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpEmailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    // For example, when button is present but editTextEmailSignUp is missing, id is left at
    // R.id.editTextEmailSignUp and textView11 is never looked up.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.editTextEmailSignUp;
      EditText editTextEmailSignUp = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmailSignUp == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      return new FragmentSignUpEmailBinding((LinearLayout) rootView, button, editTextEmailSignUp,
          textView11);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
