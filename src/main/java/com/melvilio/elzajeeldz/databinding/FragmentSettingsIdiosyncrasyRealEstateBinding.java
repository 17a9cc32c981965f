/*
 * Binds the fragment_settings_idiosyncrasy_real_estate layout to typed fields so callers avoid
 * repeated id lookups. The inflate methods build the view tree and pass its root to bind. bind
 * looks up eighteen child views by id and hands them, with the root, to the private constructor. A
 * missing id ends bind with an exception, so no instance ever exists with a view absent. All
 * fields are final, so each instance stays tied to the one view tree it was built from.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

/**
 * Holds one reference per required view. The constructor is private, so inflate and bind are the
 * only ways to obtain an instance.
 */
public final class FragmentSettingsIdiosyncrasyRealEstateBinding implements ViewBinding {
  /**
   * Top-level view of the layout, kept private and exposed through getRoot. bind casts it to
   * LinearLayout, so a root of another type fails there with ClassCastException rather than with
   * the missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBigAreaOption;

  @NonNull
  public final LinearLayout llLengthOption;

  @NonNull
  public final LinearLayout llSmallAreaOption;

  @NonNull
  public final RadioButton radioCityIdiosyncrasyRealEstate;

  @NonNull
  public final RadioButton radioCountryIdiosyncrasyRealEstate;

  @NonNull
  public final RadioGroup radioGroupIdiosyncrasyRealEstate;

  @NonNull
  public final RadioButton radioIdiosyncrasyRealEstateDialog;

  @NonNull
  public final RadioButton radioIdiosyncrasyRealEstateLongClick;

  @NonNull
  public final RadioButton radioListIdiosyncrasyRealEstate;

  @NonNull
  public final RadioGroup radioMapsIdiosyncrasyRealEstate;

  @NonNull
  public final RadioButton radioStateIdiosyncrasyRealEstate;

  @NonNull
  public final Spinner spinnerBigAreaOption;

  @NonNull
  public final Spinner spinnerLengthOption;

  @NonNull
  public final Spinner spinnerSmallAreaOption;

  @NonNull
  public final Switch switchMessagesIdiosyncrasyRealEstate;

  @NonNull
  public final TextView textBigAreaOption;

  @NonNull
  public final TextView textLengthOption;

  @NonNull
  public final TextView textSmallAreaOption;

  /**
   * Stores the views as given without checks. bind is the only caller and has already rejected
   * every null by this point.
   */
  private FragmentSettingsIdiosyncrasyRealEstateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBigAreaOption, @NonNull LinearLayout llLengthOption,
      @NonNull LinearLayout llSmallAreaOption, @NonNull RadioButton radioCityIdiosyncrasyRealEstate,
      @NonNull RadioButton radioCountryIdiosyncrasyRealEstate,
      @NonNull RadioGroup radioGroupIdiosyncrasyRealEstate,
      @NonNull RadioButton radioIdiosyncrasyRealEstateDialog,
      @NonNull RadioButton radioIdiosyncrasyRealEstateLongClick,
      @NonNull RadioButton radioListIdiosyncrasyRealEstate,
      @NonNull RadioGroup radioMapsIdiosyncrasyRealEstate,
      @NonNull RadioButton radioStateIdiosyncrasyRealEstate, @NonNull Spinner spinnerBigAreaOption,
      @NonNull Spinner spinnerLengthOption, @NonNull Spinner spinnerSmallAreaOption,
      @NonNull Switch switchMessagesIdiosyncrasyRealEstate, @NonNull TextView textBigAreaOption,
      @NonNull TextView textLengthOption, @NonNull TextView textSmallAreaOption) {
    this.rootView = rootView;
    this.llBigAreaOption = llBigAreaOption;
    this.llLengthOption = llLengthOption;
    this.llSmallAreaOption = llSmallAreaOption;
    this.radioCityIdiosyncrasyRealEstate = radioCityIdiosyncrasyRealEstate;
    this.radioCountryIdiosyncrasyRealEstate = radioCountryIdiosyncrasyRealEstate;
    this.radioGroupIdiosyncrasyRealEstate = radioGroupIdiosyncrasyRealEstate;
    this.radioIdiosyncrasyRealEstateDialog = radioIdiosyncrasyRealEstateDialog;
    this.radioIdiosyncrasyRealEstateLongClick = radioIdiosyncrasyRealEstateLongClick;
    this.radioListIdiosyncrasyRealEstate = radioListIdiosyncrasyRealEstate;
    this.radioMapsIdiosyncrasyRealEstate = radioMapsIdiosyncrasyRealEstate;
    this.radioStateIdiosyncrasyRealEstate = radioStateIdiosyncrasyRealEstate;
    this.spinnerBigAreaOption = spinnerBigAreaOption;
    this.spinnerLengthOption = spinnerLengthOption;
    this.spinnerSmallAreaOption = spinnerSmallAreaOption;
    this.switchMessagesIdiosyncrasyRealEstate = switchMessagesIdiosyncrasyRealEstate;
    this.textBigAreaOption = textBigAreaOption;
    this.textLengthOption = textLengthOption;
    this.textSmallAreaOption = textSmallAreaOption;
  }

  /**
   * Returns the very view passed to bind, so it is the same object that inflate may have added to
   * a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root therefore gets no layout parameters from a container and is
   * left unattached, and the caller must add it to a parent for it to appear.
   */
  @NonNull
  public static FragmentSettingsIdiosyncrasyRealEstateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsIdiosyncrasyRealEstateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout parameters from it.
    // Attaching is always false here because an attaching inflate would return the parent instead
    // of the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.fragment_settings_idiosyncrasy_real_estate, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsIdiosyncrasyRealEstateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // A null lookup breaks out of this labeled block with id still holding the failed id, skipping
    // the constructor and reaching the exception. Reaching the return means all eighteen views
    // were found.
    missingId: {
      id = R.id.llBigAreaOption;
      // findChildViewById searches only the descendants of rootView. If rootView is not a
      // ViewGroup, every lookup returns null and bind fails at this first id.
      LinearLayout llBigAreaOption = ViewBindings.findChildViewById(rootView, id);
      if (llBigAreaOption == null) {
        break missingId;
      }

      id = R.id.llLengthOption;
      LinearLayout llLengthOption = ViewBindings.findChildViewById(rootView, id);
      if (llLengthOption == null) {
        break missingId;
      }

      id = R.id.llSmallAreaOption;
      LinearLayout llSmallAreaOption = ViewBindings.findChildViewById(rootView, id);
      if (llSmallAreaOption == null) {
        break missingId;
      }

      id = R.id.radioCityIdiosyncrasyRealEstate;
      RadioButton radioCityIdiosyncrasyRealEstate = ViewBindings.findChildViewById(rootView, id);
      if (radioCityIdiosyncrasyRealEstate == null) {
        break missingId;
      }

      id = R.id.radioCountryIdiosyncrasyRealEstate;
      RadioButton radioCountryIdiosyncrasyRealEstate = ViewBindings.findChildViewById(rootView, id);
      if (radioCountryIdiosyncrasyRealEstate == null) {
        break missingId;
      }

      id = R.id.radioGroupIdiosyncrasyRealEstate;
      RadioGroup radioGroupIdiosyncrasyRealEstate = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupIdiosyncrasyRealEstate == null) {
        break missingId;
      }

      id = R.id.radioIdiosyncrasyRealEstateDialog;
      RadioButton radioIdiosyncrasyRealEstateDialog = ViewBindings.findChildViewById(rootView, id);
      if (radioIdiosyncrasyRealEstateDialog == null) {
        break missingId;
      }

      id = R.id.radioIdiosyncrasyRealEstateLongClick;
      RadioButton radioIdiosyncrasyRealEstateLongClick = ViewBindings.findChildViewById(rootView, id);
      if (radioIdiosyncrasyRealEstateLongClick == null) {
        break missingId;
      }

      id = R.id.radioListIdiosyncrasyRealEstate;
      RadioButton radioListIdiosyncrasyRealEstate = ViewBindings.findChildViewById(rootView, id);
      if (radioListIdiosyncrasyRealEstate == null) {
        break missingId;
      }

      id = R.id.radioMapsIdiosyncrasyRealEstate;
      RadioGroup radioMapsIdiosyncrasyRealEstate = ViewBindings.findChildViewById(rootView, id);
      if (radioMapsIdiosyncrasyRealEstate == null) {
        break missingId;
      }

      id = R.id.radioStateIdiosyncrasyRealEstate;
      RadioButton radioStateIdiosyncrasyRealEstate = ViewBindings.findChildViewById(rootView, id);
      if (radioStateIdiosyncrasyRealEstate == null) {
        break missingId;
      }

      id = R.id.spinnerBigAreaOption;
      Spinner spinnerBigAreaOption = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBigAreaOption == null) {
        break missingId;
      }

      // Lookups stop at the first miss. If this spinner and textSmallAreaOption were both absent,
      // the message would name only this id, because it is checked first.
      id = R.id.spinnerLengthOption;
      Spinner spinnerLengthOption = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLengthOption == null) {
        break missingId;
      }

      id = R.id.spinnerSmallAreaOption;
      Spinner spinnerSmallAreaOption = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSmallAreaOption == null) {
        break missingId;
      }

      id = R.id.switchMessagesIdiosyncrasyRealEstate;
      Switch switchMessagesIdiosyncrasyRealEstate = ViewBindings.findChildViewById(rootView, id);
      if (switchMessagesIdiosyncrasyRealEstate == null) {
        break missingId;
      }

      id = R.id.textBigAreaOption;
      TextView textBigAreaOption = ViewBindings.findChildViewById(rootView, id);
      if (textBigAreaOption == null) {
        break missingId;
      }

      id = R.id.textLengthOption;
      TextView textLengthOption = ViewBindings.findChildViewById(rootView, id);
      if (textLengthOption == null) {
        break missingId;
      }

      id = R.id.textSmallAreaOption;
      TextView textSmallAreaOption = ViewBindings.findChildViewById(rootView, id);
      if (textSmallAreaOption == null) {
        break missingId;
      }

      // The cast is unchecked. A root that is not a LinearLayout throws ClassCastException here
      // after all lookups succeed.
      return new FragmentSettingsIdiosyncrasyRealEstateBinding((LinearLayout) rootView,
          llBigAreaOption, llLengthOption, llSmallAreaOption, radioCityIdiosyncrasyRealEstate,
          radioCountryIdiosyncrasyRealEstate, radioGroupIdiosyncrasyRealEstate,
          radioIdiosyncrasyRealEstateDialog, radioIdiosyncrasyRealEstateLongClick,
          radioListIdiosyncrasyRealEstate, radioMapsIdiosyncrasyRealEstate,
          radioStateIdiosyncrasyRealEstate, spinnerBigAreaOption, spinnerLengthOption,
          spinnerSmallAreaOption, switchMessagesIdiosyncrasyRealEstate, textBigAreaOption,
          textLengthOption, textSmallAreaOption);
    }
    // Converts the integer id held at the break into its full package:type/entry resource name for
    // the message. getResourceName throws Resources.NotFoundException if the id cannot be
    // resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so a layout whose ids do not match these fields fails at the
    // first bind call at runtime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
