/*
 * Wraps the fragment_settings_idiosyncrasy_mosque layout in an object whose public fields point at
 * fourteen required views under a LinearLayout root: RadioButtons, three RadioGroups, one Switch
 * and one TextView. Both inflate methods load the layout without letting the inflater attach it,
 * add it to a parent only on request, and then call bind. bind checks each id in declaration order
 * and constructs the object only when all are found; the first missing id ends the search and is
 * reported in a NullPointerException. Each instance holds only the views of the one root it was
 * bound to.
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
 * Implements ViewBinding so code written against that interface can take the root through getRoot.
 */
public final class FragmentSettingsIdiosyncrasyMosqueBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; all fourteen public fields are looked up beneath
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and non-null: the private constructor is called only from bind,
   * after each lookup has returned a view.
   */
  @NonNull
  public final RadioButton radioButtonMosqueMosque;

  @NonNull
  public final RadioButton radioButtonMosqueMyChoice;

  @NonNull
  public final RadioButton radioButtonMosqueOrder;

  @NonNull
  public final RadioButton radioCityIdiosyncrasyMosque;

  @NonNull
  public final RadioButton radioCountryIdiosyncrasyMosque;

  /**
   * radioGroupAdMethodMosque, radioGroupIdiosyncrasyMosque and radioMapsIdiosyncrasyMosque are the
   * three RadioGroup fields; the remaining radio-prefixed fields are RadioButtons.
   */
  @NonNull
  public final RadioGroup radioGroupAdMethodMosque;

  @NonNull
  public final RadioGroup radioGroupIdiosyncrasyMosque;

  @NonNull
  public final RadioButton radioIdiosyncrasyMosqueDialog;

  @NonNull
  public final RadioButton radioIdiosyncrasyMosqueLongClick;

  @NonNull
  public final RadioButton radioListIdiosyncrasyMosque;

  @NonNull
  public final RadioGroup radioMapsIdiosyncrasyMosque;

  @NonNull
  public final RadioButton radioStateIdiosyncrasyMosque;

  @NonNull
  public final Switch switchMessagesIdiosyncrasyMosque;

  /**
   * The only TextView in this binding, and the last id that bind checks.
   */
  @NonNull
  public final TextView textAdMethodMosque;

  /**
   * Private so no caller can pass a null view; bind is the single path that creates an instance.
   */
  private FragmentSettingsIdiosyncrasyMosqueBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radioButtonMosqueMosque,
      @NonNull RadioButton radioButtonMosqueMyChoice,
      @NonNull RadioButton radioButtonMosqueOrder,
      @NonNull RadioButton radioCityIdiosyncrasyMosque,
      @NonNull RadioButton radioCountryIdiosyncrasyMosque,
      @NonNull RadioGroup radioGroupAdMethodMosque,
      @NonNull RadioGroup radioGroupIdiosyncrasyMosque,
      @NonNull RadioButton radioIdiosyncrasyMosqueDialog,
      @NonNull RadioButton radioIdiosyncrasyMosqueLongClick,
      @NonNull RadioButton radioListIdiosyncrasyMosque,
      @NonNull RadioGroup radioMapsIdiosyncrasyMosque,
      @NonNull RadioButton radioStateIdiosyncrasyMosque,
      @NonNull Switch switchMessagesIdiosyncrasyMosque, @NonNull TextView textAdMethodMosque) {
    this.rootView = rootView;
    this.radioButtonMosqueMosque = radioButtonMosqueMosque;
    this.radioButtonMosqueMyChoice = radioButtonMosqueMyChoice;
    this.radioButtonMosqueOrder = radioButtonMosqueOrder;
    this.radioCityIdiosyncrasyMosque = radioCityIdiosyncrasyMosque;
    this.radioCountryIdiosyncrasyMosque = radioCountryIdiosyncrasyMosque;
    this.radioGroupAdMethodMosque = radioGroupAdMethodMosque;
    this.radioGroupIdiosyncrasyMosque = radioGroupIdiosyncrasyMosque;
    this.radioIdiosyncrasyMosqueDialog = radioIdiosyncrasyMosqueDialog;
    this.radioIdiosyncrasyMosqueLongClick = radioIdiosyncrasyMosqueLongClick;
    this.radioListIdiosyncrasyMosque = radioListIdiosyncrasyMosque;
    this.radioMapsIdiosyncrasyMosque = radioMapsIdiosyncrasyMosque;
    this.radioStateIdiosyncrasyMosque = radioStateIdiosyncrasyMosque;
    this.switchMessagesIdiosyncrasyMosque = switchMessagesIdiosyncrasyMosque;
    this.textAdMethodMosque = textAdMethodMosque;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root held since bind, for example the view a fragment returns from onCreateView.
    return rootView;
  }

  @NonNull
  public static FragmentSettingsIdiosyncrasyMosqueBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into layout params until
    // the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsIdiosyncrasyMosqueBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root itself; the parent, when given,
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_settings_idiosyncrasy_mosque, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    // Binding happens after the optional addView, so a failed lookup leaves the root already
    // attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsIdiosyncrasyMosqueBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks run in field order, so with fourteen views the reported id is always the earliest
    // missing one; if radioButtonMosqueOrder and textAdMethodMosque are both absent, only
    // radioButtonMosqueOrder is named.
    missingId: {
      id = R.id.radioButtonMosqueMosque;
      // The generic findChildViewById takes its type from this local; a view of a different class
      // under the id throws ClassCastException, not the NullPointerException below.
      RadioButton radioButtonMosqueMosque = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonMosqueMosque == null) {
        break missingId;
      }

      id = R.id.radioButtonMosqueMyChoice;
      RadioButton radioButtonMosqueMyChoice = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonMosqueMyChoice == null) {
        break missingId;
      }

      id = R.id.radioButtonMosqueOrder;
      RadioButton radioButtonMosqueOrder = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonMosqueOrder == null) {
        break missingId;
      }

      id = R.id.radioCityIdiosyncrasyMosque;
      RadioButton radioCityIdiosyncrasyMosque = ViewBindings.findChildViewById(rootView, id);
      if (radioCityIdiosyncrasyMosque == null) {
        break missingId;
      }

      id = R.id.radioCountryIdiosyncrasyMosque;
      RadioButton radioCountryIdiosyncrasyMosque = ViewBindings.findChildViewById(rootView, id);
      if (radioCountryIdiosyncrasyMosque == null) {
        break missingId;
      }

      id = R.id.radioGroupAdMethodMosque;
      RadioGroup radioGroupAdMethodMosque = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupAdMethodMosque == null) {
        break missingId;
      }

      id = R.id.radioGroupIdiosyncrasyMosque;
      RadioGroup radioGroupIdiosyncrasyMosque = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupIdiosyncrasyMosque == null) {
        break missingId;
      }

      id = R.id.radioIdiosyncrasyMosqueDialog;
      RadioButton radioIdiosyncrasyMosqueDialog = ViewBindings.findChildViewById(rootView, id);
      if (radioIdiosyncrasyMosqueDialog == null) {
        break missingId;
      }

      id = R.id.radioIdiosyncrasyMosqueLongClick;
      RadioButton radioIdiosyncrasyMosqueLongClick = ViewBindings.findChildViewById(rootView, id);
      if (radioIdiosyncrasyMosqueLongClick == null) {
        break missingId;
      }

      id = R.id.radioListIdiosyncrasyMosque;
      RadioButton radioListIdiosyncrasyMosque = ViewBindings.findChildViewById(rootView, id);
      if (radioListIdiosyncrasyMosque == null) {
        break missingId;
      }

      id = R.id.radioMapsIdiosyncrasyMosque;
      RadioGroup radioMapsIdiosyncrasyMosque = ViewBindings.findChildViewById(rootView, id);
      if (radioMapsIdiosyncrasyMosque == null) {
        break missingId;
      }

      id = R.id.radioStateIdiosyncrasyMosque;
      RadioButton radioStateIdiosyncrasyMosque = ViewBindings.findChildViewById(rootView, id);
      if (radioStateIdiosyncrasyMosque == null) {
        break missingId;
      }

      id = R.id.switchMessagesIdiosyncrasyMosque;
      Switch switchMessagesIdiosyncrasyMosque = ViewBindings.findChildViewById(rootView, id);
      if (switchMessagesIdiosyncrasyMosque == null) {
        break missingId;
      }

      // The TextView lookup is last, so it only runs once all thirteen earlier views have been
      // found.
      id = R.id.textAdMethodMosque;
      TextView textAdMethodMosque = ViewBindings.findChildViewById(rootView, id);
      if (textAdMethodMosque == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all fourteen lookups succeed, so a root of
      // another type fails here with ClassCastException.
      return new FragmentSettingsIdiosyncrasyMosqueBinding((LinearLayout) rootView,
          radioButtonMosqueMosque, radioButtonMosqueMyChoice, radioButtonMosqueOrder,
          radioCityIdiosyncrasyMosque, radioCountryIdiosyncrasyMosque, radioGroupAdMethodMosque,
          radioGroupIdiosyncrasyMosque, radioIdiosyncrasyMosqueDialog,
          radioIdiosyncrasyMosqueLongClick, radioListIdiosyncrasyMosque, radioMapsIdiosyncrasyMosque,
          radioStateIdiosyncrasyMosque, switchMessagesIdiosyncrasyMosque, textAdMethodMosque);
    }
    // Only reached by a break; id holds the failed lookup, and getResourceName turns it into
    // package:id/entry form, e.g. package:id/textAdMethodMosque when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning keeps the rule that a binding never has a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
