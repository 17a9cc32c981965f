/*
 * Binds the fragment_settings_idiosyncrasy_services layout to typed fields. The inflate methods
 * create the view tree and hand its root to bind, which looks up nine child views by id and passes
 * them with the root to the private constructor. Any missing id makes bind throw before an
 * instance is made, so every field of a returned binding refers to a view in that one tree.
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
 * Instances come only from bind, directly or through inflate, since the constructor is private.
 */
public final class FragmentSettingsIdiosyncrasyServicesBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts it to LinearLayout, so a layout with a different root type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioCityIdiosyncrasyServices;

  @NonNull
  public final RadioButton radioCountryIdiosyncrasyServices;

  @NonNull
  public final RadioGroup radioGroupIdiosyncrasyServices;

  @NonNull
  public final RadioButton radioIdiosyncrasyServicesDialog;

  @NonNull
  public final RadioButton radioIdiosyncrasyServicesLongClick;

  @NonNull
  public final RadioButton radioListIdiosyncrasyServices;

  @NonNull
  public final RadioGroup radioMapsIdiosyncrasyServices;

  @NonNull
  public final RadioButton radioStateIdiosyncrasyServices;

  @NonNull
  public final Switch switchMessagesIdiosyncrasyServices;

  /**
   * Assigns the views without checks, relying on bind having rejected nulls first.
   */
  private FragmentSettingsIdiosyncrasyServicesBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radioCityIdiosyncrasyServices,
      @NonNull RadioButton radioCountryIdiosyncrasyServices,
      @NonNull RadioGroup radioGroupIdiosyncrasyServices,
      @NonNull RadioButton radioIdiosyncrasyServicesDialog,
      @NonNull RadioButton radioIdiosyncrasyServicesLongClick,
      @NonNull RadioButton radioListIdiosyncrasyServices,
      @NonNull RadioGroup radioMapsIdiosyncrasyServices,
      @NonNull RadioButton radioStateIdiosyncrasyServices,
      @NonNull Switch switchMessagesIdiosyncrasyServices) {
    this.rootView = rootView;
    this.radioCityIdiosyncrasyServices = radioCityIdiosyncrasyServices;
    this.radioCountryIdiosyncrasyServices = radioCountryIdiosyncrasyServices;
    this.radioGroupIdiosyncrasyServices = radioGroupIdiosyncrasyServices;
    this.radioIdiosyncrasyServicesDialog = radioIdiosyncrasyServicesDialog;
    this.radioIdiosyncrasyServicesLongClick = radioIdiosyncrasyServicesLongClick;
    this.radioListIdiosyncrasyServices = radioListIdiosyncrasyServices;
    this.radioMapsIdiosyncrasyServices = radioMapsIdiosyncrasyServices;
    this.radioStateIdiosyncrasyServices = radioStateIdiosyncrasyServices;
    this.switchMessagesIdiosyncrasyServices = switchMessagesIdiosyncrasyServices;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout parameters from the XML are not applied, and the caller
   * must attach the returned root itself.
   */
  @NonNull
  public static FragmentSettingsIdiosyncrasyServicesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsIdiosyncrasyServicesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false so that the inflater returns this layout's root, not the parent. The
    // parent is still used to derive the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_settings_idiosyncrasy_services, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsIdiosyncrasyServicesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // The first null lookup breaks out of the block with id still set. The exception then names
    // only that view, even if later ones are missing too, since lookups run in field order.
    missingId: {
      // findChildViewById searches below rootView only. A root that is not a ViewGroup yields null
      // here, so bind fails on this first id.
      id = R.id.radioCityIdiosyncrasyServices;
      RadioButton radioCityIdiosyncrasyServices = ViewBindings.findChildViewById(rootView, id);
      if (radioCityIdiosyncrasyServices == null) {
        break missingId;
      }

      id = R.id.radioCountryIdiosyncrasyServices;
      RadioButton radioCountryIdiosyncrasyServices = ViewBindings.findChildViewById(rootView, id);
      if (radioCountryIdiosyncrasyServices == null) {
        break missingId;
      }

      id = R.id.radioGroupIdiosyncrasyServices;
      RadioGroup radioGroupIdiosyncrasyServices = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupIdiosyncrasyServices == null) {
        break missingId;
      }

      id = R.id.radioIdiosyncrasyServicesDialog;
      RadioButton radioIdiosyncrasyServicesDialog = ViewBindings.findChildViewById(rootView, id);
      if (radioIdiosyncrasyServicesDialog == null) {
        break missingId;
      }

      id = R.id.radioIdiosyncrasyServicesLongClick;
      RadioButton radioIdiosyncrasyServicesLongClick = ViewBindings.findChildViewById(rootView, id);
      if (radioIdiosyncrasyServicesLongClick == null) {
        break missingId;
      }

      id = R.id.radioListIdiosyncrasyServices;
      RadioButton radioListIdiosyncrasyServices = ViewBindings.findChildViewById(rootView, id);
      if (radioListIdiosyncrasyServices == null) {
        break missingId;
      }

      id = R.id.radioMapsIdiosyncrasyServices;
      RadioGroup radioMapsIdiosyncrasyServices = ViewBindings.findChildViewById(rootView, id);
      if (radioMapsIdiosyncrasyServices == null) {
        break missingId;
      }

      id = R.id.radioStateIdiosyncrasyServices;
      RadioButton radioStateIdiosyncrasyServices = ViewBindings.findChildViewById(rootView, id);
      if (radioStateIdiosyncrasyServices == null) {
        break missingId;
      }

      id = R.id.switchMessagesIdiosyncrasyServices;
      Switch switchMessagesIdiosyncrasyServices = ViewBindings.findChildViewById(rootView, id);
      if (switchMessagesIdiosyncrasyServices == null) {
        break missingId;
      }

      // Reached only once all nine lookups succeed. The root cast is checked only at this point.
      return new FragmentSettingsIdiosyncrasyServicesBinding((LinearLayout) rootView,
          radioCityIdiosyncrasyServices, radioCountryIdiosyncrasyServices,
          radioGroupIdiosyncrasyServices, radioIdiosyncrasyServicesDialog,
          radioIdiosyncrasyServicesLongClick, radioListIdiosyncrasyServices,
          radioMapsIdiosyncrasyServices, radioStateIdiosyncrasyServices,
          switchMessagesIdiosyncrasyServices);
    }
    // Turns the id held at the break into its package:type/entry resource name. An id the
    // resources cannot resolve raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
