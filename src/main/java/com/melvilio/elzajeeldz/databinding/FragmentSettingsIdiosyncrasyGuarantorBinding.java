/*
 * Gives typed access to the nine required child views of one settings layout, so callers need no
 * lookups of their own. Callers either inflate the layout through one of the two inflate methods
 * or pass an already inflated root to bind. Both paths end in bind, which finds each child by id
 * and builds an instance only when every child is present. If a child is missing, bind throws
 * instead. The fields of the result are final and point into that one view hierarchy, so each new
 * inflation needs a new binding.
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
 * Holds the root plus one reference per required view; none of them can change after construction.
 */
public final class FragmentSettingsIdiosyncrasyGuarantorBinding implements ViewBinding {
  /**
   * The outer view of the layout, reached only through getRoot. bind casts whatever root it
   * receives to LinearLayout, so a layout with any other root type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioCityIdiosyncrasyGuarantor;

  @NonNull
  public final RadioButton radioCountryIdiosyncrasyGuarantor;

  /**
   * A RadioGroup rather than a button, so at most one RadioButton inside it is checked at a time;
   * callers read the choice from the group.
   */
  @NonNull
  public final RadioGroup radioGroupIdiosyncrasyGuarantor;

  @NonNull
  public final RadioButton radioIdiosyncrasyGuarantorDialog;

  @NonNull
  public final RadioButton radioIdiosyncrasyGuarantorLongClick;

  @NonNull
  public final RadioButton radioListIdiosyncrasyGuarantor;

  /**
   * The second of the two RadioGroup fields in this binding; the other seven views are individual
   * buttons and one Switch.
   */
  @NonNull
  public final RadioGroup radioMapsIdiosyncrasyGuarantor;

  @NonNull
  public final RadioButton radioStateIdiosyncrasyGuarantor;

  /**
   * A Switch whose isChecked state is a plain on/off value, unlike the radio fields, which depend
   * on their group.
   */
  @NonNull
  public final Switch switchMessagesIdiosyncrasyGuarantor;

  /**
   * Private, so instances come only from bind, which calls this only after every lookup has
   * returned a non-null view.
   */
  private FragmentSettingsIdiosyncrasyGuarantorBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radioCityIdiosyncrasyGuarantor,
      @NonNull RadioButton radioCountryIdiosyncrasyGuarantor,
      @NonNull RadioGroup radioGroupIdiosyncrasyGuarantor,
      @NonNull RadioButton radioIdiosyncrasyGuarantorDialog,
      @NonNull RadioButton radioIdiosyncrasyGuarantorLongClick,
      @NonNull RadioButton radioListIdiosyncrasyGuarantor,
      @NonNull RadioGroup radioMapsIdiosyncrasyGuarantor,
      @NonNull RadioButton radioStateIdiosyncrasyGuarantor,
      @NonNull Switch switchMessagesIdiosyncrasyGuarantor) {
    this.rootView = rootView;
    this.radioCityIdiosyncrasyGuarantor = radioCityIdiosyncrasyGuarantor;
    this.radioCountryIdiosyncrasyGuarantor = radioCountryIdiosyncrasyGuarantor;
    this.radioGroupIdiosyncrasyGuarantor = radioGroupIdiosyncrasyGuarantor;
    this.radioIdiosyncrasyGuarantorDialog = radioIdiosyncrasyGuarantorDialog;
    this.radioIdiosyncrasyGuarantorLongClick = radioIdiosyncrasyGuarantorLongClick;
    this.radioListIdiosyncrasyGuarantor = radioListIdiosyncrasyGuarantor;
    this.radioMapsIdiosyncrasyGuarantor = radioMapsIdiosyncrasyGuarantor;
    this.radioStateIdiosyncrasyGuarantor = radioStateIdiosyncrasyGuarantor;
    this.switchMessagesIdiosyncrasyGuarantor = switchMessagesIdiosyncrasyGuarantor;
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
   * Passes no parent, so the root's layout attributes have no parent to build layout parameters
   * from, and the caller must add the returned root somewhere itself.
   */
  @NonNull
  public static FragmentSettingsIdiosyncrasyGuarantorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsIdiosyncrasyGuarantorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters of the parent's type, but attach is
    // false here so the returned view is the layout root rather than the parent that bind needs.
    View root = inflater.inflate(R.layout.fragment_settings_idiosyncrasy_guarantor, parent, false);
    // With attachToParent true the parent must be non-null, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in a fixed order and stops at the first one missing. For example, if both
   * the first and the third view are absent, only the first one's name appears in the exception.
   */
  @NonNull
  public static FragmentSettingsIdiosyncrasyGuarantorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block and skips the return, so the code below it runs
    // only when a view is missing, with id still holding that view's id.
    missingId: {
      id = R.id.radioCityIdiosyncrasyGuarantor;
      RadioButton radioCityIdiosyncrasyGuarantor = ViewBindings.findChildViewById(rootView, id);
      if (radioCityIdiosyncrasyGuarantor == null) {
        break missingId;
      }

      id = R.id.radioCountryIdiosyncrasyGuarantor;
      RadioButton radioCountryIdiosyncrasyGuarantor = ViewBindings.findChildViewById(rootView, id);
      if (radioCountryIdiosyncrasyGuarantor == null) {
        break missingId;
      }

      id = R.id.radioGroupIdiosyncrasyGuarantor;
      RadioGroup radioGroupIdiosyncrasyGuarantor = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupIdiosyncrasyGuarantor == null) {
        break missingId;
      }

      id = R.id.radioIdiosyncrasyGuarantorDialog;
      RadioButton radioIdiosyncrasyGuarantorDialog = ViewBindings.findChildViewById(rootView, id);
      if (radioIdiosyncrasyGuarantorDialog == null) {
        break missingId;
      }

      id = R.id.radioIdiosyncrasyGuarantorLongClick;
      RadioButton radioIdiosyncrasyGuarantorLongClick = ViewBindings.findChildViewById(rootView, id);
      if (radioIdiosyncrasyGuarantorLongClick == null) {
        break missingId;
      }

      id = R.id.radioListIdiosyncrasyGuarantor;
      RadioButton radioListIdiosyncrasyGuarantor = ViewBindings.findChildViewById(rootView, id);
      if (radioListIdiosyncrasyGuarantor == null) {
        break missingId;
      }

      id = R.id.radioMapsIdiosyncrasyGuarantor;
      RadioGroup radioMapsIdiosyncrasyGuarantor = ViewBindings.findChildViewById(rootView, id);
      if (radioMapsIdiosyncrasyGuarantor == null) {
        break missingId;
      }

      id = R.id.radioStateIdiosyncrasyGuarantor;
      RadioButton radioStateIdiosyncrasyGuarantor = ViewBindings.findChildViewById(rootView, id);
      if (radioStateIdiosyncrasyGuarantor == null) {
        break missingId;
      }

      id = R.id.switchMessagesIdiosyncrasyGuarantor;
      Switch switchMessagesIdiosyncrasyGuarantor = ViewBindings.findChildViewById(rootView, id);
      if (switchMessagesIdiosyncrasyGuarantor == null) {
        break missingId;
      }

      return new FragmentSettingsIdiosyncrasyGuarantorBinding((LinearLayout) rootView,
          radioCityIdiosyncrasyGuarantor, radioCountryIdiosyncrasyGuarantor,
          radioGroupIdiosyncrasyGuarantor, radioIdiosyncrasyGuarantorDialog,
          radioIdiosyncrasyGuarantorLongClick, radioListIdiosyncrasyGuarantor,
          radioMapsIdiosyncrasyGuarantor, radioStateIdiosyncrasyGuarantor,
          switchMessagesIdiosyncrasyGuarantor);
    }
    // Turns the numeric id into a readable name of the form package:id/entryName. This throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required id therefore fails once, here at bind time, with the view
    // named, and not later at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
