/*
 * Wraps the fragment_settings_idiosyncrasy_nurseries layout in an object whose public fields point
 * at nine required views under a LinearLayout root. The inflate methods load the layout without
 * attaching it through the inflater, optionally add it to a parent, and then call bind. bind looks
 * up each id in a fixed order and builds the object only if none is missing; the first missing id
 * is named in a NullPointerException. Instances keep only the views of their own root and share
 * nothing.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

/**
 * Implements ViewBinding so the root can be reached through getRoot by code that only knows the
 * interface.
 */
public final class FragmentSettingsIdiosyncrasyNurseriesBinding implements ViewBinding {
  /**
   * The view passed to bind, held as a LinearLayout; each public field is a descendant found
   * beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are final and never null, since bind constructs the object only after all nine lookups
   * succeed.
   */
  @NonNull
  public final RadioButton radioCityIdiosyncrasyNurseries;

  @NonNull
  public final RadioButton radioCountryIdiosyncrasyNurseries;

  @NonNull
  public final RadioGroup radioGroupIdiosyncrasyNurseries;

  @NonNull
  public final RadioButton radioIdiosyncrasyNurseriesDialog;

  @NonNull
  public final RadioButton radioIdiosyncrasyNurseriesLongClick;

  @NonNull
  public final RadioButton radioListIdiosyncrasyNurseries;

  /**
   * radioGroupIdiosyncrasyNurseries and this field are RadioGroups; the other radio-prefixed
   * fields are RadioButtons.
   */
  @NonNull
  public final RadioGroup radioMapsIdiosyncrasyNurseries;

  @NonNull
  public final RadioButton radioStateIdiosyncrasyNurseries;

  @NonNull
  public final Switch switchMessagesIdiosyncrasyNurseries;

  /**
   * Private so the only instances come from bind, which has already rejected any null view.
   */
  private FragmentSettingsIdiosyncrasyNurseriesBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radioCityIdiosyncrasyNurseries,
      @NonNull RadioButton radioCountryIdiosyncrasyNurseries,
      @NonNull RadioGroup radioGroupIdiosyncrasyNurseries,
      @NonNull RadioButton radioIdiosyncrasyNurseriesDialog,
      @NonNull RadioButton radioIdiosyncrasyNurseriesLongClick,
      @NonNull RadioButton radioListIdiosyncrasyNurseries,
      @NonNull RadioGroup radioMapsIdiosyncrasyNurseries,
      @NonNull RadioButton radioStateIdiosyncrasyNurseries,
      @NonNull Switch switchMessagesIdiosyncrasyNurseries) {
    this.rootView = rootView;
    this.radioCityIdiosyncrasyNurseries = radioCityIdiosyncrasyNurseries;
    this.radioCountryIdiosyncrasyNurseries = radioCountryIdiosyncrasyNurseries;
    this.radioGroupIdiosyncrasyNurseries = radioGroupIdiosyncrasyNurseries;
    this.radioIdiosyncrasyNurseriesDialog = radioIdiosyncrasyNurseriesDialog;
    this.radioIdiosyncrasyNurseriesLongClick = radioIdiosyncrasyNurseriesLongClick;
    this.radioListIdiosyncrasyNurseries = radioListIdiosyncrasyNurseries;
    this.radioMapsIdiosyncrasyNurseries = radioMapsIdiosyncrasyNurseries;
    this.radioStateIdiosyncrasyNurseries = radioStateIdiosyncrasyNurseries;
    this.switchMessagesIdiosyncrasyNurseries = switchMessagesIdiosyncrasyNurseries;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the bound root, for example the view a fragment returns from onCreateView.
    return rootView;
  }

  @NonNull
  public static FragmentSettingsIdiosyncrasyNurseriesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root's layout_ attributes without layout params until it is
    // placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsIdiosyncrasyNurseriesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the layout root, not the parent; the parent
    // only informs layout params.
    View root = inflater.inflate(R.layout.fragment_settings_idiosyncrasy_nurseries, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing view is reported with the root already
    // attached.
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsIdiosyncrasyNurseriesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Ids are checked in field order; if radioGroupIdiosyncrasyNurseries and
    // switchMessagesIdiosyncrasyNurseries are both absent, only radioGroupIdiosyncrasyNurseries is
    // reported.
    missingId: {
      id = R.id.radioCityIdiosyncrasyNurseries;
      // The local's declared type fixes the generic result type; a view of another class under
      // this id throws ClassCastException instead of the NullPointerException below.
      RadioButton radioCityIdiosyncrasyNurseries = ViewBindings.findChildViewById(rootView, id);
      if (radioCityIdiosyncrasyNurseries == null) {
        break missingId;
      }

      id = R.id.radioCountryIdiosyncrasyNurseries;
      RadioButton radioCountryIdiosyncrasyNurseries = ViewBindings.findChildViewById(rootView, id);
      if (radioCountryIdiosyncrasyNurseries == null) {
        break missingId;
      }

      id = R.id.radioGroupIdiosyncrasyNurseries;
      RadioGroup radioGroupIdiosyncrasyNurseries = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupIdiosyncrasyNurseries == null) {
        break missingId;
      }

      id = R.id.radioIdiosyncrasyNurseriesDialog;
      RadioButton radioIdiosyncrasyNurseriesDialog = ViewBindings.findChildViewById(rootView, id);
      if (radioIdiosyncrasyNurseriesDialog == null) {
        break missingId;
      }

      id = R.id.radioIdiosyncrasyNurseriesLongClick;
      RadioButton radioIdiosyncrasyNurseriesLongClick = ViewBindings.findChildViewById(rootView, id);
      if (radioIdiosyncrasyNurseriesLongClick == null) {
        break missingId;
      }

      id = R.id.radioListIdiosyncrasyNurseries;
      RadioButton radioListIdiosyncrasyNurseries = ViewBindings.findChildViewById(rootView, id);
      if (radioListIdiosyncrasyNurseries == null) {
        break missingId;
      }

      id = R.id.radioMapsIdiosyncrasyNurseries;
      RadioGroup radioMapsIdiosyncrasyNurseries = ViewBindings.findChildViewById(rootView, id);
      if (radioMapsIdiosyncrasyNurseries == null) {
        break missingId;
      }

      id = R.id.radioStateIdiosyncrasyNurseries;
      RadioButton radioStateIdiosyncrasyNurseries = ViewBindings.findChildViewById(rootView, id);
      if (radioStateIdiosyncrasyNurseries == null) {
        break missingId;
      }

      id = R.id.switchMessagesIdiosyncrasyNurseries;
      Switch switchMessagesIdiosyncrasyNurseries = ViewBindings.findChildViewById(rootView, id);
      if (switchMessagesIdiosyncrasyNurseries == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after every lookup succeeds, so a root of another type
      // fails here with ClassCastException.
      return new FragmentSettingsIdiosyncrasyNurseriesBinding((LinearLayout) rootView,
          radioCityIdiosyncrasyNurseries, radioCountryIdiosyncrasyNurseries,
          radioGroupIdiosyncrasyNurseries, radioIdiosyncrasyNurseriesDialog,
          radioIdiosyncrasyNurseriesLongClick, radioListIdiosyncrasyNurseries,
          radioMapsIdiosyncrasyNurseries, radioStateIdiosyncrasyNurseries,
          switchMessagesIdiosyncrasyNurseries);
    }
    // Only reachable through a break; id holds the failed lookup, shown as package:id/entry, e.g.
    // package:id/switchMessagesIdiosyncrasyNurseries when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind from ever returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
