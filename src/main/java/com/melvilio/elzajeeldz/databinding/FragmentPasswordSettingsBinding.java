/*
 * Binds the password-change layout to typed fields under a LinearLayout root: a text view, a
 * button and two edit texts. inflate builds the tree from the layout resource and passes its root
 * to bind. bind looks up each child once and builds the binding only when all four exist;
 * otherwise it throws and names the first absent id.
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

public final class FragmentPasswordSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView TextPasswordChanged;

  @NonNull
  public final Button buttonChangePassword;

  @NonNull
  public final EditText editTextPasswordChanged;

  /**
   * The two edit texts are held side by side; this class never reads or compares what they
   * contain.
   */
  @NonNull
  public final EditText editTextPasswordConfirmationChange;

  /**
   * Private, so the only way to get an instance is through bind's checked path.
   */
  private FragmentPasswordSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView TextPasswordChanged, @NonNull Button buttonChangePassword,
      @NonNull EditText editTextPasswordChanged,
      @NonNull EditText editTextPasswordConfirmationChange) {
    this.rootView = rootView;
    this.TextPasswordChanged = TextPasswordChanged;
    this.buttonChangePassword = buttonChangePassword;
    this.editTextPasswordChanged = editTextPasswordChanged;
    this.editTextPasswordConfirmationChange = editTextPasswordConfirmationChange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasswordSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here. A non-null parent only shapes the layout params
    // of the returned root.
    View root = inflater.inflate(R.layout.fragment_password_settings, parent, false);
    if (attachToParent) {
      // Valid only with a non-null parent; the root becomes the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Four checks in order. If editTextPasswordChanged is absent, id stays at that value, the
    // message names it, and the confirmation field is never looked up.
    missingId: {
      id = R.id.TextPasswordChanged;
      TextView TextPasswordChanged = ViewBindings.findChildViewById(rootView, id);
      if (TextPasswordChanged == null) {
        break missingId;
      }

      id = R.id.buttonChangePassword;
      Button buttonChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangePassword == null) {
        break missingId;
      }

      id = R.id.editTextPasswordChanged;
      EditText editTextPasswordChanged = ViewBindings.findChildViewById(rootView, id);
      if (editTextPasswordChanged == null) {
        break missingId;
      }

      id = R.id.editTextPasswordConfirmationChange;
      EditText editTextPasswordConfirmationChange = ViewBindings.findChildViewById(rootView, id);
      if (editTextPasswordConfirmationChange == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or a ClassCastException follows.
      return new FragmentPasswordSettingsBinding((LinearLayout) rootView, TextPasswordChanged,
          buttonChangePassword, editTextPasswordChanged, editTextPasswordConfirmationChange);
    }
    // Only a break reaches this point, so id always names a view that was looked up and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
