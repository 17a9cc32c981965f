/*
 * Wraps the fragment_settings_idiosyncrasy_marketplace layout in an object whose public fields
 * point at nine required views under a LinearLayout root. The inflate methods load the layout
 * without letting the inflater attach it, optionally add it to a parent themselves, and then pass
 * the root to bind. bind looks up each id in a fixed order and builds the object only when every
 * view is found; otherwise it throws a NullPointerException naming the first missing id. Instances
 * share no state with each other.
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
 * Implements ViewBinding so callers can reach the root through getRoot without knowing this
 * concrete layout class.
 */
public final class FragmentSettingsIdiosyncrasyMarketplaceBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, kept as a LinearLayout; every public field below is a
   * descendant looked up beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public fields are final and non-null because the only constructor call is in bind, which runs
   * after all nine lookups succeed.
   */
  @NonNull
  public final RadioButton radioCityIdiosyncrasyMarketplace;

  @NonNull
  public final RadioButton radioCountryIdiosyncrasyMarketplace;

  @NonNull
  public final RadioGroup radioGroupIdiosyncrasyMarketplace;

  @NonNull
  public final RadioButton radioIdiosyncrasyMarketplaceDialog;

  @NonNull
  public final RadioButton radioIdiosyncrasyMarketplaceLongClick;

  @NonNull
  public final RadioButton radioListIdiosyncrasyMarketplace;

  /**
   * A RadioGroup, not a RadioButton, even though it shares the radio prefix with the button
   * fields.
   */
  @NonNull
  public final RadioGroup radioMapsIdiosyncrasyMarketplace;

  @NonNull
  public final RadioButton radioStateIdiosyncrasyMarketplace;

  @NonNull
  public final Switch switchMessagesIdiosyncrasyMarketplace;

  /**
   * Private so that bind is the only way to build an instance, which means every argument has
   * already been checked against null.
   */
  private FragmentSettingsIdiosyncrasyMarketplaceBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radioCityIdiosyncrasyMarketplace,
      @NonNull RadioButton radioCountryIdiosyncrasyMarketplace,
      @NonNull RadioGroup radioGroupIdiosyncrasyMarketplace,
      @NonNull RadioButton radioIdiosyncrasyMarketplaceDialog,
      @NonNull RadioButton radioIdiosyncrasyMarketplaceLongClick,
      @NonNull RadioButton radioListIdiosyncrasyMarketplace,
      @NonNull RadioGroup radioMapsIdiosyncrasyMarketplace,
      @NonNull RadioButton radioStateIdiosyncrasyMarketplace,
      @NonNull Switch switchMessagesIdiosyncrasyMarketplace) {
    this.rootView = rootView;
    this.radioCityIdiosyncrasyMarketplace = radioCityIdiosyncrasyMarketplace;
    this.radioCountryIdiosyncrasyMarketplace = radioCountryIdiosyncrasyMarketplace;
    this.radioGroupIdiosyncrasyMarketplace = radioGroupIdiosyncrasyMarketplace;
    this.radioIdiosyncrasyMarketplaceDialog = radioIdiosyncrasyMarketplaceDialog;
    this.radioIdiosyncrasyMarketplaceLongClick = radioIdiosyncrasyMarketplaceLongClick;
    this.radioListIdiosyncrasyMarketplace = radioListIdiosyncrasyMarketplace;
    this.radioMapsIdiosyncrasyMarketplace = radioMapsIdiosyncrasyMarketplace;
    this.radioStateIdiosyncrasyMarketplace = radioStateIdiosyncrasyMarketplace;
    this.switchMessagesIdiosyncrasyMarketplace = switchMessagesIdiosyncrasyMarketplace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root itself, for example what a fragment hands back from onCreateView.
    return rootView;
  }

  @NonNull
  public static FragmentSettingsIdiosyncrasyMarketplaceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout_ attributes are dropped until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsIdiosyncrasyMarketplaceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so the call returns the layout root rather than the parent;
    // the parent here only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_settings_idiosyncrasy_marketplace, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws only after the root is already inside
    // the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsIdiosyncrasyMarketplaceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in field order; if radioCityIdiosyncrasyMarketplace and
    // radioStateIdiosyncrasyMarketplace are both absent, the block stops at the first and only
    // that id is reported.
    missingId: {
      id = R.id.radioCityIdiosyncrasyMarketplace;
      // findChildViewById is generic, so the local's declared type acts as the cast; a view of
      // another class under this id throws ClassCastException instead of the NullPointerException
      // below.
      RadioButton radioCityIdiosyncrasyMarketplace = ViewBindings.findChildViewById(rootView, id);
      if (radioCityIdiosyncrasyMarketplace == null) {
        break missingId;
      }

      id = R.id.radioCountryIdiosyncrasyMarketplace;
      RadioButton radioCountryIdiosyncrasyMarketplace = ViewBindings.findChildViewById(rootView, id);
      if (radioCountryIdiosyncrasyMarketplace == null) {
        break missingId;
      }

      id = R.id.radioGroupIdiosyncrasyMarketplace;
      RadioGroup radioGroupIdiosyncrasyMarketplace = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupIdiosyncrasyMarketplace == null) {
        break missingId;
      }

      id = R.id.radioIdiosyncrasyMarketplaceDialog;
      RadioButton radioIdiosyncrasyMarketplaceDialog = ViewBindings.findChildViewById(rootView, id);
      if (radioIdiosyncrasyMarketplaceDialog == null) {
        break missingId;
      }

      id = R.id.radioIdiosyncrasyMarketplaceLongClick;
      RadioButton radioIdiosyncrasyMarketplaceLongClick = ViewBindings.findChildViewById(rootView, id);
      if (radioIdiosyncrasyMarketplaceLongClick == null) {
        break missingId;
      }

      id = R.id.radioListIdiosyncrasyMarketplace;
      RadioButton radioListIdiosyncrasyMarketplace = ViewBindings.findChildViewById(rootView, id);
      if (radioListIdiosyncrasyMarketplace == null) {
        break missingId;
      }

      id = R.id.radioMapsIdiosyncrasyMarketplace;
      RadioGroup radioMapsIdiosyncrasyMarketplace = ViewBindings.findChildViewById(rootView, id);
      if (radioMapsIdiosyncrasyMarketplace == null) {
        break missingId;
      }

      id = R.id.radioStateIdiosyncrasyMarketplace;
      RadioButton radioStateIdiosyncrasyMarketplace = ViewBindings.findChildViewById(rootView, id);
      if (radioStateIdiosyncrasyMarketplace == null) {
        break missingId;
      }

      id = R.id.switchMessagesIdiosyncrasyMarketplace;
      Switch switchMessagesIdiosyncrasyMarketplace = ViewBindings.findChildViewById(rootView, id);
      if (switchMessagesIdiosyncrasyMarketplace == null) {
        break missingId;
      }

      // The cast runs only after all nine views are found, so a root that is not a LinearLayout
      // fails with ClassCastException even when every id is present.
      return new FragmentSettingsIdiosyncrasyMarketplaceBinding((LinearLayout) rootView,
          radioCityIdiosyncrasyMarketplace, radioCountryIdiosyncrasyMarketplace,
          radioGroupIdiosyncrasyMarketplace, radioIdiosyncrasyMarketplaceDialog,
          radioIdiosyncrasyMarketplaceLongClick, radioListIdiosyncrasyMarketplace,
          radioMapsIdiosyncrasyMarketplace, radioStateIdiosyncrasyMarketplace,
          switchMessagesIdiosyncrasyMarketplace);
    }
    // Reached only through a break, so id still holds the failed lookup; getResourceName gives the
    // package:id/entry form, e.g. package:id/radioCountryIdiosyncrasyMarketplace when that view
    // alone is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
