/*
 * Binds the fragment_settings_idiosyncrasy_maps layout: two RadioGroups, six RadioButtons and a
 * Switch, each held in a final public field. Both inflate overloads create the view tree and pass
 * it to bind. bind resolves the nine IDs in a fixed order and constructs the binding only when
 * each is present. On the first absent ID it throws a NullPointerException built from that ID's
 * resource name.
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

public final class FragmentSettingsIdiosyncrasyMapsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioCityIdiosyncrasyMaps;

  @NonNull
  public final RadioButton radioCountryIdiosyncrasyMaps;

  @NonNull
  public final RadioGroup radioGroupIdiosyncrasyMaps;

  @NonNull
  public final RadioButton radioIdiosyncrasyMapsDialog;

  @NonNull
  public final RadioButton radioIdiosyncrasyMapsLongClick;

  @NonNull
  public final RadioButton radioListIdiosyncrasyMaps;

  /**
   * A RadioGroup, not a RadioButton, despite sharing the radio prefix with the button fields; it
   * is the second group alongside radioGroupIdiosyncrasyMaps.
   */
  @NonNull
  public final RadioGroup radioMapsIdiosyncrasyMaps;

  @NonNull
  public final RadioButton radioStateIdiosyncrasyMaps;

  @NonNull
  public final Switch switchMessagesIdiosyncrasyMaps;

  private FragmentSettingsIdiosyncrasyMapsBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radioCityIdiosyncrasyMaps,
      @NonNull RadioButton radioCountryIdiosyncrasyMaps,
      @NonNull RadioGroup radioGroupIdiosyncrasyMaps,
      @NonNull RadioButton radioIdiosyncrasyMapsDialog,
      @NonNull RadioButton radioIdiosyncrasyMapsLongClick,
      @NonNull RadioButton radioListIdiosyncrasyMaps,
      @NonNull RadioGroup radioMapsIdiosyncrasyMaps,
      @NonNull RadioButton radioStateIdiosyncrasyMaps,
      @NonNull Switch switchMessagesIdiosyncrasyMaps) {
    this.rootView = rootView;
    this.radioCityIdiosyncrasyMaps = radioCityIdiosyncrasyMaps;
    this.radioCountryIdiosyncrasyMaps = radioCountryIdiosyncrasyMaps;
    this.radioGroupIdiosyncrasyMaps = radioGroupIdiosyncrasyMaps;
    this.radioIdiosyncrasyMapsDialog = radioIdiosyncrasyMapsDialog;
    this.radioIdiosyncrasyMapsLongClick = radioIdiosyncrasyMapsLongClick;
    this.radioListIdiosyncrasyMaps = radioListIdiosyncrasyMaps;
    this.radioMapsIdiosyncrasyMaps = radioMapsIdiosyncrasyMaps;
    this.radioStateIdiosyncrasyMaps = radioStateIdiosyncrasyMaps;
    this.switchMessagesIdiosyncrasyMaps = switchMessagesIdiosyncrasyMaps;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root has no container-supplied
   * LayoutParams and is attached nowhere.
   */
  @NonNull
  public static FragmentSettingsIdiosyncrasyMapsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsIdiosyncrasyMapsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so the returned View is the layout's own root. Any
    // attaching is done by addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_settings_idiosyncrasy_maps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsIdiosyncrasyMapsBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it identifies which view was not found.
    int id;
    missingId: {
      // Lookups stop at the first null. With the city button present and the country button
      // absent, id ends as R.id.radioCountryIdiosyncrasyMaps and no later views are searched.
      id = R.id.radioCityIdiosyncrasyMaps;
      RadioButton radioCityIdiosyncrasyMaps = ViewBindings.findChildViewById(rootView, id);
      if (radioCityIdiosyncrasyMaps == null) {
        break missingId;
      }

      id = R.id.radioCountryIdiosyncrasyMaps;
      RadioButton radioCountryIdiosyncrasyMaps = ViewBindings.findChildViewById(rootView, id);
      if (radioCountryIdiosyncrasyMaps == null) {
        break missingId;
      }

      id = R.id.radioGroupIdiosyncrasyMaps;
      RadioGroup radioGroupIdiosyncrasyMaps = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupIdiosyncrasyMaps == null) {
        break missingId;
      }

      id = R.id.radioIdiosyncrasyMapsDialog;
      RadioButton radioIdiosyncrasyMapsDialog = ViewBindings.findChildViewById(rootView, id);
      if (radioIdiosyncrasyMapsDialog == null) {
        break missingId;
      }

      id = R.id.radioIdiosyncrasyMapsLongClick;
      RadioButton radioIdiosyncrasyMapsLongClick = ViewBindings.findChildViewById(rootView, id);
      if (radioIdiosyncrasyMapsLongClick == null) {
        break missingId;
      }

      id = R.id.radioListIdiosyncrasyMaps;
      RadioButton radioListIdiosyncrasyMaps = ViewBindings.findChildViewById(rootView, id);
      if (radioListIdiosyncrasyMaps == null) {
        break missingId;
      }

      id = R.id.radioMapsIdiosyncrasyMaps;
      RadioGroup radioMapsIdiosyncrasyMaps = ViewBindings.findChildViewById(rootView, id);
      if (radioMapsIdiosyncrasyMaps == null) {
        break missingId;
      }

      id = R.id.radioStateIdiosyncrasyMaps;
      RadioButton radioStateIdiosyncrasyMaps = ViewBindings.findChildViewById(rootView, id);
      if (radioStateIdiosyncrasyMaps == null) {
        break missingId;
      }

      id = R.id.switchMessagesIdiosyncrasyMaps;
      Switch switchMessagesIdiosyncrasyMaps = ViewBindings.findChildViewById(rootView, id);
      if (switchMessagesIdiosyncrasyMaps == null) {
        break missingId;
      }

      // Runs only after every lookup has succeeded; the cast requires the root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new FragmentSettingsIdiosyncrasyMapsBinding((LinearLayout) rootView,
          radioCityIdiosyncrasyMaps, radioCountryIdiosyncrasyMaps, radioGroupIdiosyncrasyMaps,
          radioIdiosyncrasyMapsDialog, radioIdiosyncrasyMapsLongClick, radioListIdiosyncrasyMaps,
          radioMapsIdiosyncrasyMaps, radioStateIdiosyncrasyMaps, switchMessagesIdiosyncrasyMaps);
    }
    // getResourceName converts the leftover numeric ID into its package:type/entry form, so the
    // message names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
