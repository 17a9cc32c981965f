/*
 * Binds the location layout, whose LinearLayout root holds an AdView from the Google Mobile Ads
 * library, two buttons, a nested LinearLayout, a ProgressBar, two Spinners and five TextViews, and
 * exposes them as final fields. Both inflate overloads inflate that layout and pass its root to
 * bind. bind resolves all twelve children in a fixed order and builds the instance only when every
 * one of them exists. Callers can also call bind directly on a view inflated elsewhere. The fields
 * are fixed once the constructor runs.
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
import com.melvilio.elzajeeldz.R;

public final class FragmentAddRealEstateInformationsLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Button buttonRealEstateInformationsLocation;

  @NonNull
  public final Button buttonRealEstateInformationsLocationSave;

  @NonNull
  public final LinearLayout llRealEstateInformationsLocation;

  @NonNull
  public final ProgressBar progressRealEstateInformationsLocation;

  @NonNull
  public final Spinner spinnerRealEstateInformationsLocationCity;

  @NonNull
  public final Spinner spinnerRealEstateInformationsLocationState;

  @NonNull
  public final TextView textRealEstateInformationsLocationAddress;

  @NonNull
  public final TextView textRealEstateInformationsLocationCity;

  @NonNull
  public final TextView textRealEstateInformationsLocationCode;

  @NonNull
  public final TextView textRealEstateInformationsLocationCountry;

  @NonNull
  public final TextView textRealEstateInformationsLocationState;

  /**
   * The constructor is private, and bind is its only caller, so all thirteen arguments are already
   * known to be non-null.
   */
  private FragmentAddRealEstateInformationsLocationBinding(@NonNull LinearLayout rootView,
      @NonNull AdView adView, @NonNull Button buttonRealEstateInformationsLocation,
      @NonNull Button buttonRealEstateInformationsLocationSave,
      @NonNull LinearLayout llRealEstateInformationsLocation,
      @NonNull ProgressBar progressRealEstateInformationsLocation,
      @NonNull Spinner spinnerRealEstateInformationsLocationCity,
      @NonNull Spinner spinnerRealEstateInformationsLocationState,
      @NonNull TextView textRealEstateInformationsLocationAddress,
      @NonNull TextView textRealEstateInformationsLocationCity,
      @NonNull TextView textRealEstateInformationsLocationCode,
      @NonNull TextView textRealEstateInformationsLocationCountry,
      @NonNull TextView textRealEstateInformationsLocationState) {
    this.rootView = rootView;
    this.adView = adView;
    this.buttonRealEstateInformationsLocation = buttonRealEstateInformationsLocation;
    this.buttonRealEstateInformationsLocationSave = buttonRealEstateInformationsLocationSave;
    this.llRealEstateInformationsLocation = llRealEstateInformationsLocation;
    this.progressRealEstateInformationsLocation = progressRealEstateInformationsLocation;
    this.spinnerRealEstateInformationsLocationCity = spinnerRealEstateInformationsLocationCity;
    this.spinnerRealEstateInformationsLocationState = spinnerRealEstateInformationsLocationState;
    this.textRealEstateInformationsLocationAddress = textRealEstateInformationsLocationAddress;
    this.textRealEstateInformationsLocationCity = textRealEstateInformationsLocationCity;
    this.textRealEstateInformationsLocationCode = textRealEstateInformationsLocationCode;
    this.textRealEstateInformationsLocationCountry = textRealEstateInformationsLocationCountry;
    this.textRealEstateInformationsLocationState = textRealEstateInformationsLocationState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddRealEstateInformationsLocationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Calling this with a null parent and no attachment gives a root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddRealEstateInformationsLocationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. parent only supplies layout params, and attaching
    // happens below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_real_estate_informations_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, bind throws after the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAddRealEstateInformationsLocationBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block with id holding the ID just tried, and the
    // return is reached only when all twelve lookups succeed. For example, if
    // textRealEstateInformationsLocationCode is missing, the nine lookups before it succeed, id is
    // left at its ID, and that name is reported. This holds even if
    // textRealEstateInformationsLocationState is missing too.
    missingId: {
      // The adView lookup comes first, so its absence is reported ahead of any other missing
      // child.
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.buttonRealEstateInformationsLocation;
      Button buttonRealEstateInformationsLocation = ViewBindings.findChildViewById(rootView, id);
      if (buttonRealEstateInformationsLocation == null) {
        break missingId;
      }

      id = R.id.buttonRealEstateInformationsLocationSave;
      Button buttonRealEstateInformationsLocationSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonRealEstateInformationsLocationSave == null) {
        break missingId;
      }

      id = R.id.llRealEstateInformationsLocation;
      LinearLayout llRealEstateInformationsLocation = ViewBindings.findChildViewById(rootView, id);
      if (llRealEstateInformationsLocation == null) {
        break missingId;
      }

      id = R.id.progressRealEstateInformationsLocation;
      ProgressBar progressRealEstateInformationsLocation = ViewBindings.findChildViewById(rootView, id);
      if (progressRealEstateInformationsLocation == null) {
        break missingId;
      }

      id = R.id.spinnerRealEstateInformationsLocationCity;
      Spinner spinnerRealEstateInformationsLocationCity = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRealEstateInformationsLocationCity == null) {
        break missingId;
      }

      id = R.id.spinnerRealEstateInformationsLocationState;
      Spinner spinnerRealEstateInformationsLocationState = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRealEstateInformationsLocationState == null) {
        break missingId;
      }

      id = R.id.textRealEstateInformationsLocationAddress;
      TextView textRealEstateInformationsLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (textRealEstateInformationsLocationAddress == null) {
        break missingId;
      }

      id = R.id.textRealEstateInformationsLocationCity;
      TextView textRealEstateInformationsLocationCity = ViewBindings.findChildViewById(rootView, id);
      if (textRealEstateInformationsLocationCity == null) {
        break missingId;
      }

      id = R.id.textRealEstateInformationsLocationCode;
      TextView textRealEstateInformationsLocationCode = ViewBindings.findChildViewById(rootView, id);
      if (textRealEstateInformationsLocationCode == null) {
        break missingId;
      }

      id = R.id.textRealEstateInformationsLocationCountry;
      TextView textRealEstateInformationsLocationCountry = ViewBindings.findChildViewById(rootView, id);
      if (textRealEstateInformationsLocationCountry == null) {
        break missingId;
      }

      id = R.id.textRealEstateInformationsLocationState;
      TextView textRealEstateInformationsLocationState = ViewBindings.findChildViewById(rootView, id);
      if (textRealEstateInformationsLocationState == null) {
        break missingId;
      }

      return new FragmentAddRealEstateInformationsLocationBinding((LinearLayout) rootView, adView,
          buttonRealEstateInformationsLocation, buttonRealEstateInformationsLocationSave,
          llRealEstateInformationsLocation, progressRealEstateInformationsLocation,
          spinnerRealEstateInformationsLocationCity, spinnerRealEstateInformationsLocationState,
          textRealEstateInformationsLocationAddress, textRealEstateInformationsLocationCity,
          textRealEstateInformationsLocationCode, textRealEstateInformationsLocationCountry,
          textRealEstateInformationsLocationState);
    }
    // This resolves the numeric ID to its full resource name for the message. getResourceName
    // throws Resources.NotFoundException instead if the ID is not part of these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
