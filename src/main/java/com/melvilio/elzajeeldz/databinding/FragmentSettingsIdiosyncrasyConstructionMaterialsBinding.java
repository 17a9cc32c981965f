/*
 * Holds typed references to the nine required controls of
 * R.layout.fragment_settings_idiosyncrasy_construction_materials: six radio buttons, two radio
 * groups and one switch. inflate creates that layout, optionally adds it to a parent, and passes
 * the root to bind. Callers that already have the root view can call bind directly. bind resolves
 * the IDs in a fixed sequence that matches the constructor's parameters. A single missing ID stops
 * the sequence and raises NullPointerException with that ID's resource name. Once built, the
 * binding's final fields and root stay fixed, so a new binding is needed for a newly inflated
 * layout.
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
 * Implements ViewBinding, whose one required method, getRoot, is overridden below with a narrower
 * return type.
 */
public final class FragmentSettingsIdiosyncrasyConstructionMaterialsBinding implements ViewBinding {
  /**
   * Set only in the constructor, from the same rootView that bind searched, so the fields are
   * descendants found under this root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioCityIdiosyncrasyConstructionMaterials;

  @NonNull
  public final RadioButton radioCountryIdiosyncrasyConstructionMaterials;

  @NonNull
  public final RadioGroup radioGroupIdiosyncrasyConstructionMaterials;

  @NonNull
  public final RadioButton radioIdiosyncrasyConstructionMaterialsDialog;

  @NonNull
  public final RadioButton radioIdiosyncrasyConstructionMaterialsLongClick;

  @NonNull
  public final RadioButton radioListIdiosyncrasyConstructionMaterials;

  @NonNull
  public final RadioGroup radioMapsIdiosyncrasyConstructionMaterials;

  @NonNull
  public final RadioButton radioStateIdiosyncrasyConstructionMaterials;

  /**
   * The only Switch among the nine views; its lookup is the last one in bind.
   */
  @NonNull
  public final Switch switchMessagesIdiosyncrasyConstructionMaterials;

  /**
   * Callers never see this constructor; an instance comes from bind or from either inflate
   * overload, and both overloads delegate to bind.
   */
  private FragmentSettingsIdiosyncrasyConstructionMaterialsBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radioCityIdiosyncrasyConstructionMaterials,
      @NonNull RadioButton radioCountryIdiosyncrasyConstructionMaterials,
      @NonNull RadioGroup radioGroupIdiosyncrasyConstructionMaterials,
      @NonNull RadioButton radioIdiosyncrasyConstructionMaterialsDialog,
      @NonNull RadioButton radioIdiosyncrasyConstructionMaterialsLongClick,
      @NonNull RadioButton radioListIdiosyncrasyConstructionMaterials,
      @NonNull RadioGroup radioMapsIdiosyncrasyConstructionMaterials,
      @NonNull RadioButton radioStateIdiosyncrasyConstructionMaterials,
      @NonNull Switch switchMessagesIdiosyncrasyConstructionMaterials) {
    this.rootView = rootView;
    this.radioCityIdiosyncrasyConstructionMaterials = radioCityIdiosyncrasyConstructionMaterials;
    this.radioCountryIdiosyncrasyConstructionMaterials = radioCountryIdiosyncrasyConstructionMaterials;
    this.radioGroupIdiosyncrasyConstructionMaterials = radioGroupIdiosyncrasyConstructionMaterials;
    this.radioIdiosyncrasyConstructionMaterialsDialog = radioIdiosyncrasyConstructionMaterialsDialog;
    this.radioIdiosyncrasyConstructionMaterialsLongClick = radioIdiosyncrasyConstructionMaterialsLongClick;
    this.radioListIdiosyncrasyConstructionMaterials = radioListIdiosyncrasyConstructionMaterials;
    this.radioMapsIdiosyncrasyConstructionMaterials = radioMapsIdiosyncrasyConstructionMaterials;
    this.radioStateIdiosyncrasyConstructionMaterials = radioStateIdiosyncrasyConstructionMaterials;
    this.switchMessagesIdiosyncrasyConstructionMaterials = switchMessagesIdiosyncrasyConstructionMaterials;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsIdiosyncrasyConstructionMaterialsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is not attached, and the layout's
    // root layout_ attributes have no parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsIdiosyncrasyConstructionMaterialsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false gives the root parent-typed LayoutParams without
    // attaching it, so this call returns the layout root itself.
    View root = inflater.inflate(R.layout.fragment_settings_idiosyncrasy_construction_materials, parent, false);
    // The branch assumes parent is non-null; attachToParent true with a null parent fails at
    // addView before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view makes this throw, so an inflate call that attached the root may still throw
    // after addView.
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsIdiosyncrasyConstructionMaterialsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The value of id changes only here and at each later assignment, so when the block is left
      // it names the lookup that just failed.
      id = R.id.radioCityIdiosyncrasyConstructionMaterials;
      RadioButton radioCityIdiosyncrasyConstructionMaterials = ViewBindings.findChildViewById(rootView, id);
      if (radioCityIdiosyncrasyConstructionMaterials == null) {
        break missingId;
      }

      id = R.id.radioCountryIdiosyncrasyConstructionMaterials;
      RadioButton radioCountryIdiosyncrasyConstructionMaterials = ViewBindings.findChildViewById(rootView, id);
      if (radioCountryIdiosyncrasyConstructionMaterials == null) {
        break missingId;
      }

      id = R.id.radioGroupIdiosyncrasyConstructionMaterials;
      // The third lookup, the one behind the example in the existing comment below: the first two
      // assignments to id are replaced by this one before the null check.
      RadioGroup radioGroupIdiosyncrasyConstructionMaterials = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupIdiosyncrasyConstructionMaterials == null) {
        break missingId;
      }

      id = R.id.radioIdiosyncrasyConstructionMaterialsDialog;
      RadioButton radioIdiosyncrasyConstructionMaterialsDialog = ViewBindings.findChildViewById(rootView, id);
      if (radioIdiosyncrasyConstructionMaterialsDialog == null) {
        break missingId;
      }

      id = R.id.radioIdiosyncrasyConstructionMaterialsLongClick;
      RadioButton radioIdiosyncrasyConstructionMaterialsLongClick = ViewBindings.findChildViewById(rootView, id);
      if (radioIdiosyncrasyConstructionMaterialsLongClick == null) {
        break missingId;
      }

      id = R.id.radioListIdiosyncrasyConstructionMaterials;
      RadioButton radioListIdiosyncrasyConstructionMaterials = ViewBindings.findChildViewById(rootView, id);
      if (radioListIdiosyncrasyConstructionMaterials == null) {
        break missingId;
      }

      id = R.id.radioMapsIdiosyncrasyConstructionMaterials;
      // Typed as RadioGroup while the other group is also RadioGroup, so both groups are stored as
      // RadioGroup fields and neither is a RadioButton.
      RadioGroup radioMapsIdiosyncrasyConstructionMaterials = ViewBindings.findChildViewById(rootView, id);
      if (radioMapsIdiosyncrasyConstructionMaterials == null) {
        break missingId;
      }

      id = R.id.radioStateIdiosyncrasyConstructionMaterials;
      RadioButton radioStateIdiosyncrasyConstructionMaterials = ViewBindings.findChildViewById(rootView, id);
      if (radioStateIdiosyncrasyConstructionMaterials == null) {
        break missingId;
      }

      id = R.id.switchMessagesIdiosyncrasyConstructionMaterials;
      Switch switchMessagesIdiosyncrasyConstructionMaterials = ViewBindings.findChildViewById(rootView, id);
      if (switchMessagesIdiosyncrasyConstructionMaterials == null) {
        break missingId;
      }

      // Runs only if all nine null checks passed. The cast to LinearLayout happens last, so a
      // non-LinearLayout root with every ID present throws ClassCastException instead of the
      // NullPointerException below.
      return new FragmentSettingsIdiosyncrasyConstructionMaterialsBinding((LinearLayout) rootView,
          radioCityIdiosyncrasyConstructionMaterials, radioCountryIdiosyncrasyConstructionMaterials,
          radioGroupIdiosyncrasyConstructionMaterials, radioIdiosyncrasyConstructionMaterialsDialog,
          radioIdiosyncrasyConstructionMaterialsLongClick, radioListIdiosyncrasyConstructionMaterials,
          radioMapsIdiosyncrasyConstructionMaterials, radioStateIdiosyncrasyConstructionMaterials,
          switchMessagesIdiosyncrasyConstructionMaterials);
    }
    // Reports only the first missing view, e.g.
    // "com.melvilio.elzajeeldz:id/radioGroupIdiosyncrasyConstructionMaterials" if the two radio
    // buttons before it were found and it was not.
    String missingId = rootView.getResources().getResourceName(id);
    // Always throws when the block is left through a break, so bind never returns null and never
    // returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
