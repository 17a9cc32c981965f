/*
 * Gives typed access to the nine required child views of a third settings layout. Both inflate
 * methods funnel into bind, which callers may also invoke on a root they inflated themselves. bind
 * resolves each child by id and returns a complete instance only when every child exists;
 * otherwise it throws, naming the first missing view. Because the fields are final and bound to
 * one hierarchy, each inflation needs its own binding.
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
 * Holds the root and nine view references, fixed at construction and never null once built.
 */
public final class FragmentSettingsIdiosyncrasyHealthBinding implements ViewBinding {
  /**
   * The layout's outer view. bind casts the given root to LinearLayout, so a root of any other
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioCityIdiosyncrasyHealth;

  @NonNull
  public final RadioButton radioCountryIdiosyncrasyHealth;

  /**
   * One of two RadioGroups here; each group keeps at most one RadioButton inside it checked at a
   * time.
   */
  @NonNull
  public final RadioGroup radioGroupIdiosyncrasyHealth;

  @NonNull
  public final RadioButton radioIdiosyncrasyHealthDialog;

  @NonNull
  public final RadioButton radioIdiosyncrasyHealthLongClick;

  @NonNull
  public final RadioButton radioListIdiosyncrasyHealth;

  @NonNull
  public final RadioGroup radioMapsIdiosyncrasyHealth;

  @NonNull
  public final RadioButton radioStateIdiosyncrasyHealth;

  /**
   * A Switch holding a single on/off state, independent of the radio groups.
   */
  @NonNull
  public final Switch switchMessagesIdiosyncrasyHealth;

  /**
   * Private, so only bind builds instances, after each of its lookups has returned a non-null
   * view.
   */
  private FragmentSettingsIdiosyncrasyHealthBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radioCityIdiosyncrasyHealth,
      @NonNull RadioButton radioCountryIdiosyncrasyHealth,
      @NonNull RadioGroup radioGroupIdiosyncrasyHealth,
      @NonNull RadioButton radioIdiosyncrasyHealthDialog,
      @NonNull RadioButton radioIdiosyncrasyHealthLongClick,
      @NonNull RadioButton radioListIdiosyncrasyHealth,
      @NonNull RadioGroup radioMapsIdiosyncrasyHealth,
      @NonNull RadioButton radioStateIdiosyncrasyHealth,
      @NonNull Switch switchMessagesIdiosyncrasyHealth) {
    this.rootView = rootView;
    this.radioCityIdiosyncrasyHealth = radioCityIdiosyncrasyHealth;
    this.radioCountryIdiosyncrasyHealth = radioCountryIdiosyncrasyHealth;
    this.radioGroupIdiosyncrasyHealth = radioGroupIdiosyncrasyHealth;
    this.radioIdiosyncrasyHealthDialog = radioIdiosyncrasyHealthDialog;
    this.radioIdiosyncrasyHealthLongClick = radioIdiosyncrasyHealthLongClick;
    this.radioListIdiosyncrasyHealth = radioListIdiosyncrasyHealth;
    this.radioMapsIdiosyncrasyHealth = radioMapsIdiosyncrasyHealth;
    this.radioStateIdiosyncrasyHealth = radioStateIdiosyncrasyHealth;
    this.switchMessagesIdiosyncrasyHealth = switchMessagesIdiosyncrasyHealth;
  }

  /**
   * Returns the LinearLayout that bind received, which is the view a caller places on screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes yield no layout parameters, and adding the
   * returned root is up to the caller.
   */
  @NonNull
  public static FragmentSettingsIdiosyncrasyHealthBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsIdiosyncrasyHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent sets the type of the root's layout parameters. Attach stays false so this returns
    // the layout root that bind expects, not the parent.
    View root = inflater.inflate(R.layout.fragment_settings_idiosyncrasy_health, parent, false);
    // attachToParent true requires a non-null parent, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the ids in a fixed order and stops at the first failure. For example, if
   * radioCountryIdiosyncrasyHealth and switchMessagesIdiosyncrasyHealth are both missing, only the
   * first is named.
   */
  @NonNull
  public static FragmentSettingsIdiosyncrasyHealthBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup jumps past the return to the statements after this block, where id still
    // holds the id of the missing view.
    missingId: {
      id = R.id.radioCityIdiosyncrasyHealth;
      RadioButton radioCityIdiosyncrasyHealth = ViewBindings.findChildViewById(rootView, id);
      if (radioCityIdiosyncrasyHealth == null) {
        break missingId;
      }

      id = R.id.radioCountryIdiosyncrasyHealth;
      RadioButton radioCountryIdiosyncrasyHealth = ViewBindings.findChildViewById(rootView, id);
      if (radioCountryIdiosyncrasyHealth == null) {
        break missingId;
      }

      id = R.id.radioGroupIdiosyncrasyHealth;
      RadioGroup radioGroupIdiosyncrasyHealth = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupIdiosyncrasyHealth == null) {
        break missingId;
      }

      id = R.id.radioIdiosyncrasyHealthDialog;
      RadioButton radioIdiosyncrasyHealthDialog = ViewBindings.findChildViewById(rootView, id);
      if (radioIdiosyncrasyHealthDialog == null) {
        break missingId;
      }

      id = R.id.radioIdiosyncrasyHealthLongClick;
      RadioButton radioIdiosyncrasyHealthLongClick = ViewBindings.findChildViewById(rootView, id);
      if (radioIdiosyncrasyHealthLongClick == null) {
        break missingId;
      }

      id = R.id.radioListIdiosyncrasyHealth;
      RadioButton radioListIdiosyncrasyHealth = ViewBindings.findChildViewById(rootView, id);
      if (radioListIdiosyncrasyHealth == null) {
        break missingId;
      }

      id = R.id.radioMapsIdiosyncrasyHealth;
      RadioGroup radioMapsIdiosyncrasyHealth = ViewBindings.findChildViewById(rootView, id);
      if (radioMapsIdiosyncrasyHealth == null) {
        break missingId;
      }

      id = R.id.radioStateIdiosyncrasyHealth;
      RadioButton radioStateIdiosyncrasyHealth = ViewBindings.findChildViewById(rootView, id);
      if (radioStateIdiosyncrasyHealth == null) {
        break missingId;
      }

      id = R.id.switchMessagesIdiosyncrasyHealth;
      Switch switchMessagesIdiosyncrasyHealth = ViewBindings.findChildViewById(rootView, id);
      if (switchMessagesIdiosyncrasyHealth == null) {
        break missingId;
      }

      return new FragmentSettingsIdiosyncrasyHealthBinding((LinearLayout) rootView,
          radioCityIdiosyncrasyHealth, radioCountryIdiosyncrasyHealth,
          radioGroupIdiosyncrasyHealth, radioIdiosyncrasyHealthDialog,
          radioIdiosyncrasyHealthLongClick, radioListIdiosyncrasyHealth,
          radioMapsIdiosyncrasyHealth, radioStateIdiosyncrasyHealth,
          switchMessagesIdiosyncrasyHealth);
    }
    // Produces a readable name such as package:id/entryName from the int id; getResourceName
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // This makes a mismatched layout fail immediately at bind time with the view named, instead of
    // surfacing later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
