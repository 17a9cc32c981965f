/*
 * Binds the dialog_box_get_location_start layout, whose LinearLayout root holds ten child views:
 * one Button, three FloatingActionButtons, three Spinners and three TextViews, each with ids
 * ending in Start. These ids are distinct from those of the other location binding. A caller gets
 * an instance from either inflate overload, which inflates the layout and hands its root to bind.
 * bind resolves every id under that root and either returns a fully populated object or throws
 * naming the first absent view. The fields never change after construction.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melvilio.elzajeeldz.R;

public final class DialogBoxGetLocationStartBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot. bind relies on the root being a LinearLayout
   * when it casts.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All ten public fields are final and non-null, because they are filled only after bind has
   * found every one of them.
   */
  @NonNull
  public final Button buttonDialogBoxGetLocationStart;

  @NonNull
  public final FloatingActionButton fcbDialogBoxGetLocationCityStart;

  @NonNull
  public final FloatingActionButton fcbDialogBoxGetLocationCountryStart;

  @NonNull
  public final FloatingActionButton fcbDialogBoxGetLocationStateStart;

  @NonNull
  public final Spinner spinnerDialogBoxGetLocationCityStart;

  @NonNull
  public final Spinner spinnerDialogBoxGetLocationCountryStart;

  @NonNull
  public final Spinner spinnerDialogBoxGetLocationStateStart;

  @NonNull
  public final TextView textDialogBoxGetLocationCityStart;

  @NonNull
  public final TextView textDialogBoxGetLocationCountryStart;

  @NonNull
  public final TextView textDialogBoxGetLocationStateStart;

  /**
   * Private, so every instance passes through bind's lookups first.
   */
  private DialogBoxGetLocationStartBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonDialogBoxGetLocationStart,
      @NonNull FloatingActionButton fcbDialogBoxGetLocationCityStart,
      @NonNull FloatingActionButton fcbDialogBoxGetLocationCountryStart,
      @NonNull FloatingActionButton fcbDialogBoxGetLocationStateStart,
      @NonNull Spinner spinnerDialogBoxGetLocationCityStart,
      @NonNull Spinner spinnerDialogBoxGetLocationCountryStart,
      @NonNull Spinner spinnerDialogBoxGetLocationStateStart,
      @NonNull TextView textDialogBoxGetLocationCityStart,
      @NonNull TextView textDialogBoxGetLocationCountryStart,
      @NonNull TextView textDialogBoxGetLocationStateStart) {
    this.rootView = rootView;
    this.buttonDialogBoxGetLocationStart = buttonDialogBoxGetLocationStart;
    this.fcbDialogBoxGetLocationCityStart = fcbDialogBoxGetLocationCityStart;
    this.fcbDialogBoxGetLocationCountryStart = fcbDialogBoxGetLocationCountryStart;
    this.fcbDialogBoxGetLocationStateStart = fcbDialogBoxGetLocationStateStart;
    this.spinnerDialogBoxGetLocationCityStart = spinnerDialogBoxGetLocationCityStart;
    this.spinnerDialogBoxGetLocationCountryStart = spinnerDialogBoxGetLocationCountryStart;
    this.spinnerDialogBoxGetLocationStateStart = spinnerDialogBoxGetLocationStateStart;
    this.textDialogBoxGetLocationCityStart = textDialogBoxGetLocationCityStart;
    this.textDialogBoxGetLocationCountryStart = textDialogBoxGetLocationCountryStart;
    this.textDialogBoxGetLocationStateStart = textDialogBoxGetLocationStateStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoxGetLocationStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no container and no
    // parent-derived layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxGetLocationStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can create matching layout params. The false
    // flag stops the inflater from adding the view itself, because the attachment is done
    // explicitly just below.
    View root = inflater.inflate(R.layout.dialog_box_get_location_start, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Routing through bind means a layout that lacks any expected id fails right after inflation
    // instead of on first use.
    return bind(root);
  }

  @NonNull
  public static DialogBoxGetLocationStartBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The checks run top to bottom in field order. If, say,
    // spinnerDialogBoxGetLocationCountryStart is absent, the block exits on that check with id set
    // to it, and later views such as the state spinner are never looked up.
    missingId: {
      // Each id is stored in id before its lookup, so at any break id names exactly the view that
      // was not found.
      id = R.id.buttonDialogBoxGetLocationStart;
      Button buttonDialogBoxGetLocationStart = ViewBindings.findChildViewById(rootView, id);
      if (buttonDialogBoxGetLocationStart == null) {
        break missingId;
      }

      id = R.id.fcbDialogBoxGetLocationCityStart;
      FloatingActionButton fcbDialogBoxGetLocationCityStart = ViewBindings.findChildViewById(rootView, id);
      if (fcbDialogBoxGetLocationCityStart == null) {
        break missingId;
      }

      id = R.id.fcbDialogBoxGetLocationCountryStart;
      FloatingActionButton fcbDialogBoxGetLocationCountryStart = ViewBindings.findChildViewById(rootView, id);
      if (fcbDialogBoxGetLocationCountryStart == null) {
        break missingId;
      }

      id = R.id.fcbDialogBoxGetLocationStateStart;
      FloatingActionButton fcbDialogBoxGetLocationStateStart = ViewBindings.findChildViewById(rootView, id);
      if (fcbDialogBoxGetLocationStateStart == null) {
        break missingId;
      }

      id = R.id.spinnerDialogBoxGetLocationCityStart;
      Spinner spinnerDialogBoxGetLocationCityStart = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDialogBoxGetLocationCityStart == null) {
        break missingId;
      }

      id = R.id.spinnerDialogBoxGetLocationCountryStart;
      Spinner spinnerDialogBoxGetLocationCountryStart = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDialogBoxGetLocationCountryStart == null) {
        break missingId;
      }

      id = R.id.spinnerDialogBoxGetLocationStateStart;
      Spinner spinnerDialogBoxGetLocationStateStart = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDialogBoxGetLocationStateStart == null) {
        break missingId;
      }

      id = R.id.textDialogBoxGetLocationCityStart;
      TextView textDialogBoxGetLocationCityStart = ViewBindings.findChildViewById(rootView, id);
      if (textDialogBoxGetLocationCityStart == null) {
        break missingId;
      }

      id = R.id.textDialogBoxGetLocationCountryStart;
      TextView textDialogBoxGetLocationCountryStart = ViewBindings.findChildViewById(rootView, id);
      if (textDialogBoxGetLocationCountryStart == null) {
        break missingId;
      }

      id = R.id.textDialogBoxGetLocationStateStart;
      TextView textDialogBoxGetLocationStateStart = ViewBindings.findChildViewById(rootView, id);
      if (textDialogBoxGetLocationStateStart == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast to LinearLayout is the one
      // requirement not checked above, and a different root type throws a ClassCastException here.
      return new DialogBoxGetLocationStartBinding((LinearLayout) rootView,
          buttonDialogBoxGetLocationStart, fcbDialogBoxGetLocationCityStart,
          fcbDialogBoxGetLocationCountryStart, fcbDialogBoxGetLocationStateStart,
          spinnerDialogBoxGetLocationCityStart, spinnerDialogBoxGetLocationCountryStart,
          spinnerDialogBoxGetLocationStateStart, textDialogBoxGetLocationCityStart,
          textDialogBoxGetLocationCountryStart, textDialogBoxGetLocationStateStart);
    }
    // getResourceName yields the package-qualified name, for example
    // com.melvilio.elzajeeldz:id/textDialogBoxGetLocationCityStart. This is clearer in a crash
    // report than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned. A missing view always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
