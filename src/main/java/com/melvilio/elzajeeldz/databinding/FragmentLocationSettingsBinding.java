/*
 * Wraps the fragment_location_settings layout, whose LinearLayout root holds two buttons, a
 * progress bar and four text views, each exposed as a public final field. Both inflate overloads
 * route through bind, which resolves the seven children one by one in field order and constructs
 * the binding only when all are found. On the first miss it stops and throws naming that id, so
 * later ids are not checked and a binding never carries a null field.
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

import com.melvilio.elzajeeldz.R;

/**
 * A view Binding object that provides access to the views in the
 * com/melvilio/elzajeeldz/R.layout.fragment_location_settings
 */
public final class FragmentLocationSettingsBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts it to LinearLayout, so a root of another type fails with
   * ClassCastException.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final Button buttonLocationSettings;

  @NonNull public final Button buttonLocationSettingsSave;

  @NonNull public final ProgressBar progressLocationSettings;

  @NonNull public final TextView textLocationSettings;

  @NonNull public final TextView textLocationSettingsCity;

  @NonNull public final TextView textLocationSettingsCountry;

  @NonNull public final TextView textLocationSettingsState;

  /**
   * Private so that instances come only from bind, after every view passed in has been checked for
   * null.
   */
  private FragmentLocationSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonLocationSettings, @NonNull Button buttonLocationSettingsSave,
      @NonNull ProgressBar progressLocationSettings, @NonNull TextView textLocationSettings,
      @NonNull TextView textLocationSettingsCity, @NonNull TextView textLocationSettingsCountry,
      @NonNull TextView textLocationSettingsState) {
    this.rootView = rootView;
    this.buttonLocationSettings = buttonLocationSettings;
    this.buttonLocationSettingsSave = buttonLocationSettingsSave;
    this.progressLocationSettings = progressLocationSettings;
    this.textLocationSettings = textLocationSettings;
    this.textLocationSettingsCity = textLocationSettingsCity;
    this.textLocationSettingsCountry = textLocationSettingsCountry;
    this.textLocationSettingsState = textLocationSettingsState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: no container layout parameters and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root, which bind requires; attaching,
    // if wanted, is done just below.
    final View view = inflater.inflate(R.layout.fragment_location_settings, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentLocationSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id tracks the view being looked up so the throw after the block can report it.
      id = R.id.buttonLocationSettings;
      Button buttonLocationSettings = ViewBindings.findChildViewById(rootView, id);
      if (buttonLocationSettings == null) {
        break missingId;
      }

      id = R.id.buttonLocationSettingsSave;
      Button buttonLocationSettingsSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonLocationSettingsSave == null) {
        break missingId;
      }

      // Order matters for the message: if both the progress bar and the city text are missing, the
      // progress bar's id is reported because it is checked first.
      id = R.id.progressLocationSettings;
      ProgressBar progressLocationSettings = ViewBindings.findChildViewById(rootView, id);
      if (progressLocationSettings == null) {
        break missingId;
      }

      id = R.id.textLocationSettings;
      TextView textLocationSettings = ViewBindings.findChildViewById(rootView, id);
      if (textLocationSettings == null) {
        break missingId;
      }

      id = R.id.textLocationSettingsCity;
      TextView textLocationSettingsCity = ViewBindings.findChildViewById(rootView, id);
      if (textLocationSettingsCity == null) {
        break missingId;
      }

      id = R.id.textLocationSettingsCountry;
      TextView textLocationSettingsCountry = ViewBindings.findChildViewById(rootView, id);
      if (textLocationSettingsCountry == null) {
        break missingId;
      }

      id = R.id.textLocationSettingsState;
      TextView textLocationSettingsState = ViewBindings.findChildViewById(rootView, id);
      if (textLocationSettingsState == null) {
        break missingId;
      }

      // All seven lookups succeeded; the cast of the root happens only here, after the children
      // were found.
      return new FragmentLocationSettingsBinding((LinearLayout) rootView, buttonLocationSettings,
          buttonLocationSettingsSave, progressLocationSettings, textLocationSettings,
          textLocationSettingsCity, textLocationSettingsCountry, textLocationSettingsState);
    }
    // Resolves the failed id to its resource name so the NullPointerException text identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
