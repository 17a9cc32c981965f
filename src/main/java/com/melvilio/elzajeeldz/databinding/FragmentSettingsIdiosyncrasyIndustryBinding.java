/*
 * Gives typed access to the views of the fragment_settings_idiosyncrasy_industry layout so callers
 * need no repeated findViewById calls. Either inflate overload builds the view tree and passes it
 * to bind. bind looks up all nine child views by ID and creates the instance only when every one
 * is found; otherwise it throws a NullPointerException naming the first ID it could not find.
 * Callers may also call bind directly on a tree they inflated themselves, provided its root is a
 * LinearLayout.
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

public final class FragmentSettingsIdiosyncrasyIndustryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioCityIdiosyncrasyIndustry;

  @NonNull
  public final RadioButton radioCountryIdiosyncrasyIndustry;

  @NonNull
  public final RadioGroup radioGroupIdiosyncrasyIndustry;

  @NonNull
  public final RadioButton radioIdiosyncrasyIndustryDialog;

  @NonNull
  public final RadioButton radioIdiosyncrasyIndustryLongClick;

  @NonNull
  public final RadioButton radioListIdiosyncrasyIndustry;

  /**
   * Declared as a RadioGroup, like radioGroupIdiosyncrasyIndustry, even though its prefix matches
   * the RadioButton fields; bind assigns the lookup result to this type.
   */
  @NonNull
  public final RadioGroup radioMapsIdiosyncrasyIndustry;

  @NonNull
  public final RadioButton radioStateIdiosyncrasyIndustry;

  @NonNull
  public final Switch switchMessagesIdiosyncrasyIndustry;

  private FragmentSettingsIdiosyncrasyIndustryBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radioCityIdiosyncrasyIndustry,
      @NonNull RadioButton radioCountryIdiosyncrasyIndustry,
      @NonNull RadioGroup radioGroupIdiosyncrasyIndustry,
      @NonNull RadioButton radioIdiosyncrasyIndustryDialog,
      @NonNull RadioButton radioIdiosyncrasyIndustryLongClick,
      @NonNull RadioButton radioListIdiosyncrasyIndustry,
      @NonNull RadioGroup radioMapsIdiosyncrasyIndustry,
      @NonNull RadioButton radioStateIdiosyncrasyIndustry,
      @NonNull Switch switchMessagesIdiosyncrasyIndustry) {
    this.rootView = rootView;
    this.radioCityIdiosyncrasyIndustry = radioCityIdiosyncrasyIndustry;
    this.radioCountryIdiosyncrasyIndustry = radioCountryIdiosyncrasyIndustry;
    this.radioGroupIdiosyncrasyIndustry = radioGroupIdiosyncrasyIndustry;
    this.radioIdiosyncrasyIndustryDialog = radioIdiosyncrasyIndustryDialog;
    this.radioIdiosyncrasyIndustryLongClick = radioIdiosyncrasyIndustryLongClick;
    this.radioListIdiosyncrasyIndustry = radioListIdiosyncrasyIndustry;
    this.radioMapsIdiosyncrasyIndustry = radioMapsIdiosyncrasyIndustry;
    this.radioStateIdiosyncrasyIndustry = radioStateIdiosyncrasyIndustry;
    this.switchMessagesIdiosyncrasyIndustry = switchMessagesIdiosyncrasyIndustry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_width and layout_height attributes get no
   * LayoutParams; use the three-argument form when a container should apply them.
   */
  @NonNull
  public static FragmentSettingsIdiosyncrasyIndustryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsIdiosyncrasyIndustryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent; the parent only supplies LayoutParams, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.fragment_settings_idiosyncrasy_industry, parent, false);
    // When attachToParent is true, the caller must pass a non-null parent, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsIdiosyncrasyIndustryBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first null. For example, if both this button
      // and the switch are absent, only this button's ID is reported.
      id = R.id.radioCityIdiosyncrasyIndustry;
      RadioButton radioCityIdiosyncrasyIndustry = ViewBindings.findChildViewById(rootView, id);
      if (radioCityIdiosyncrasyIndustry == null) {
        break missingId;
      }

      id = R.id.radioCountryIdiosyncrasyIndustry;
      RadioButton radioCountryIdiosyncrasyIndustry = ViewBindings.findChildViewById(rootView, id);
      if (radioCountryIdiosyncrasyIndustry == null) {
        break missingId;
      }

      id = R.id.radioGroupIdiosyncrasyIndustry;
      RadioGroup radioGroupIdiosyncrasyIndustry = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupIdiosyncrasyIndustry == null) {
        break missingId;
      }

      id = R.id.radioIdiosyncrasyIndustryDialog;
      RadioButton radioIdiosyncrasyIndustryDialog = ViewBindings.findChildViewById(rootView, id);
      if (radioIdiosyncrasyIndustryDialog == null) {
        break missingId;
      }

      id = R.id.radioIdiosyncrasyIndustryLongClick;
      RadioButton radioIdiosyncrasyIndustryLongClick = ViewBindings.findChildViewById(rootView, id);
      if (radioIdiosyncrasyIndustryLongClick == null) {
        break missingId;
      }

      id = R.id.radioListIdiosyncrasyIndustry;
      RadioButton radioListIdiosyncrasyIndustry = ViewBindings.findChildViewById(rootView, id);
      if (radioListIdiosyncrasyIndustry == null) {
        break missingId;
      }

      id = R.id.radioMapsIdiosyncrasyIndustry;
      RadioGroup radioMapsIdiosyncrasyIndustry = ViewBindings.findChildViewById(rootView, id);
      if (radioMapsIdiosyncrasyIndustry == null) {
        break missingId;
      }

      id = R.id.radioStateIdiosyncrasyIndustry;
      RadioButton radioStateIdiosyncrasyIndustry = ViewBindings.findChildViewById(rootView, id);
      if (radioStateIdiosyncrasyIndustry == null) {
        break missingId;
      }

      id = R.id.switchMessagesIdiosyncrasyIndustry;
      Switch switchMessagesIdiosyncrasyIndustry = ViewBindings.findChildViewById(rootView, id);
      if (switchMessagesIdiosyncrasyIndustry == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the root
      // passed in is not a LinearLayout.
      return new FragmentSettingsIdiosyncrasyIndustryBinding((LinearLayout) rootView,
          radioCityIdiosyncrasyIndustry, radioCountryIdiosyncrasyIndustry,
          radioGroupIdiosyncrasyIndustry, radioIdiosyncrasyIndustryDialog,
          radioIdiosyncrasyIndustryLongClick, radioListIdiosyncrasyIndustry,
          radioMapsIdiosyncrasyIndustry, radioStateIdiosyncrasyIndustry,
          switchMessagesIdiosyncrasyIndustry);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message. The
    // String reuses the label's name, which Java allows because labels and variables are separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
