/*
 * Binds the associations settings layout, R.layout.fragment_settings_idiosyncrasy_associations, to
 * nine typed fields: six radio buttons, two radio groups and one switch. Both inflate overloads
 * end in bind. bind can also be called on its own with a root view that has already been inflated.
 * bind searches for the nine IDs one after another and either returns a fully populated binding or
 * throws NullPointerException naming the first ID that is absent. The private constructor, reached
 * only from bind, stores each view once in a final field, and getRoot returns the LinearLayout
 * that holds them.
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
 * Instances hold no state beyond the view references below, and nothing in the class changes them
 * after construction.
 */
public final class FragmentSettingsIdiosyncrasyAssociationsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows the interface's View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioCityIdiosyncrasyAssociations;

  @NonNull
  public final RadioButton radioCountryIdiosyncrasyAssociations;

  @NonNull
  public final RadioGroup radioGroupIdiosyncrasyAssociations;

  @NonNull
  public final RadioButton radioIdiosyncrasyAssociationsDialog;

  @NonNull
  public final RadioButton radioIdiosyncrasyAssociationsLongClick;

  @NonNull
  public final RadioButton radioListIdiosyncrasyAssociations;

  /**
   * Second radio group, separate from radioGroupIdiosyncrasyAssociations, so a checked button in
   * one does not clear a button in the other.
   */
  @NonNull
  public final RadioGroup radioMapsIdiosyncrasyAssociations;

  @NonNull
  public final RadioButton radioStateIdiosyncrasyAssociations;

  @NonNull
  public final Switch switchMessagesIdiosyncrasyAssociations;

  /**
   * Parameter order matches the order of the lookups in bind and the order of the arguments passed
   * at the end of the block.
   */
  private FragmentSettingsIdiosyncrasyAssociationsBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radioCityIdiosyncrasyAssociations,
      @NonNull RadioButton radioCountryIdiosyncrasyAssociations,
      @NonNull RadioGroup radioGroupIdiosyncrasyAssociations,
      @NonNull RadioButton radioIdiosyncrasyAssociationsDialog,
      @NonNull RadioButton radioIdiosyncrasyAssociationsLongClick,
      @NonNull RadioButton radioListIdiosyncrasyAssociations,
      @NonNull RadioGroup radioMapsIdiosyncrasyAssociations,
      @NonNull RadioButton radioStateIdiosyncrasyAssociations,
      @NonNull Switch switchMessagesIdiosyncrasyAssociations) {
    this.rootView = rootView;
    this.radioCityIdiosyncrasyAssociations = radioCityIdiosyncrasyAssociations;
    this.radioCountryIdiosyncrasyAssociations = radioCountryIdiosyncrasyAssociations;
    this.radioGroupIdiosyncrasyAssociations = radioGroupIdiosyncrasyAssociations;
    this.radioIdiosyncrasyAssociationsDialog = radioIdiosyncrasyAssociationsDialog;
    this.radioIdiosyncrasyAssociationsLongClick = radioIdiosyncrasyAssociationsLongClick;
    this.radioListIdiosyncrasyAssociations = radioListIdiosyncrasyAssociations;
    this.radioMapsIdiosyncrasyAssociations = radioMapsIdiosyncrasyAssociations;
    this.radioStateIdiosyncrasyAssociations = radioStateIdiosyncrasyAssociations;
    this.switchMessagesIdiosyncrasyAssociations = switchMessagesIdiosyncrasyAssociations;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsIdiosyncrasyAssociationsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the root is returned detached. The caller must
    // add it to a view hierarchy itself, for example by returning it from a fragment's view
    // callback.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsIdiosyncrasyAssociationsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false, so the returned View is the layout root and not parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_settings_idiosyncrasy_associations, parent, false);
    // With attachToParent true and a null parent, addView is called on null, so callers attaching
    // must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the root is already attached when the lookups take place.
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsIdiosyncrasyAssociationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups stop at the first failure: if this one returns null, none of the eight later IDs
      // are searched for.
      id = R.id.radioCityIdiosyncrasyAssociations;
      RadioButton radioCityIdiosyncrasyAssociations = ViewBindings.findChildViewById(rootView, id);
      if (radioCityIdiosyncrasyAssociations == null) {
        break missingId;
      }

      id = R.id.radioCountryIdiosyncrasyAssociations;
      RadioButton radioCountryIdiosyncrasyAssociations = ViewBindings.findChildViewById(rootView, id);
      if (radioCountryIdiosyncrasyAssociations == null) {
        break missingId;
      }

      id = R.id.radioGroupIdiosyncrasyAssociations;
      RadioGroup radioGroupIdiosyncrasyAssociations = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupIdiosyncrasyAssociations == null) {
        break missingId;
      }

      id = R.id.radioIdiosyncrasyAssociationsDialog;
      RadioButton radioIdiosyncrasyAssociationsDialog = ViewBindings.findChildViewById(rootView, id);
      if (radioIdiosyncrasyAssociationsDialog == null) {
        break missingId;
      }

      id = R.id.radioIdiosyncrasyAssociationsLongClick;
      RadioButton radioIdiosyncrasyAssociationsLongClick = ViewBindings.findChildViewById(rootView, id);
      if (radioIdiosyncrasyAssociationsLongClick == null) {
        break missingId;
      }

      id = R.id.radioListIdiosyncrasyAssociations;
      RadioButton radioListIdiosyncrasyAssociations = ViewBindings.findChildViewById(rootView, id);
      if (radioListIdiosyncrasyAssociations == null) {
        break missingId;
      }

      id = R.id.radioMapsIdiosyncrasyAssociations;
      // Declared as RadioGroup, so the ID must belong to a RadioGroup in the layout for the value
      // returned here to fit this variable's type.
      RadioGroup radioMapsIdiosyncrasyAssociations = ViewBindings.findChildViewById(rootView, id);
      if (radioMapsIdiosyncrasyAssociations == null) {
        break missingId;
      }

      id = R.id.radioStateIdiosyncrasyAssociations;
      RadioButton radioStateIdiosyncrasyAssociations = ViewBindings.findChildViewById(rootView, id);
      if (radioStateIdiosyncrasyAssociations == null) {
        break missingId;
      }

      id = R.id.switchMessagesIdiosyncrasyAssociations;
      Switch switchMessagesIdiosyncrasyAssociations = ViewBindings.findChildViewById(rootView, id);
      if (switchMessagesIdiosyncrasyAssociations == null) {
        break missingId;
      }

      // Each argument is a local from the lookups above, so all nine are non-null here; only the
      // LinearLayout cast can still fail.
      return new FragmentSettingsIdiosyncrasyAssociationsBinding((LinearLayout) rootView,
          radioCityIdiosyncrasyAssociations, radioCountryIdiosyncrasyAssociations,
          radioGroupIdiosyncrasyAssociations, radioIdiosyncrasyAssociationsDialog,
          radioIdiosyncrasyAssociationsLongClick, radioListIdiosyncrasyAssociations,
          radioMapsIdiosyncrasyAssociations, radioStateIdiosyncrasyAssociations,
          switchMessagesIdiosyncrasyAssociations);
    }
    // The resource name has the form package:id/entry, e.g.
    // "com.melvilio.elzajeeldz:id/radioCountryIdiosyncrasyAssociations" when only the second
    // lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses only the first missing ID, so after that view is added back, a second
    // missing ID can still surface on the next bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
