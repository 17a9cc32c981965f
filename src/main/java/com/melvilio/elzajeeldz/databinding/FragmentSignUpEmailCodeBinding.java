/*
 * Binds the fragment_sign_up_email_code layout: a Button, an EditText and a TextView inside a
 * LinearLayout root. Both inflate overloads create the tree and end in bind. bind finds button2,
 * editTextNumber and textView12 by id, in that order, and returns a binding of final references,
 * or throws naming the first view that is absent.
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

public final class FragmentSignUpEmailCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button2;

  @NonNull
  public final EditText editTextNumber;

  @NonNull
  public final TextView textView12;

  /**
   * Private and assignment-only; every argument has already passed bind's null check.
   */
  private FragmentSignUpEmailCodeBinding(@NonNull LinearLayout rootView,
      @NonNull Button button2, @NonNull EditText editTextNumber, @NonNull TextView textView12) {
    this.rootView = rootView;
    this.button2 = button2;
    this.editTextNumber = editTextNumber;
    this.textView12 = textView12;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpEmailCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created detached and without parent layout params; add getRoot() to a hierarchy
    // to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpEmailCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sign_up_email_code, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it after
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpEmailCodeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.editTextNumber;
      EditText editTextNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextNumber == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException if the layout's root is of another
      // type.
      return new FragmentSignUpEmailCodeBinding((LinearLayout) rootView, button2, editTextNumber,
          textView12);
    }
    // Converts the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
