/*
 * Binds the fragment_settings_idiosyncrasy_kitchen layout: fourteen child views, namely three
 * RadioGroups, nine RadioButtons, a Switch and a TextView, each reached through a final public
 * field. Both inflate overloads create the tree without attaching it during inflation and then
 * hand it to bind. bind performs one ID lookup per field in a fixed order. It builds the binding
 * only if every lookup succeeds, and otherwise throws a NullPointerException naming the first
 * absent ID. The instance keeps no state besides these references and the root.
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
 * All fields are final and set once, so a binding always points at the same view objects for its
 * whole life.
 */
public final class FragmentSettingsIdiosyncrasyKitchenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioButtonKitchenMyChoice;

  @NonNull
  public final RadioButton radioButtonKitchenOrigin;

  @NonNull
  public final RadioButton radioButtonKitchenType;

  @NonNull
  public final RadioButton radioCityIdiosyncrasyKitchen;

  @NonNull
  public final RadioButton radioCountryIdiosyncrasyKitchen;

  /**
   * One of three RadioGroups here, together with radioGroupIdiosyncrasyKitchen and
   * radioMapsIdiosyncrasyKitchen. Which buttons each group holds is fixed by the layout, not by
   * this class.
   */
  @NonNull
  public final RadioGroup radioGroupAdMethodKitchen;

  @NonNull
  public final RadioGroup radioGroupIdiosyncrasyKitchen;

  @NonNull
  public final RadioButton radioIdiosyncrasyKitchenDialog;

  @NonNull
  public final RadioButton radioIdiosyncrasyKitchenLongClick;

  @NonNull
  public final RadioButton radioListIdiosyncrasyKitchen;

  @NonNull
  public final RadioGroup radioMapsIdiosyncrasyKitchen;

  @NonNull
  public final RadioButton radioStateIdiosyncrasyKitchen;

  @NonNull
  public final Switch switchMessagesIdiosyncrasyKitchen;

  /**
   * Required like every other field: a layout variant without this TextView makes bind throw
   * rather than leave the field null.
   */
  @NonNull
  public final TextView textAdMethodKitchen;

  private FragmentSettingsIdiosyncrasyKitchenBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radioButtonKitchenMyChoice,
      @NonNull RadioButton radioButtonKitchenOrigin, @NonNull RadioButton radioButtonKitchenType,
      @NonNull RadioButton radioCityIdiosyncrasyKitchen,
      @NonNull RadioButton radioCountryIdiosyncrasyKitchen,
      @NonNull RadioGroup radioGroupAdMethodKitchen,
      @NonNull RadioGroup radioGroupIdiosyncrasyKitchen,
      @NonNull RadioButton radioIdiosyncrasyKitchenDialog,
      @NonNull RadioButton radioIdiosyncrasyKitchenLongClick,
      @NonNull RadioButton radioListIdiosyncrasyKitchen,
      @NonNull RadioGroup radioMapsIdiosyncrasyKitchen,
      @NonNull RadioButton radioStateIdiosyncrasyKitchen,
      @NonNull Switch switchMessagesIdiosyncrasyKitchen, @NonNull TextView textAdMethodKitchen) {
    this.rootView = rootView;
    this.radioButtonKitchenMyChoice = radioButtonKitchenMyChoice;
    this.radioButtonKitchenOrigin = radioButtonKitchenOrigin;
    this.radioButtonKitchenType = radioButtonKitchenType;
    this.radioCityIdiosyncrasyKitchen = radioCityIdiosyncrasyKitchen;
    this.radioCountryIdiosyncrasyKitchen = radioCountryIdiosyncrasyKitchen;
    this.radioGroupAdMethodKitchen = radioGroupAdMethodKitchen;
    this.radioGroupIdiosyncrasyKitchen = radioGroupIdiosyncrasyKitchen;
    this.radioIdiosyncrasyKitchenDialog = radioIdiosyncrasyKitchenDialog;
    this.radioIdiosyncrasyKitchenLongClick = radioIdiosyncrasyKitchenLongClick;
    this.radioListIdiosyncrasyKitchen = radioListIdiosyncrasyKitchen;
    this.radioMapsIdiosyncrasyKitchen = radioMapsIdiosyncrasyKitchen;
    this.radioStateIdiosyncrasyKitchen = radioStateIdiosyncrasyKitchen;
    this.switchMessagesIdiosyncrasyKitchen = switchMessagesIdiosyncrasyKitchen;
    this.textAdMethodKitchen = textAdMethodKitchen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attaching, so the root gets no
   * LayoutParams from a container.
   */
  @NonNull
  public static FragmentSettingsIdiosyncrasyKitchenBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsIdiosyncrasyKitchenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the layout root rather than the parent; the parent,
    // if any, is used only to create the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_settings_idiosyncrasy_kitchen, parent, false);
    // addView runs before bind, so a lookup failure in bind leaves the root already inside the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsIdiosyncrasyKitchenBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup; after a break it names the view that was not found.
    int id;
    missingId: {
      // The first of fourteen lookups. If, say, both radioButtonKitchenOrigin and
      // textAdMethodKitchen were absent, the break at the origin button would fire first and only
      // its ID would be reported.
      id = R.id.radioButtonKitchenMyChoice;
      RadioButton radioButtonKitchenMyChoice = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonKitchenMyChoice == null) {
        break missingId;
      }

      id = R.id.radioButtonKitchenOrigin;
      RadioButton radioButtonKitchenOrigin = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonKitchenOrigin == null) {
        break missingId;
      }

      id = R.id.radioButtonKitchenType;
      RadioButton radioButtonKitchenType = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonKitchenType == null) {
        break missingId;
      }

      id = R.id.radioCityIdiosyncrasyKitchen;
      RadioButton radioCityIdiosyncrasyKitchen = ViewBindings.findChildViewById(rootView, id);
      if (radioCityIdiosyncrasyKitchen == null) {
        break missingId;
      }

      id = R.id.radioCountryIdiosyncrasyKitchen;
      RadioButton radioCountryIdiosyncrasyKitchen = ViewBindings.findChildViewById(rootView, id);
      if (radioCountryIdiosyncrasyKitchen == null) {
        break missingId;
      }

      id = R.id.radioGroupAdMethodKitchen;
      RadioGroup radioGroupAdMethodKitchen = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupAdMethodKitchen == null) {
        break missingId;
      }

      id = R.id.radioGroupIdiosyncrasyKitchen;
      RadioGroup radioGroupIdiosyncrasyKitchen = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupIdiosyncrasyKitchen == null) {
        break missingId;
      }

      id = R.id.radioIdiosyncrasyKitchenDialog;
      RadioButton radioIdiosyncrasyKitchenDialog = ViewBindings.findChildViewById(rootView, id);
      if (radioIdiosyncrasyKitchenDialog == null) {
        break missingId;
      }

      id = R.id.radioIdiosyncrasyKitchenLongClick;
      RadioButton radioIdiosyncrasyKitchenLongClick = ViewBindings.findChildViewById(rootView, id);
      if (radioIdiosyncrasyKitchenLongClick == null) {
        break missingId;
      }

      id = R.id.radioListIdiosyncrasyKitchen;
      RadioButton radioListIdiosyncrasyKitchen = ViewBindings.findChildViewById(rootView, id);
      if (radioListIdiosyncrasyKitchen == null) {
        break missingId;
      }

      id = R.id.radioMapsIdiosyncrasyKitchen;
      RadioGroup radioMapsIdiosyncrasyKitchen = ViewBindings.findChildViewById(rootView, id);
      if (radioMapsIdiosyncrasyKitchen == null) {
        break missingId;
      }

      id = R.id.radioStateIdiosyncrasyKitchen;
      RadioButton radioStateIdiosyncrasyKitchen = ViewBindings.findChildViewById(rootView, id);
      if (radioStateIdiosyncrasyKitchen == null) {
        break missingId;
      }

      id = R.id.switchMessagesIdiosyncrasyKitchen;
      Switch switchMessagesIdiosyncrasyKitchen = ViewBindings.findChildViewById(rootView, id);
      if (switchMessagesIdiosyncrasyKitchen == null) {
        break missingId;
      }

      // The last lookup; reaching the constructor call below therefore proves all fourteen views
      // exist.
      id = R.id.textAdMethodKitchen;
      TextView textAdMethodKitchen = ViewBindings.findChildViewById(rootView, id);
      if (textAdMethodKitchen == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of another type fails with
      // ClassCastException even when every child was found.
      return new FragmentSettingsIdiosyncrasyKitchenBinding((LinearLayout) rootView,
          radioButtonKitchenMyChoice, radioButtonKitchenOrigin, radioButtonKitchenType,
          radioCityIdiosyncrasyKitchen, radioCountryIdiosyncrasyKitchen, radioGroupAdMethodKitchen,
          radioGroupIdiosyncrasyKitchen, radioIdiosyncrasyKitchenDialog,
          radioIdiosyncrasyKitchenLongClick, radioListIdiosyncrasyKitchen,
          radioMapsIdiosyncrasyKitchen, radioStateIdiosyncrasyKitchen,
          switchMessagesIdiosyncrasyKitchen, textAdMethodKitchen);
    }
    // Reached only through a break. getResourceName turns the stored numeric ID into a readable
    // package:type/entry name so the message can identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
