/*
 * Binds the fragment_settings_idiosyncrasy_transport layout, holding nine widgets (two
 * RadioGroups, six RadioButtons and one Switch) as public final fields next to a private
 * LinearLayout root. Both inflate overloads inflate the resource and pass the resulting root to
 * bind, which can also attach a binding to a tree that already exists. bind resolves the ids in a
 * fixed order and builds the object only when every view is found; otherwise it throws an
 * exception naming the first id that was missing.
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
 * A binding refers to exactly one view tree, because every field is final and is set only by the
 * private constructor.
 */
public final class FragmentSettingsIdiosyncrasyTransportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioCityIdiosyncrasyTransport;

  @NonNull
  public final RadioButton radioCountryIdiosyncrasyTransport;

  /**
   * radioGroupIdiosyncrasyTransport and radioMapsIdiosyncrasyTransport are the two RadioGroups
   * here; the remaining radio fields are single buttons.
   */
  @NonNull
  public final RadioGroup radioGroupIdiosyncrasyTransport;

  @NonNull
  public final RadioButton radioIdiosyncrasyTransportDialog;

  @NonNull
  public final RadioButton radioIdiosyncrasyTransportLongClick;

  @NonNull
  public final RadioButton radioListIdiosyncrasyTransport;

  @NonNull
  public final RadioGroup radioMapsIdiosyncrasyTransport;

  @NonNull
  public final RadioButton radioStateIdiosyncrasyTransport;

  /**
   * The layout's view with this id must be a Switch or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final Switch switchMessagesIdiosyncrasyTransport;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private FragmentSettingsIdiosyncrasyTransportBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radioCityIdiosyncrasyTransport,
      @NonNull RadioButton radioCountryIdiosyncrasyTransport,
      @NonNull RadioGroup radioGroupIdiosyncrasyTransport,
      @NonNull RadioButton radioIdiosyncrasyTransportDialog,
      @NonNull RadioButton radioIdiosyncrasyTransportLongClick,
      @NonNull RadioButton radioListIdiosyncrasyTransport,
      @NonNull RadioGroup radioMapsIdiosyncrasyTransport,
      @NonNull RadioButton radioStateIdiosyncrasyTransport,
      @NonNull Switch switchMessagesIdiosyncrasyTransport) {
    this.rootView = rootView;
    this.radioCityIdiosyncrasyTransport = radioCityIdiosyncrasyTransport;
    this.radioCountryIdiosyncrasyTransport = radioCountryIdiosyncrasyTransport;
    this.radioGroupIdiosyncrasyTransport = radioGroupIdiosyncrasyTransport;
    this.radioIdiosyncrasyTransportDialog = radioIdiosyncrasyTransportDialog;
    this.radioIdiosyncrasyTransportLongClick = radioIdiosyncrasyTransportLongClick;
    this.radioListIdiosyncrasyTransport = radioListIdiosyncrasyTransport;
    this.radioMapsIdiosyncrasyTransport = radioMapsIdiosyncrasyTransport;
    this.radioStateIdiosyncrasyTransport = radioStateIdiosyncrasyTransport;
    this.switchMessagesIdiosyncrasyTransport = switchMessagesIdiosyncrasyTransport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root given at construction, typed as LinearLayout rather than View.
    return rootView;
  }

  @NonNull
  public static FragmentSettingsIdiosyncrasyTransportBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is neither attached nor given
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsIdiosyncrasyTransportBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching through LayoutInflater would make it
    // return the parent, while bind needs the layout's own root.
    View root = inflater.inflate(R.layout.fragment_settings_idiosyncrasy_transport, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, since addView is called on it without
      // a check.
      parent.addView(root);
    }
    // Any missing view makes bind throw after root has already been added to parent.
    return bind(root);
  }

  /**
   * Each lookup is cast to its field's type, so a view with the right id but the wrong class fails
   * with ClassCastException rather than the missing-id message.
   */
  @NonNull
  public static FragmentSettingsIdiosyncrasyTransportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.radioCityIdiosyncrasyTransport;
      // findChildViewById searches beneath rootView and returns null when nothing has this id,
      // which sends control out of the block.
      RadioButton radioCityIdiosyncrasyTransport = ViewBindings.findChildViewById(rootView, id);
      if (radioCityIdiosyncrasyTransport == null) {
        break missingId;
      }

      id = R.id.radioCountryIdiosyncrasyTransport;
      RadioButton radioCountryIdiosyncrasyTransport = ViewBindings.findChildViewById(rootView, id);
      if (radioCountryIdiosyncrasyTransport == null) {
        break missingId;
      }

      id = R.id.radioGroupIdiosyncrasyTransport;
      RadioGroup radioGroupIdiosyncrasyTransport = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupIdiosyncrasyTransport == null) {
        break missingId;
      }

      id = R.id.radioIdiosyncrasyTransportDialog;
      RadioButton radioIdiosyncrasyTransportDialog = ViewBindings.findChildViewById(rootView, id);
      if (radioIdiosyncrasyTransportDialog == null) {
        break missingId;
      }

      id = R.id.radioIdiosyncrasyTransportLongClick;
      RadioButton radioIdiosyncrasyTransportLongClick = ViewBindings.findChildViewById(rootView, id);
      if (radioIdiosyncrasyTransportLongClick == null) {
        break missingId;
      }

      id = R.id.radioListIdiosyncrasyTransport;
      // On a null result, id keeps R.id.radioListIdiosyncrasyTransport, so the exception names
      // this view even if radioMapsIdiosyncrasyTransport and the views after it are also missing.
      RadioButton radioListIdiosyncrasyTransport = ViewBindings.findChildViewById(rootView, id);
      if (radioListIdiosyncrasyTransport == null) {
        break missingId;
      }

      id = R.id.radioMapsIdiosyncrasyTransport;
      RadioGroup radioMapsIdiosyncrasyTransport = ViewBindings.findChildViewById(rootView, id);
      if (radioMapsIdiosyncrasyTransport == null) {
        break missingId;
      }

      id = R.id.radioStateIdiosyncrasyTransport;
      RadioButton radioStateIdiosyncrasyTransport = ViewBindings.findChildViewById(rootView, id);
      if (radioStateIdiosyncrasyTransport == null) {
        break missingId;
      }

      id = R.id.switchMessagesIdiosyncrasyTransport;
      Switch switchMessagesIdiosyncrasyTransport = ViewBindings.findChildViewById(rootView, id);
      if (switchMessagesIdiosyncrasyTransport == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root is cast to LinearLayout here, so a
      // wrong root type is detected only once every child is found.
      return new FragmentSettingsIdiosyncrasyTransportBinding((LinearLayout) rootView,
          radioCityIdiosyncrasyTransport, radioCountryIdiosyncrasyTransport,
          radioGroupIdiosyncrasyTransport, radioIdiosyncrasyTransportDialog,
          radioIdiosyncrasyTransportLongClick, radioListIdiosyncrasyTransport,
          radioMapsIdiosyncrasyTransport, radioStateIdiosyncrasyTransport,
          switchMessagesIdiosyncrasyTransport);
    }
    // This gives the full name, e.g.
    // "com.melvilio.elzajeeldz:id/radioListIdiosyncrasyTransport", not the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    // The type is NullPointerException, so a catch of that type also catches layouts that lack one
    // of these views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
