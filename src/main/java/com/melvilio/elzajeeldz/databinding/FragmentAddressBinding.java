/*
 * Binds the fragment_address layout: a LinearLayout root holding two ad views, four TextViews,
 * three Spinners, a Button, a ProgressBar and two nested LinearLayouts. inflate builds the tree
 * and passes it to bind. bind resolves the thirteen children by id in a fixed order, then either
 * stores all of them in final public fields or throws on the first one that is absent. Callers
 * read the views straight from the fields, and getRoot returns the LinearLayout root.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.startapp.sdk.ads.banner.Banner;
import com.melvilio.elzajeeldz.R;

public final class FragmentAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The Google Mobile Ads view and the StartApp banner below are both required, so a layout
   * without either one fails in bind.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView addressText1;

  @NonNull
  public final Button btnAddress1;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final ProgressBar progressBarAddress1;

  @NonNull
  public final Spinner spinnerAddressCity;

  @NonNull
  public final Spinner spinnerAddressCountry;

  @NonNull
  public final Spinner spinnerAddressState;

  @NonNull
  public final Banner startAppBanner;

  @NonNull
  public final TextView stateText;

  /**
   * The constructor is private, so instances come only from bind after every lookup has succeeded.
   * Parameters follow the same order as the lookups.
   */
  private FragmentAddressBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull TextView addressText, @NonNull TextView addressText1, @NonNull Button btnAddress1,
      @NonNull TextView cityText, @NonNull LinearLayout llAddress, @NonNull LinearLayout llLocation,
      @NonNull ProgressBar progressBarAddress1, @NonNull Spinner spinnerAddressCity,
      @NonNull Spinner spinnerAddressCountry, @NonNull Spinner spinnerAddressState,
      @NonNull Banner startAppBanner, @NonNull TextView stateText) {
    this.rootView = rootView;
    this.adView = adView;
    this.addressText = addressText;
    this.addressText1 = addressText1;
    this.btnAddress1 = btnAddress1;
    this.cityText = cityText;
    this.llAddress = llAddress;
    this.llLocation = llLocation;
    this.progressBarAddress1 = progressBarAddress1;
    this.spinnerAddressCity = spinnerAddressCity;
    this.spinnerAddressCountry = spinnerAddressCountry;
    this.spinnerAddressState = spinnerAddressState;
    this.startAppBanner = startAppBanner;
    this.stateText = stateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, so the parent only contributes layout params. When
    // attachToParent is true, addView adds it once, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // Each step sets id before its lookup, so after a break id still holds the one that failed.
    // For example, if cityText and stateText are both absent, cityText is reported because it is
    // checked fifth.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.addressText;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.addressText1;
      TextView addressText1 = ViewBindings.findChildViewById(rootView, id);
      if (addressText1 == null) {
        break missingId;
      }

      id = R.id.btnAddress1;
      Button btnAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (btnAddress1 == null) {
        break missingId;
      }

      id = R.id.cityText;
      TextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.llAddress;
      // llAddress and llLocation are containers inside the root. findChildViewById searches all
      // descendants, not only direct children, so nesting depth does not matter.
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.llLocation;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.progressBarAddress1;
      ProgressBar progressBarAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBarAddress1 == null) {
        break missingId;
      }

      id = R.id.spinnerAddressCity;
      // The spinners are checked city, then country, then state, so a missing city spinner is
      // reported before the other two.
      Spinner spinnerAddressCity = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAddressCity == null) {
        break missingId;
      }

      id = R.id.spinnerAddressCountry;
      Spinner spinnerAddressCountry = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAddressCountry == null) {
        break missingId;
      }

      id = R.id.spinnerAddressState;
      Spinner spinnerAddressState = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAddressState == null) {
        break missingId;
      }

      id = R.id.startAppBanner;
      Banner startAppBanner = ViewBindings.findChildViewById(rootView, id);
      if (startAppBanner == null) {
        break missingId;
      }

      id = R.id.stateText;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root has another type. The
      // root's own id is never checked.
      return new FragmentAddressBinding((LinearLayout) rootView, adView, addressText, addressText1,
          btnAddress1, cityText, llAddress, llLocation, progressBarAddress1, spinnerAddressCity,
          spinnerAddressCountry, spinnerAddressState, startAppBanner, stateText);
    }
    // getResourceName gives "package:type/entry", e.g. "com.melvilio.elzajeeldz:id/stateText".
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, so callers never receive a partially bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
