/*
 * Gives typed access to the fragment_sign_up_address layout: two ad views, two buttons, a progress
 * bar and four text views under a LinearLayout root. The inflate overloads create the tree and
 * then delegate to bind, which can also wrap a tree inflated elsewhere. bind resolves all nine
 * child views in a fixed order and calls the private constructor only when every one is present.
 * The resulting public final fields are therefore non-null for the binding's lifetime. An
 * incomplete layout instead raises a NullPointerException naming the first id that could not be
 * found. Callers work with the views through these fields and with the whole tree through getRoot.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.startapp.sdk.ads.banner.Banner;
import com.melvilio.elzajeeldz.R;

public final class FragmentSignUpAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Button buttonLocationSignUp;

  @NonNull
  public final Button buttonLocationSignUpSave;

  @NonNull
  public final ProgressBar progressLocationSignUp;

  @NonNull
  public final Banner startAppBanner;

  @NonNull
  public final TextView textLocationSignUp;

  @NonNull
  public final TextView textLocationSignUpCity;

  @NonNull
  public final TextView textLocationSignUpCountry;

  @NonNull
  public final TextView textLocationSignUpState;

  /**
   * Private and fed only by bind, so all nine view arguments have already passed their null checks
   * by the time this runs.
   */
  private FragmentSignUpAddressBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull Button buttonLocationSignUp, @NonNull Button buttonLocationSignUpSave,
      @NonNull ProgressBar progressLocationSignUp, @NonNull Banner startAppBanner,
      @NonNull TextView textLocationSignUp, @NonNull TextView textLocationSignUpCity,
      @NonNull TextView textLocationSignUpCountry, @NonNull TextView textLocationSignUpState) {
    this.rootView = rootView;
    this.adView = adView;
    this.buttonLocationSignUp = buttonLocationSignUp;
    this.buttonLocationSignUpSave = buttonLocationSignUpSave;
    this.progressLocationSignUp = progressLocationSignUp;
    this.startAppBanner = startAppBanner;
    this.textLocationSignUp = textLocationSignUp;
    this.textLocationSignUpCity = textLocationSignUpCity;
    this.textLocationSignUpCountry = textLocationSignUpCountry;
    this.textLocationSignUpState = textLocationSignUpState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is inflated without container layout params and is left unattached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the parent only informs layout params and the inflater does not add the
    // view. The addView below handles attachment and needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sign_up_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Nine lookups run in field order: adView, the two buttons, the progress bar, startAppBanner,
    // then the four text views. The first null breaks out with id still naming it. If both the
    // progress bar and textLocationSignUpCity are missing, only progressLocationSignUp is
    // reported.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.buttonLocationSignUp;
      Button buttonLocationSignUp = ViewBindings.findChildViewById(rootView, id);
      if (buttonLocationSignUp == null) {
        break missingId;
      }

      id = R.id.buttonLocationSignUpSave;
      Button buttonLocationSignUpSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonLocationSignUpSave == null) {
        break missingId;
      }

      id = R.id.progressLocationSignUp;
      ProgressBar progressLocationSignUp = ViewBindings.findChildViewById(rootView, id);
      if (progressLocationSignUp == null) {
        break missingId;
      }

      // The Banner is required like every other view here, so a layout without it fails binding
      // even if all the text views exist.
      id = R.id.startAppBanner;
      Banner startAppBanner = ViewBindings.findChildViewById(rootView, id);
      if (startAppBanner == null) {
        break missingId;
      }

      id = R.id.textLocationSignUp;
      TextView textLocationSignUp = ViewBindings.findChildViewById(rootView, id);
      if (textLocationSignUp == null) {
        break missingId;
      }

      id = R.id.textLocationSignUpCity;
      TextView textLocationSignUpCity = ViewBindings.findChildViewById(rootView, id);
      if (textLocationSignUpCity == null) {
        break missingId;
      }

      id = R.id.textLocationSignUpCountry;
      TextView textLocationSignUpCountry = ViewBindings.findChildViewById(rootView, id);
      if (textLocationSignUpCountry == null) {
        break missingId;
      }

      id = R.id.textLocationSignUpState;
      TextView textLocationSignUpState = ViewBindings.findChildViewById(rootView, id);
      if (textLocationSignUpState == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top element is another type fails here
      // with ClassCastException instead of the missing-view error.
      return new FragmentSignUpAddressBinding((LinearLayout) rootView, adView,
          buttonLocationSignUp, buttonLocationSignUpSave, progressLocationSignUp, startAppBanner,
          textLocationSignUp, textLocationSignUpCity, textLocationSignUpCountry,
          textLocationSignUpState);
    }
    // Reached only after a break. For example, a missing textLocationSignUpCountry leaves id on
    // R.id.textLocationSignUpCountry, and getResourceName expands it to a
    // package:id/textLocationSignUpCountry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
