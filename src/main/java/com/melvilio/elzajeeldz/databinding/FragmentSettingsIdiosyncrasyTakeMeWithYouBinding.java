/*
 * Wraps the views of the fragment_settings_idiosyncrasy_take_me_with_you layout in one object,
 * exposing thirteen widgets found by id as public final fields beside a LinearLayout root. The
 * inflate overloads turn the layout resource into a view tree and hand its root to bind, which can
 * also be called directly on a tree that already exists. bind looks the views up one at a time in
 * a fixed order and calls the private constructor only when every one is present; otherwise it
 * throws, naming the first id it could not find. An instance holds view references and no other
 * state.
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
 * Each instance is tied to the single view tree passed to bind, because rootView and every widget
 * field are final and set only once.
 */
public final class FragmentSettingsIdiosyncrasyTakeMeWithYouBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; bind casts the root to LinearLayout, so a layout
   * whose root is another type cannot produce a binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioButtonTakeMeWithYouMyChoice;

  @NonNull
  public final RadioButton radioButtonTakeMeWithYouOrigin;

  @NonNull
  public final RadioButton radioButtonTakeMeWithYouType;

  @NonNull
  public final RadioButton radioCityIdiosyncrasyTakeMeWithYou;

  @NonNull
  public final RadioButton radioCountryIdiosyncrasyTakeMeWithYou;

  /**
   * One of three RadioGroup fields here; radioMapsIdiosyncrasyTakeMeWithYou is also a RadioGroup
   * even though its name reads like the buttons, so treating it as a RadioButton would not
   * compile.
   */
  @NonNull
  public final RadioGroup radioGroupAdMethodTakeMeWithYou;

  @NonNull
  public final RadioGroup radioGroupIdiosyncrasyTakeMeWithYou;

  @NonNull
  public final RadioButton radioIdiosyncrasyTakeMeWithYouDialog;

  @NonNull
  public final RadioButton radioIdiosyncrasyTakeMeWithYouLongClick;

  @NonNull
  public final RadioGroup radioMapsIdiosyncrasyTakeMeWithYou;

  @NonNull
  public final RadioButton radioStateIdiosyncrasyTakeMeWithYou;

  /**
   * The view with this id must be an android.widget.Switch or a subclass, otherwise the assignment
   * in bind throws ClassCastException instead of reporting a missing id.
   */
  @NonNull
  public final Switch switchMessagesIdiosyncrasyTakeMeWithYou;

  /**
   * The only plain TextView besides the root; bind looks it up last, so its absence is reported
   * only when the other twelve views were all found.
   */
  @NonNull
  public final TextView textAdMethodTakeMeWithYou;

  /**
   * Private, so bind is the only way to build an instance, and it is reached only after every
   * argument has been checked for null; the body just stores them.
   */
  private FragmentSettingsIdiosyncrasyTakeMeWithYouBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radioButtonTakeMeWithYouMyChoice,
      @NonNull RadioButton radioButtonTakeMeWithYouOrigin,
      @NonNull RadioButton radioButtonTakeMeWithYouType,
      @NonNull RadioButton radioCityIdiosyncrasyTakeMeWithYou,
      @NonNull RadioButton radioCountryIdiosyncrasyTakeMeWithYou,
      @NonNull RadioGroup radioGroupAdMethodTakeMeWithYou,
      @NonNull RadioGroup radioGroupIdiosyncrasyTakeMeWithYou,
      @NonNull RadioButton radioIdiosyncrasyTakeMeWithYouDialog,
      @NonNull RadioButton radioIdiosyncrasyTakeMeWithYouLongClick,
      @NonNull RadioGroup radioMapsIdiosyncrasyTakeMeWithYou,
      @NonNull RadioButton radioStateIdiosyncrasyTakeMeWithYou,
      @NonNull Switch switchMessagesIdiosyncrasyTakeMeWithYou,
      @NonNull TextView textAdMethodTakeMeWithYou) {
    this.rootView = rootView;
    this.radioButtonTakeMeWithYouMyChoice = radioButtonTakeMeWithYouMyChoice;
    this.radioButtonTakeMeWithYouOrigin = radioButtonTakeMeWithYouOrigin;
    this.radioButtonTakeMeWithYouType = radioButtonTakeMeWithYouType;
    this.radioCityIdiosyncrasyTakeMeWithYou = radioCityIdiosyncrasyTakeMeWithYou;
    this.radioCountryIdiosyncrasyTakeMeWithYou = radioCountryIdiosyncrasyTakeMeWithYou;
    this.radioGroupAdMethodTakeMeWithYou = radioGroupAdMethodTakeMeWithYou;
    this.radioGroupIdiosyncrasyTakeMeWithYou = radioGroupIdiosyncrasyTakeMeWithYou;
    this.radioIdiosyncrasyTakeMeWithYouDialog = radioIdiosyncrasyTakeMeWithYouDialog;
    this.radioIdiosyncrasyTakeMeWithYouLongClick = radioIdiosyncrasyTakeMeWithYouLongClick;
    this.radioMapsIdiosyncrasyTakeMeWithYou = radioMapsIdiosyncrasyTakeMeWithYou;
    this.radioStateIdiosyncrasyTakeMeWithYou = radioStateIdiosyncrasyTakeMeWithYou;
    this.switchMessagesIdiosyncrasyTakeMeWithYou = switchMessagesIdiosyncrasyTakeMeWithYou;
    this.textAdMethodTakeMeWithYou = textAdMethodTakeMeWithYou;
  }

  /**
   * Returns the root passed to the constructor, typed as LinearLayout rather than the plain View
   * that ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the layout root gets no layout params from a
   * parent and is returned unattached.
   */
  @NonNull
  public static FragmentSettingsIdiosyncrasyTakeMeWithYouBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentSettingsIdiosyncrasyTakeMeWithYouBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent supply only layout params; LayoutInflater would otherwise
    // return the parent instead of root, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.fragment_settings_idiosyncrasy_take_me_with_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception is thrown with root
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts any existing tree; each lookup result is cast to its field's type, so a view of the
   * wrong widget class throws ClassCastException rather than the missing-id error.
   */
  @NonNull
  public static FragmentSettingsIdiosyncrasyTakeMeWithYouBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.radioButtonTakeMeWithYouMyChoice;
      // findChildViewById searches the views under rootView and returns null when none has this
      // id, which makes the check below leave the block.
      RadioButton radioButtonTakeMeWithYouMyChoice = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonTakeMeWithYouMyChoice == null) {
        break missingId;
      }

      id = R.id.radioButtonTakeMeWithYouOrigin;
      // If this lookup returns null, id still holds R.id.radioButtonTakeMeWithYouOrigin, so the
      // message names this view even if later views are missing too.
      RadioButton radioButtonTakeMeWithYouOrigin = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonTakeMeWithYouOrigin == null) {
        break missingId;
      }

      id = R.id.radioButtonTakeMeWithYouType;
      RadioButton radioButtonTakeMeWithYouType = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonTakeMeWithYouType == null) {
        break missingId;
      }

      id = R.id.radioCityIdiosyncrasyTakeMeWithYou;
      RadioButton radioCityIdiosyncrasyTakeMeWithYou = ViewBindings.findChildViewById(rootView, id);
      if (radioCityIdiosyncrasyTakeMeWithYou == null) {
        break missingId;
      }

      id = R.id.radioCountryIdiosyncrasyTakeMeWithYou;
      RadioButton radioCountryIdiosyncrasyTakeMeWithYou = ViewBindings.findChildViewById(rootView, id);
      if (radioCountryIdiosyncrasyTakeMeWithYou == null) {
        break missingId;
      }

      id = R.id.radioGroupAdMethodTakeMeWithYou;
      RadioGroup radioGroupAdMethodTakeMeWithYou = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupAdMethodTakeMeWithYou == null) {
        break missingId;
      }

      id = R.id.radioGroupIdiosyncrasyTakeMeWithYou;
      RadioGroup radioGroupIdiosyncrasyTakeMeWithYou = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupIdiosyncrasyTakeMeWithYou == null) {
        break missingId;
      }

      id = R.id.radioIdiosyncrasyTakeMeWithYouDialog;
      RadioButton radioIdiosyncrasyTakeMeWithYouDialog = ViewBindings.findChildViewById(rootView, id);
      if (radioIdiosyncrasyTakeMeWithYouDialog == null) {
        break missingId;
      }

      id = R.id.radioIdiosyncrasyTakeMeWithYouLongClick;
      RadioButton radioIdiosyncrasyTakeMeWithYouLongClick = ViewBindings.findChildViewById(rootView, id);
      if (radioIdiosyncrasyTakeMeWithYouLongClick == null) {
        break missingId;
      }

      id = R.id.radioMapsIdiosyncrasyTakeMeWithYou;
      RadioGroup radioMapsIdiosyncrasyTakeMeWithYou = ViewBindings.findChildViewById(rootView, id);
      if (radioMapsIdiosyncrasyTakeMeWithYou == null) {
        break missingId;
      }

      id = R.id.radioStateIdiosyncrasyTakeMeWithYou;
      RadioButton radioStateIdiosyncrasyTakeMeWithYou = ViewBindings.findChildViewById(rootView, id);
      if (radioStateIdiosyncrasyTakeMeWithYou == null) {
        break missingId;
      }

      id = R.id.switchMessagesIdiosyncrasyTakeMeWithYou;
      Switch switchMessagesIdiosyncrasyTakeMeWithYou = ViewBindings.findChildViewById(rootView, id);
      if (switchMessagesIdiosyncrasyTakeMeWithYou == null) {
        break missingId;
      }

      id = R.id.textAdMethodTakeMeWithYou;
      TextView textAdMethodTakeMeWithYou = ViewBindings.findChildViewById(rootView, id);
      if (textAdMethodTakeMeWithYou == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the LinearLayout cast happens here, so a
      // wrong root type surfaces only when every child exists.
      return new FragmentSettingsIdiosyncrasyTakeMeWithYouBinding((LinearLayout) rootView,
          radioButtonTakeMeWithYouMyChoice, radioButtonTakeMeWithYouOrigin,
          radioButtonTakeMeWithYouType, radioCityIdiosyncrasyTakeMeWithYou,
          radioCountryIdiosyncrasyTakeMeWithYou, radioGroupAdMethodTakeMeWithYou,
          radioGroupIdiosyncrasyTakeMeWithYou, radioIdiosyncrasyTakeMeWithYouDialog,
          radioIdiosyncrasyTakeMeWithYouLongClick, radioMapsIdiosyncrasyTakeMeWithYou,
          radioStateIdiosyncrasyTakeMeWithYou, switchMessagesIdiosyncrasyTakeMeWithYou,
          textAdMethodTakeMeWithYou);
    }
    // This gives the full resource name, not the bare number, e.g.
    // "com.melvilio.elzajeeldz:id/textAdMethodTakeMeWithYou".
    String missingId = rootView.getResources().getResourceName(id);
    // Because the type is NullPointerException, code that catches that type also catches a layout
    // missing one of these views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
