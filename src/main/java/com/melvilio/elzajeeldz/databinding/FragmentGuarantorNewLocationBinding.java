/*
 * Binds the fragment_guarantor_new_location layout: a ConstraintLayout root with ten required
 * children. These are an AdView, a Banner, four TextViews, two Buttons, a FloatingActionButton and
 * a ProgressBar. Both inflate overloads route through the three-argument one, which inflates the
 * layout and calls bind. bind resolves all ten ids in turn and returns a binding only if none is
 * missing. Each instance holds final references to the single tree it was built from.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.startapp.sdk.ads.banner.Banner;
import com.melvilio.elzajeeldz.R;

public final class FragmentGuarantorNewLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final TextView addressTextGuarantorNewLocation;

  /**
   * A separate view from addressTextGuarantorNewLocation; both must exist, and each is looked up
   * and stored on its own.
   */
  @NonNull
  public final TextView addressTextGuarantorNewLocation1;

  @NonNull
  public final Button btnAddressGuarantorNewLocation;

  @NonNull
  public final Button btnLocationGuarantorNewLocation;

  @NonNull
  public final TextView cityTextGuarantorNewLocation;

  @NonNull
  public final FloatingActionButton fabGuarantorNewSetting;

  @NonNull
  public final ProgressBar progressBarAddressGuarantorNewLocation;

  @NonNull
  public final Banner startAppBanner;

  @NonNull
  public final TextView stateTextGuarantorNewLocation;

  /**
   * The constructor is private, so bind is the only way to create an instance, and bind calls it
   * only after every lookup has returned non-null.
   */
  private FragmentGuarantorNewLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdView adView, @NonNull TextView addressTextGuarantorNewLocation,
      @NonNull TextView addressTextGuarantorNewLocation1,
      @NonNull Button btnAddressGuarantorNewLocation,
      @NonNull Button btnLocationGuarantorNewLocation,
      @NonNull TextView cityTextGuarantorNewLocation,
      @NonNull FloatingActionButton fabGuarantorNewSetting,
      @NonNull ProgressBar progressBarAddressGuarantorNewLocation, @NonNull Banner startAppBanner,
      @NonNull TextView stateTextGuarantorNewLocation) {
    this.rootView = rootView;
    this.adView = adView;
    this.addressTextGuarantorNewLocation = addressTextGuarantorNewLocation;
    this.addressTextGuarantorNewLocation1 = addressTextGuarantorNewLocation1;
    this.btnAddressGuarantorNewLocation = btnAddressGuarantorNewLocation;
    this.btnLocationGuarantorNewLocation = btnLocationGuarantorNewLocation;
    this.cityTextGuarantorNewLocation = cityTextGuarantorNewLocation;
    this.fabGuarantorNewSetting = fabGuarantorNewSetting;
    this.progressBarAddressGuarantorNewLocation = progressBarAddressGuarantorNewLocation;
    this.startAppBanner = startAppBanner;
    this.stateTextGuarantorNewLocation = stateTextGuarantorNewLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuarantorNewLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no parent LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuarantorNewLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the ConstraintLayout root rather than the parent; a non-null
    // parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_guarantor_new_location, parent, false);
    // Attaching happens here instead of inside inflate; parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuarantorNewLocationBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups share one exit: each null result breaks out with id left at the id just tried,
    // so the exception always names the first missing view in this order. For example, if only the
    // ProgressBar and the Banner were absent, the message would name
    // progressBarAddressGuarantorNewLocation, since it is checked before startAppBanner.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.addressTextGuarantorNewLocation;
      TextView addressTextGuarantorNewLocation = ViewBindings.findChildViewById(rootView, id);
      if (addressTextGuarantorNewLocation == null) {
        break missingId;
      }

      id = R.id.addressTextGuarantorNewLocation1;
      TextView addressTextGuarantorNewLocation1 = ViewBindings.findChildViewById(rootView, id);
      if (addressTextGuarantorNewLocation1 == null) {
        break missingId;
      }

      id = R.id.btnAddressGuarantorNewLocation;
      Button btnAddressGuarantorNewLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnAddressGuarantorNewLocation == null) {
        break missingId;
      }

      id = R.id.btnLocationGuarantorNewLocation;
      Button btnLocationGuarantorNewLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocationGuarantorNewLocation == null) {
        break missingId;
      }

      id = R.id.cityTextGuarantorNewLocation;
      TextView cityTextGuarantorNewLocation = ViewBindings.findChildViewById(rootView, id);
      if (cityTextGuarantorNewLocation == null) {
        break missingId;
      }

      id = R.id.fabGuarantorNewSetting;
      FloatingActionButton fabGuarantorNewSetting = ViewBindings.findChildViewById(rootView, id);
      if (fabGuarantorNewSetting == null) {
        break missingId;
      }

      id = R.id.progressBarAddressGuarantorNewLocation;
      ProgressBar progressBarAddressGuarantorNewLocation = ViewBindings.findChildViewById(rootView, id);
      if (progressBarAddressGuarantorNewLocation == null) {
        break missingId;
      }

      // The Banner is required like any other child; a layout without it fails binding even when
      // the other nine views are present.
      id = R.id.startAppBanner;
      Banner startAppBanner = ViewBindings.findChildViewById(rootView, id);
      if (startAppBanner == null) {
        break missingId;
      }

      id = R.id.stateTextGuarantorNewLocation;
      TextView stateTextGuarantorNewLocation = ViewBindings.findChildViewById(rootView, id);
      if (stateTextGuarantorNewLocation == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Four TextViews and two Buttons
      // share types, so a swap would still compile but would bind the wrong views. The cast
      // requires a ConstraintLayout root.
      return new FragmentGuarantorNewLocationBinding((ConstraintLayout) rootView, adView,
          addressTextGuarantorNewLocation, addressTextGuarantorNewLocation1,
          btnAddressGuarantorNewLocation, btnLocationGuarantorNewLocation,
          cityTextGuarantorNewLocation, fabGuarantorNewSetting,
          progressBarAddressGuarantorNewLocation, startAppBanner, stateTextGuarantorNewLocation);
    }
    // getResourceName yields the full name, such as
    // com.melvilio.elzajeeldz:id/stateTextGuarantorNewLocation, which is appended to the fixed
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
