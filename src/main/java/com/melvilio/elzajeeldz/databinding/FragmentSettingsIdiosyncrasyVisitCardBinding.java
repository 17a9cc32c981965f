/*
 * Gives typed access to the views of the fragment_settings_idiosyncrasy_visit_card layout: a
 * LinearLayout root holding six radio buttons, two radio groups and a switch. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up every child by id and calls the
 * private constructor only once all nine are found, so a returned instance never has a null child
 * field. If any child is absent, bind throws rather than return a partial binding. The object
 * holds nothing beyond these final references, set once at construction.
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
 * The private constructor means instances come only from inflate or bind, so the all-found check
 * in bind guards every instance.
 */
public final class FragmentSettingsIdiosyncrasyVisitCardBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts the given view to LinearLayout, so the
   * layout root must be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioCityIdiosyncrasyVisitCard;

  @NonNull
  public final RadioButton radioCountryIdiosyncrasyVisitCard;

  @NonNull
  public final RadioGroup radioGroupIdiosyncrasyVisitCard;

  @NonNull
  public final RadioButton radioIdiosyncrasyVisitCardDialog;

  @NonNull
  public final RadioButton radioIdiosyncrasyVisitCardLongClick;

  @NonNull
  public final RadioButton radioListIdiosyncrasyVisitCard;

  @NonNull
  public final RadioGroup radioMapsIdiosyncrasyVisitCard;

  @NonNull
  public final RadioButton radioStateIdiosyncrasyVisitCard;

  @NonNull
  public final Switch switchMessagesIdiosyncrasyVisitCard;

  /**
   * Only stores references; all lookups and null checks happen in bind before this runs.
   */
  private FragmentSettingsIdiosyncrasyVisitCardBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radioCityIdiosyncrasyVisitCard,
      @NonNull RadioButton radioCountryIdiosyncrasyVisitCard,
      @NonNull RadioGroup radioGroupIdiosyncrasyVisitCard,
      @NonNull RadioButton radioIdiosyncrasyVisitCardDialog,
      @NonNull RadioButton radioIdiosyncrasyVisitCardLongClick,
      @NonNull RadioButton radioListIdiosyncrasyVisitCard,
      @NonNull RadioGroup radioMapsIdiosyncrasyVisitCard,
      @NonNull RadioButton radioStateIdiosyncrasyVisitCard,
      @NonNull Switch switchMessagesIdiosyncrasyVisitCard) {
    this.rootView = rootView;
    this.radioCityIdiosyncrasyVisitCard = radioCityIdiosyncrasyVisitCard;
    this.radioCountryIdiosyncrasyVisitCard = radioCountryIdiosyncrasyVisitCard;
    this.radioGroupIdiosyncrasyVisitCard = radioGroupIdiosyncrasyVisitCard;
    this.radioIdiosyncrasyVisitCardDialog = radioIdiosyncrasyVisitCardDialog;
    this.radioIdiosyncrasyVisitCardLongClick = radioIdiosyncrasyVisitCardLongClick;
    this.radioListIdiosyncrasyVisitCard = radioListIdiosyncrasyVisitCard;
    this.radioMapsIdiosyncrasyVisitCard = radioMapsIdiosyncrasyVisitCard;
    this.radioStateIdiosyncrasyVisitCard = radioStateIdiosyncrasyVisitCard;
    this.switchMessagesIdiosyncrasyVisitCard = switchMessagesIdiosyncrasyVisitCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout params from a container and is left unattached; the
   * caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentSettingsIdiosyncrasyVisitCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always receives false for attaching, so parent only supplies the root's layout
   * params; attaching happens through addView and only when attachToParent is true, which needs a
   * non-null parent.
   */
  @NonNull
  public static FragmentSettingsIdiosyncrasyVisitCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings_idiosyncrasy_visit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Routing through bind checks freshly inflated views the same way as views passed in from
    // elsewhere.
    return bind(root);
  }

  /**
   * Children are looked up in a fixed order: city, country, radioGroup, dialog, longClick, list,
   * maps, state, switch. The first missing one stops the search, so if both the dialog and list
   * buttons were absent, the message names only radioIdiosyncrasyVisitCardDialog.
   */
  @NonNull
  public static FragmentSettingsIdiosyncrasyVisitCardBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.radioCityIdiosyncrasyVisitCard;
      // findChildViewById searches below rootView and returns null when no view has the id; the
      // declared local type adds a cast, so a view with this id but another class throws
      // ClassCastException instead of giving null.
      RadioButton radioCityIdiosyncrasyVisitCard = ViewBindings.findChildViewById(rootView, id);
      if (radioCityIdiosyncrasyVisitCard == null) {
        break missingId;
      }

      id = R.id.radioCountryIdiosyncrasyVisitCard;
      RadioButton radioCountryIdiosyncrasyVisitCard = ViewBindings.findChildViewById(rootView, id);
      if (radioCountryIdiosyncrasyVisitCard == null) {
        break missingId;
      }

      id = R.id.radioGroupIdiosyncrasyVisitCard;
      RadioGroup radioGroupIdiosyncrasyVisitCard = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupIdiosyncrasyVisitCard == null) {
        break missingId;
      }

      id = R.id.radioIdiosyncrasyVisitCardDialog;
      RadioButton radioIdiosyncrasyVisitCardDialog = ViewBindings.findChildViewById(rootView, id);
      if (radioIdiosyncrasyVisitCardDialog == null) {
        break missingId;
      }

      id = R.id.radioIdiosyncrasyVisitCardLongClick;
      RadioButton radioIdiosyncrasyVisitCardLongClick = ViewBindings.findChildViewById(rootView, id);
      if (radioIdiosyncrasyVisitCardLongClick == null) {
        break missingId;
      }

      id = R.id.radioListIdiosyncrasyVisitCard;
      RadioButton radioListIdiosyncrasyVisitCard = ViewBindings.findChildViewById(rootView, id);
      if (radioListIdiosyncrasyVisitCard == null) {
        break missingId;
      }

      id = R.id.radioMapsIdiosyncrasyVisitCard;
      RadioGroup radioMapsIdiosyncrasyVisitCard = ViewBindings.findChildViewById(rootView, id);
      if (radioMapsIdiosyncrasyVisitCard == null) {
        break missingId;
      }

      id = R.id.radioStateIdiosyncrasyVisitCard;
      RadioButton radioStateIdiosyncrasyVisitCard = ViewBindings.findChildViewById(rootView, id);
      if (radioStateIdiosyncrasyVisitCard == null) {
        break missingId;
      }

      id = R.id.switchMessagesIdiosyncrasyVisitCard;
      Switch switchMessagesIdiosyncrasyVisitCard = ViewBindings.findChildViewById(rootView, id);
      if (switchMessagesIdiosyncrasyVisitCard == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new FragmentSettingsIdiosyncrasyVisitCardBinding((LinearLayout) rootView,
          radioCityIdiosyncrasyVisitCard, radioCountryIdiosyncrasyVisitCard,
          radioGroupIdiosyncrasyVisitCard, radioIdiosyncrasyVisitCardDialog,
          radioIdiosyncrasyVisitCardLongClick, radioListIdiosyncrasyVisitCard,
          radioMapsIdiosyncrasyVisitCard, radioStateIdiosyncrasyVisitCard,
          switchMessagesIdiosyncrasyVisitCard);
    }
    // Runs only after a break, when id still holds the missing child's id; getResourceName turns
    // it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a mismatch between layout and binding surface at bind time rather than at
    // the first later use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
