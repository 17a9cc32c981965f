/*
 * Binds the fragment_settings_idiosyncrasy_tourist layout, exposing nine looked-up widgets (two
 * RadioGroups, six RadioButtons and one Switch) as public final fields beside a private
 * LinearLayout root. inflate builds the tree from the layout resource and passes its root to bind,
 * and bind can also be used on a tree inflated elsewhere. bind checks each id in a fixed order,
 * constructs the binding only when all are found, and otherwise throws with the resource name of
 * the first missing id.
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
 * Holds view references only; rootView and the widget fields are final, so a binding never
 * switches to another tree.
 */
public final class FragmentSettingsIdiosyncrasyTouristBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioCityIdiosyncrasyTourist;

  @NonNull
  public final RadioButton radioCountryIdiosyncrasyTourist;

  @NonNull
  public final RadioGroup radioGroupIdiosyncrasyTourist;

  @NonNull
  public final RadioButton radioIdiosyncrasyTouristDialog;

  @NonNull
  public final RadioButton radioIdiosyncrasyTouristLongClick;

  @NonNull
  public final RadioButton radioListIdiosyncrasyTourist;

  /**
   * A RadioGroup even though its name starts like the RadioButton fields; a layout that declares a
   * plain button under this id fails the cast in bind.
   */
  @NonNull
  public final RadioGroup radioMapsIdiosyncrasyTourist;

  @NonNull
  public final RadioButton radioStateIdiosyncrasyTourist;

  /**
   * bind assigns the found view to this Switch field, so the layout must use Switch or a subclass
   * for this id.
   */
  @NonNull
  public final Switch switchMessagesIdiosyncrasyTourist;

  /**
   * Only bind calls this private constructor, after checking that every argument is non-null; it
   * just stores them.
   */
  private FragmentSettingsIdiosyncrasyTouristBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radioCityIdiosyncrasyTourist,
      @NonNull RadioButton radioCountryIdiosyncrasyTourist,
      @NonNull RadioGroup radioGroupIdiosyncrasyTourist,
      @NonNull RadioButton radioIdiosyncrasyTouristDialog,
      @NonNull RadioButton radioIdiosyncrasyTouristLongClick,
      @NonNull RadioButton radioListIdiosyncrasyTourist,
      @NonNull RadioGroup radioMapsIdiosyncrasyTourist,
      @NonNull RadioButton radioStateIdiosyncrasyTourist,
      @NonNull Switch switchMessagesIdiosyncrasyTourist) {
    this.rootView = rootView;
    this.radioCityIdiosyncrasyTourist = radioCityIdiosyncrasyTourist;
    this.radioCountryIdiosyncrasyTourist = radioCountryIdiosyncrasyTourist;
    this.radioGroupIdiosyncrasyTourist = radioGroupIdiosyncrasyTourist;
    this.radioIdiosyncrasyTouristDialog = radioIdiosyncrasyTouristDialog;
    this.radioIdiosyncrasyTouristLongClick = radioIdiosyncrasyTouristLongClick;
    this.radioListIdiosyncrasyTourist = radioListIdiosyncrasyTourist;
    this.radioMapsIdiosyncrasyTourist = radioMapsIdiosyncrasyTourist;
    this.radioStateIdiosyncrasyTourist = radioStateIdiosyncrasyTourist;
    this.switchMessagesIdiosyncrasyTourist = switchMessagesIdiosyncrasyTourist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same LinearLayout instance is returned on every call.
    return rootView;
  }

  @NonNull
  public static FragmentSettingsIdiosyncrasyTouristBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent, so no parent layout params are applied
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsIdiosyncrasyTouristBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the returned view; LayoutInflater would
    // return the parent when attaching, which is not what bind needs.
    View root = inflater.inflate(R.layout.fragment_settings_idiosyncrasy_tourist, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is used here without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view found under the right id but with the wrong class throws ClassCastException at its
   * assignment rather than the missing-id exception.
   */
  @NonNull
  public static FragmentSettingsIdiosyncrasyTouristBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.radioCityIdiosyncrasyTourist;
      // findChildViewById looks below rootView for this id and gives null if none matches, which
      // ends the block early.
      RadioButton radioCityIdiosyncrasyTourist = ViewBindings.findChildViewById(rootView, id);
      if (radioCityIdiosyncrasyTourist == null) {
        break missingId;
      }

      id = R.id.radioCountryIdiosyncrasyTourist;
      RadioButton radioCountryIdiosyncrasyTourist = ViewBindings.findChildViewById(rootView, id);
      if (radioCountryIdiosyncrasyTourist == null) {
        break missingId;
      }

      id = R.id.radioGroupIdiosyncrasyTourist;
      RadioGroup radioGroupIdiosyncrasyTourist = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupIdiosyncrasyTourist == null) {
        break missingId;
      }

      id = R.id.radioIdiosyncrasyTouristDialog;
      RadioButton radioIdiosyncrasyTouristDialog = ViewBindings.findChildViewById(rootView, id);
      if (radioIdiosyncrasyTouristDialog == null) {
        break missingId;
      }

      id = R.id.radioIdiosyncrasyTouristLongClick;
      RadioButton radioIdiosyncrasyTouristLongClick = ViewBindings.findChildViewById(rootView, id);
      if (radioIdiosyncrasyTouristLongClick == null) {
        break missingId;
      }

      id = R.id.radioListIdiosyncrasyTourist;
      RadioButton radioListIdiosyncrasyTourist = ViewBindings.findChildViewById(rootView, id);
      // If this returns null, id keeps R.id.radioListIdiosyncrasyTourist, so the message names
      // this view even when radioMapsIdiosyncrasyTourist and later views are also absent.
      if (radioListIdiosyncrasyTourist == null) {
        break missingId;
      }

      id = R.id.radioMapsIdiosyncrasyTourist;
      RadioGroup radioMapsIdiosyncrasyTourist = ViewBindings.findChildViewById(rootView, id);
      if (radioMapsIdiosyncrasyTourist == null) {
        break missingId;
      }

      id = R.id.radioStateIdiosyncrasyTourist;
      RadioButton radioStateIdiosyncrasyTourist = ViewBindings.findChildViewById(rootView, id);
      if (radioStateIdiosyncrasyTourist == null) {
        break missingId;
      }

      id = R.id.switchMessagesIdiosyncrasyTourist;
      Switch switchMessagesIdiosyncrasyTourist = ViewBindings.findChildViewById(rootView, id);
      if (switchMessagesIdiosyncrasyTourist == null) {
        break missingId;
      }

      // Runs only when all nine lookups succeeded; the cast of rootView to LinearLayout comes
      // last, so a wrong root type shows up only once every child is present.
      return new FragmentSettingsIdiosyncrasyTouristBinding((LinearLayout) rootView,
          radioCityIdiosyncrasyTourist, radioCountryIdiosyncrasyTourist, radioGroupIdiosyncrasyTourist,
          radioIdiosyncrasyTouristDialog, radioIdiosyncrasyTouristLongClick, radioListIdiosyncrasyTourist,
          radioMapsIdiosyncrasyTourist, radioStateIdiosyncrasyTourist, switchMessagesIdiosyncrasyTourist);
    }
    // This is the full name, e.g. "com.melvilio.elzajeeldz:id/radioListIdiosyncrasyTourist",
    // rather than the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that catch that type also receive these layout
    // mismatches.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
