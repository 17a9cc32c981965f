/*
 * Binds the password screen layout to typed fields under a LinearLayout root: an ad banner, a
 * button, an edit text, a TextInputLayout, an image and a progress bar. Callers inflate or bind
 * once and then reach each view through the public final fields. bind throws before construction
 * if any of the six views is absent, so a returned instance never holds a null field.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.google.android.material.textfield.TextInputLayout;
import com.melvilio.elzajeeldz.R;

public final class FragmentPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * AdView comes from the Google Mobile Ads library. It is found by id like the other views, so
   * the layout must contain it or binding fails.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final Button buttonPassword;

  @NonNull
  public final EditText editSettingsPassword;

  @NonNull
  public final ImageView imagePassword;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final ProgressBar progressBarPassword;

  /**
   * Only bind calls this constructor, and only after every argument has been found.
   */
  private FragmentPasswordBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull Button buttonPassword, @NonNull EditText editSettingsPassword,
      @NonNull ImageView imagePassword, @NonNull TextInputLayout passwordLayout,
      @NonNull ProgressBar progressBarPassword) {
    this.rootView = rootView;
    this.adView = adView;
    this.buttonPassword = buttonPassword;
    this.editSettingsPassword = editSettingsPassword;
    this.imagePassword = imagePassword;
    this.passwordLayout = passwordLayout;
    this.progressBarPassword = progressBarPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the returned root is always the
    // layout's own LinearLayout.
    View root = inflater.inflate(R.layout.fragment_password, parent, false);
    // When this flag is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Six lookups in declaration order. If passwordLayout is missing, the four views before it are
    // found, id is left at passwordLayout, and progressBarPassword is never looked up.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.buttonPassword;
      Button buttonPassword = ViewBindings.findChildViewById(rootView, id);
      if (buttonPassword == null) {
        break missingId;
      }

      id = R.id.editSettingsPassword;
      EditText editSettingsPassword = ViewBindings.findChildViewById(rootView, id);
      if (editSettingsPassword == null) {
        break missingId;
      }

      id = R.id.imagePassword;
      ImageView imagePassword = ViewBindings.findChildViewById(rootView, id);
      if (imagePassword == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.progressBarPassword;
      ProgressBar progressBarPassword = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPassword == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new FragmentPasswordBinding((LinearLayout) rootView, adView, buttonPassword,
          editSettingsPassword, imagePassword, passwordLayout, progressBarPassword);
    }
    // getResourceName returns the package-qualified entry name, which makes the exception message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
