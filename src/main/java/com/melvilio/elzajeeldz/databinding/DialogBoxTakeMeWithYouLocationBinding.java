/*
 * Binds the location picker layout: two spinners for a starting state and a starting city plus an
 * add and a cancel button, under a LinearLayout root, and unlike the other dialogs no ad banner.
 * Both inflate overloads inflate the same layout and hand the result to bind. bind checks the four
 * children in order, cancel button first and state spinner last, and throws at the first missing
 * id. Every binding it returns therefore has all four fields set and non-null.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class DialogBoxTakeMeWithYouLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonMeWithYouLocationCancel;

  @NonNull
  public final Button buttonMeWithYouLocationCityAdd;

  @NonNull
  public final Spinner spinnerMeWithYouLocationCityStart;

  @NonNull
  public final Spinner spinnerMeWithYouLocationStateStart;

  private DialogBoxTakeMeWithYouLocationBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonMeWithYouLocationCancel,
      @NonNull Button buttonMeWithYouLocationCityAdd,
      @NonNull Spinner spinnerMeWithYouLocationCityStart,
      @NonNull Spinner spinnerMeWithYouLocationStateStart) {
    this.rootView = rootView;
    this.buttonMeWithYouLocationCancel = buttonMeWithYouLocationCancel;
    this.buttonMeWithYouLocationCityAdd = buttonMeWithYouLocationCityAdd;
    this.spinnerMeWithYouLocationCityStart = spinnerMeWithYouLocationCityStart;
    this.spinnerMeWithYouLocationStateStart = spinnerMeWithYouLocationStateStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoxTakeMeWithYouLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller supplies where the root goes and
    // its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxTakeMeWithYouLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only contributes LayoutParams; attaching happens
    // in addView, which throws a NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.dialog_box_take_me_with_you_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoxTakeMeWithYouLocationBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Each step records the id before searching, so a break reports exactly the lookup that came
    // back null.
    missingId: {
      id = R.id.buttonMeWithYouLocationCancel;
      Button buttonMeWithYouLocationCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonMeWithYouLocationCancel == null) {
        break missingId;
      }

      id = R.id.buttonMeWithYouLocationCityAdd;
      Button buttonMeWithYouLocationCityAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonMeWithYouLocationCityAdd == null) {
        break missingId;
      }

      // The city spinner is checked before the state spinner, so when both are missing the city
      // spinner's id is the one reported.
      id = R.id.spinnerMeWithYouLocationCityStart;
      Spinner spinnerMeWithYouLocationCityStart = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMeWithYouLocationCityStart == null) {
        break missingId;
      }

      id = R.id.spinnerMeWithYouLocationStateStart;
      Spinner spinnerMeWithYouLocationStateStart = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMeWithYouLocationStateStart == null) {
        break missingId;
      }

      // Only a full set of four views gets here; the cast throws ClassCastException if the
      // layout's root element is not a LinearLayout.
      return new DialogBoxTakeMeWithYouLocationBinding((LinearLayout) rootView,
          buttonMeWithYouLocationCancel, buttonMeWithYouLocationCityAdd,
          spinnerMeWithYouLocationCityStart, spinnerMeWithYouLocationStateStart);
    }
    // The resource name is in package:type/entry form, for example ending in
    // id/buttonMeWithYouLocationCityAdd when the add button is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
