/*
 * Gives typed access to the fourteen required child views of a second settings layout. These views
 * are three RadioGroups, ten RadioButtons, a Switch and a TextView. Inflating through either
 * inflate method, or handing an inflated root to bind, always leads to bind. bind finds every
 * child by id and either builds a complete instance or throws, naming the first missing view. The
 * fields are final and tied to a single inflated hierarchy, so re-inflating the layout needs a
 * fresh binding.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

/**
 * Holds the root and fourteen view references. All are set once in the constructor and are never
 * null afterwards.
 */
public final class FragmentSettingsIdiosyncrasyHandmadeBinding implements ViewBinding {
  /**
   * The outer view, available through getRoot. bind casts its argument to LinearLayout, so a root
   * of another type causes a ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of three RadioButtons listed first in bind; they may sit inside one of the RadioGroups,
   * but that grouping lives in the layout, not in this code.
   */
  @NonNull
  public final RadioButton radioButtonHandmadeMyChoice;

  @NonNull
  public final RadioButton radioButtonHandmadeOrigin;

  @NonNull
  public final RadioButton radioButtonHandmadeType;

  @NonNull
  public final RadioButton radioCityIdiosyncrasyHandmade;

  @NonNull
  public final RadioButton radioCountryIdiosyncrasyHandmade;

  /**
   * The first of three RadioGroup fields. Each group allows at most one checked RadioButton inside
   * it, and callers read the choice from the group.
   */
  @NonNull
  public final RadioGroup radioGroupAdMethodHandmade;

  @NonNull
  public final RadioGroup radioGroupIdiosyncrasyHandmade;

  @NonNull
  public final RadioButton radioIdiosyncrasyHandmadeDialog;

  @NonNull
  public final RadioButton radioIdiosyncrasyHandmadeLongClick;

  @NonNull
  public final RadioButton radioListIdiosyncrasyHandmade;

  @NonNull
  public final RadioGroup radioMapsIdiosyncrasyHandmade;

  @NonNull
  public final RadioButton radioStateIdiosyncrasyHandmade;

  /**
   * A Switch, so its isChecked value stands alone rather than depending on a group as the radio
   * fields do.
   */
  @NonNull
  public final Switch switchMessagesIdiosyncrasyHandmade;

  /**
   * The only TextView in this binding, and the last view bind looks up; a layout missing it still
   * fails even when all the other thirteen views are found.
   */
  @NonNull
  public final TextView textAdMethodHandmade;

  /**
   * Private, so only bind creates instances, and it reaches this call only after all fourteen
   * lookups returned non-null views.
   */
  private FragmentSettingsIdiosyncrasyHandmadeBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radioButtonHandmadeMyChoice,
      @NonNull RadioButton radioButtonHandmadeOrigin,
      @NonNull RadioButton radioButtonHandmadeType,
      @NonNull RadioButton radioCityIdiosyncrasyHandmade,
      @NonNull RadioButton radioCountryIdiosyncrasyHandmade,
      @NonNull RadioGroup radioGroupAdMethodHandmade,
      @NonNull RadioGroup radioGroupIdiosyncrasyHandmade,
      @NonNull RadioButton radioIdiosyncrasyHandmadeDialog,
      @NonNull RadioButton radioIdiosyncrasyHandmadeLongClick,
      @NonNull RadioButton radioListIdiosyncrasyHandmade,
      @NonNull RadioGroup radioMapsIdiosyncrasyHandmade,
      @NonNull RadioButton radioStateIdiosyncrasyHandmade,
      @NonNull Switch switchMessagesIdiosyncrasyHandmade, @NonNull TextView textAdMethodHandmade) {
    this.rootView = rootView;
    this.radioButtonHandmadeMyChoice = radioButtonHandmadeMyChoice;
    this.radioButtonHandmadeOrigin = radioButtonHandmadeOrigin;
    this.radioButtonHandmadeType = radioButtonHandmadeType;
    this.radioCityIdiosyncrasyHandmade = radioCityIdiosyncrasyHandmade;
    this.radioCountryIdiosyncrasyHandmade = radioCountryIdiosyncrasyHandmade;
    this.radioGroupAdMethodHandmade = radioGroupAdMethodHandmade;
    this.radioGroupIdiosyncrasyHandmade = radioGroupIdiosyncrasyHandmade;
    this.radioIdiosyncrasyHandmadeDialog = radioIdiosyncrasyHandmadeDialog;
    this.radioIdiosyncrasyHandmadeLongClick = radioIdiosyncrasyHandmadeLongClick;
    this.radioListIdiosyncrasyHandmade = radioListIdiosyncrasyHandmade;
    this.radioMapsIdiosyncrasyHandmade = radioMapsIdiosyncrasyHandmade;
    this.radioStateIdiosyncrasyHandmade = radioStateIdiosyncrasyHandmade;
    this.switchMessagesIdiosyncrasyHandmade = switchMessagesIdiosyncrasyHandmade;
    this.textAdMethodHandmade = textAdMethodHandmade;
  }

  /**
   * Returns the LinearLayout passed to bind, which is the view a caller adds to the screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout attributes are not turned into layout parameters, and
   * attaching the returned root is left to the caller.
   */
  @NonNull
  public static FragmentSettingsIdiosyncrasyHandmadeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsIdiosyncrasyHandmadeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the type of the root's layout parameters, while attach stays false so
    // the returned view is the layout root itself. Passing true would return the parent, which
    // bind could not use.
    View root = inflater.inflate(R.layout.fragment_settings_idiosyncrasy_handmade, parent, false);
    // When attachToParent is true the parent must not be null, since addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the fourteen ids in a fixed order and stops at the first one missing. For example, if
   * both radioButtonHandmadeOrigin and textAdMethodHandmade are absent, only the first is
   * reported, because the scan never reaches the last lookup.
   */
  @NonNull
  public static FragmentSettingsIdiosyncrasyHandmadeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block past the return. Reaching the statements after the
    // block therefore always means that id names the missing view.
    missingId: {
      id = R.id.radioButtonHandmadeMyChoice;
      RadioButton radioButtonHandmadeMyChoice = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonHandmadeMyChoice == null) {
        break missingId;
      }

      id = R.id.radioButtonHandmadeOrigin;
      RadioButton radioButtonHandmadeOrigin = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonHandmadeOrigin == null) {
        break missingId;
      }

      id = R.id.radioButtonHandmadeType;
      RadioButton radioButtonHandmadeType = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonHandmadeType == null) {
        break missingId;
      }

      id = R.id.radioCityIdiosyncrasyHandmade;
      RadioButton radioCityIdiosyncrasyHandmade = ViewBindings.findChildViewById(rootView, id);
      if (radioCityIdiosyncrasyHandmade == null) {
        break missingId;
      }

      id = R.id.radioCountryIdiosyncrasyHandmade;
      RadioButton radioCountryIdiosyncrasyHandmade = ViewBindings.findChildViewById(rootView, id);
      if (radioCountryIdiosyncrasyHandmade == null) {
        break missingId;
      }

      id = R.id.radioGroupAdMethodHandmade;
      RadioGroup radioGroupAdMethodHandmade = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupAdMethodHandmade == null) {
        break missingId;
      }

      id = R.id.radioGroupIdiosyncrasyHandmade;
      RadioGroup radioGroupIdiosyncrasyHandmade = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupIdiosyncrasyHandmade == null) {
        break missingId;
      }

      id = R.id.radioIdiosyncrasyHandmadeDialog;
      RadioButton radioIdiosyncrasyHandmadeDialog = ViewBindings.findChildViewById(rootView, id);
      if (radioIdiosyncrasyHandmadeDialog == null) {
        break missingId;
      }

      id = R.id.radioIdiosyncrasyHandmadeLongClick;
      RadioButton radioIdiosyncrasyHandmadeLongClick = ViewBindings.findChildViewById(rootView, id);
      if (radioIdiosyncrasyHandmadeLongClick == null) {
        break missingId;
      }

      id = R.id.radioListIdiosyncrasyHandmade;
      RadioButton radioListIdiosyncrasyHandmade = ViewBindings.findChildViewById(rootView, id);
      if (radioListIdiosyncrasyHandmade == null) {
        break missingId;
      }

      id = R.id.radioMapsIdiosyncrasyHandmade;
      RadioGroup radioMapsIdiosyncrasyHandmade = ViewBindings.findChildViewById(rootView, id);
      if (radioMapsIdiosyncrasyHandmade == null) {
        break missingId;
      }

      id = R.id.radioStateIdiosyncrasyHandmade;
      RadioButton radioStateIdiosyncrasyHandmade = ViewBindings.findChildViewById(rootView, id);
      if (radioStateIdiosyncrasyHandmade == null) {
        break missingId;
      }

      id = R.id.switchMessagesIdiosyncrasyHandmade;
      Switch switchMessagesIdiosyncrasyHandmade = ViewBindings.findChildViewById(rootView, id);
      if (switchMessagesIdiosyncrasyHandmade == null) {
        break missingId;
      }

      id = R.id.textAdMethodHandmade;
      TextView textAdMethodHandmade = ViewBindings.findChildViewById(rootView, id);
      if (textAdMethodHandmade == null) {
        break missingId;
      }

      // The cast is needed because getRoot is declared to return LinearLayout, and it is where a
      // root of another type would fail.
      return new FragmentSettingsIdiosyncrasyHandmadeBinding((LinearLayout) rootView,
          radioButtonHandmadeMyChoice, radioButtonHandmadeOrigin, radioButtonHandmadeType,
          radioCityIdiosyncrasyHandmade, radioCountryIdiosyncrasyHandmade,
          radioGroupAdMethodHandmade, radioGroupIdiosyncrasyHandmade,
          radioIdiosyncrasyHandmadeDialog, radioIdiosyncrasyHandmadeLongClick,
          radioListIdiosyncrasyHandmade, radioMapsIdiosyncrasyHandmade,
          radioStateIdiosyncrasyHandmade, switchMessagesIdiosyncrasyHandmade, textAdMethodHandmade);
    }
    // Converts the int id into a name of the form package:id/entryName; getResourceName throws
    // Resources.NotFoundException for an id these resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that is out of step with this binding is thus reported once, here, with the
    // offending id named, instead of as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
