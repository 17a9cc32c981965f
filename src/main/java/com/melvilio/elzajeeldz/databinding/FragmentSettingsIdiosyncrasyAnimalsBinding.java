/*
 * Wraps one inflated settings layout and gives typed access to its nine required controls: six
 * radio buttons, two radio groups and one switch. A caller either passes a LayoutInflater to
 * inflate, which builds the view tree from R.layout.fragment_settings_idiosyncrasy_animals and
 * hands its root to bind, or passes an existing root view straight to bind. bind looks up each
 * control by ID in a fixed order. It then either creates the binding through the private
 * constructor or throws, naming the first ID it could not find. Every field is final and set once,
 * so a binding keeps referring to the views it was built from.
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

public final class FragmentSettingsIdiosyncrasyAnimalsBinding implements ViewBinding {
  /**
   * Root of the layout. getRoot returns it typed as LinearLayout rather than as the plain View
   * that the ViewBinding interface declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioCityIdiosyncrasyAnimals;

  @NonNull
  public final RadioButton radioCountryIdiosyncrasyAnimals;

  @NonNull
  public final RadioGroup radioGroupIdiosyncrasyAnimals;

  @NonNull
  public final RadioButton radioIdiosyncrasyAnimalsDialog;

  @NonNull
  public final RadioButton radioIdiosyncrasyAnimalsLongClick;

  @NonNull
  public final RadioButton radioListIdiosyncrasyAnimals;

  @NonNull
  public final RadioGroup radioMapsIdiosyncrasyAnimals;

  @NonNull
  public final RadioButton radioStateIdiosyncrasyAnimals;

  @NonNull
  public final Switch switchMessagesIdiosyncrasyAnimals;

  private FragmentSettingsIdiosyncrasyAnimalsBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radioCityIdiosyncrasyAnimals,
      @NonNull RadioButton radioCountryIdiosyncrasyAnimals,
      @NonNull RadioGroup radioGroupIdiosyncrasyAnimals,
      @NonNull RadioButton radioIdiosyncrasyAnimalsDialog,
      @NonNull RadioButton radioIdiosyncrasyAnimalsLongClick,
      @NonNull RadioButton radioListIdiosyncrasyAnimals,
      @NonNull RadioGroup radioMapsIdiosyncrasyAnimals,
      @NonNull RadioButton radioStateIdiosyncrasyAnimals,
      @NonNull Switch switchMessagesIdiosyncrasyAnimals) {
    this.rootView = rootView;
    this.radioCityIdiosyncrasyAnimals = radioCityIdiosyncrasyAnimals;
    this.radioCountryIdiosyncrasyAnimals = radioCountryIdiosyncrasyAnimals;
    this.radioGroupIdiosyncrasyAnimals = radioGroupIdiosyncrasyAnimals;
    this.radioIdiosyncrasyAnimalsDialog = radioIdiosyncrasyAnimalsDialog;
    this.radioIdiosyncrasyAnimalsLongClick = radioIdiosyncrasyAnimalsLongClick;
    this.radioListIdiosyncrasyAnimals = radioListIdiosyncrasyAnimals;
    this.radioMapsIdiosyncrasyAnimals = radioMapsIdiosyncrasyAnimals;
    this.radioStateIdiosyncrasyAnimals = radioStateIdiosyncrasyAnimals;
    this.switchMessagesIdiosyncrasyAnimals = switchMessagesIdiosyncrasyAnimals;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsIdiosyncrasyAnimalsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout is inflated detached and its root's layout_ attributes are
    // not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsIdiosyncrasyAnimalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here so that inflate returns the layout's own root rather than parent, while
    // a non-null parent still gives the root LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.fragment_settings_idiosyncrasy_animals, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsIdiosyncrasyAnimalsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each view variable is scoped to this labeled block and only id outlives it, which is why id
    // is declared before the block.
    missingId: {
      id = R.id.radioCityIdiosyncrasyAnimals;
      RadioButton radioCityIdiosyncrasyAnimals = ViewBindings.findChildViewById(rootView, id);
      if (radioCityIdiosyncrasyAnimals == null) {
        break missingId;
      }

      id = R.id.radioCountryIdiosyncrasyAnimals;
      RadioButton radioCountryIdiosyncrasyAnimals = ViewBindings.findChildViewById(rootView, id);
      if (radioCountryIdiosyncrasyAnimals == null) {
        break missingId;
      }

      id = R.id.radioGroupIdiosyncrasyAnimals;
      RadioGroup radioGroupIdiosyncrasyAnimals = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupIdiosyncrasyAnimals == null) {
        break missingId;
      }

      id = R.id.radioIdiosyncrasyAnimalsDialog;
      RadioButton radioIdiosyncrasyAnimalsDialog = ViewBindings.findChildViewById(rootView, id);
      if (radioIdiosyncrasyAnimalsDialog == null) {
        break missingId;
      }

      id = R.id.radioIdiosyncrasyAnimalsLongClick;
      RadioButton radioIdiosyncrasyAnimalsLongClick = ViewBindings.findChildViewById(rootView, id);
      if (radioIdiosyncrasyAnimalsLongClick == null) {
        break missingId;
      }

      id = R.id.radioListIdiosyncrasyAnimals;
      RadioButton radioListIdiosyncrasyAnimals = ViewBindings.findChildViewById(rootView, id);
      if (radioListIdiosyncrasyAnimals == null) {
        break missingId;
      }

      id = R.id.radioMapsIdiosyncrasyAnimals;
      RadioGroup radioMapsIdiosyncrasyAnimals = ViewBindings.findChildViewById(rootView, id);
      if (radioMapsIdiosyncrasyAnimals == null) {
        break missingId;
      }

      id = R.id.radioStateIdiosyncrasyAnimals;
      RadioButton radioStateIdiosyncrasyAnimals = ViewBindings.findChildViewById(rootView, id);
      if (radioStateIdiosyncrasyAnimals == null) {
        break missingId;
      }

      // Last lookup: if the eight earlier views exist and this switch does not, the thrown message
      // ends in id/switchMessagesIdiosyncrasyAnimals.
      id = R.id.switchMessagesIdiosyncrasyAnimals;
      Switch switchMessagesIdiosyncrasyAnimals = ViewBindings.findChildViewById(rootView, id);
      if (switchMessagesIdiosyncrasyAnimals == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if rootView
      // is not a LinearLayout, even though all nine children were found.
      return new FragmentSettingsIdiosyncrasyAnimalsBinding((LinearLayout) rootView,
          radioCityIdiosyncrasyAnimals, radioCountryIdiosyncrasyAnimals, radioGroupIdiosyncrasyAnimals,
          radioIdiosyncrasyAnimalsDialog, radioIdiosyncrasyAnimalsLongClick,
          radioListIdiosyncrasyAnimals, radioMapsIdiosyncrasyAnimals, radioStateIdiosyncrasyAnimals,
          switchMessagesIdiosyncrasyAnimals);
    }
    // id still holds the value set just before the failed lookup, so the message names that view,
    // e.g. "Missing required view with ID:
    // com.melvilio.elzajeeldz:id/radioCityIdiosyncrasyAnimals".
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any of the nine IDs fails here, at bind time, rather than leaving a null
    // field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
