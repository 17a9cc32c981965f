/*
 * Binds the views of the dialog_box_add_animal layout to typed final fields, so callers reach the
 * ad banner, the add button, the price field, two images and five spinners without looking them
 * up. Both inflate overloads create the layout and hand its root to bind. bind looks up every
 * required id under that root in a fixed order and calls the private constructor only after all of
 * them are found. A missing view makes bind throw instead of returning, so no instance ever holds
 * a null field. The root is cast to LinearLayout, so the layout's top element has to be one.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.melvilio.elzajeeldz.R;

public final class DialogBoxAddAnimalBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the same view that bind received, not one of
   * its children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Button buttonAnimalsAdd;

  @NonNull
  public final EditText editTextAddAnimalPrice;

  @NonNull
  public final ImageView imageAnimalsDialog;

  @NonNull
  public final ImageView imageAnimalsFlag;

  @NonNull
  public final Spinner spinnerAnimalsAge;

  @NonNull
  public final Spinner spinnerAnimalsEye;

  @NonNull
  public final Spinner spinnerAnimalsHair;

  @NonNull
  public final Spinner spinnerAnimalsHairSecond;

  @NonNull
  public final Spinner spinnerAnimalsSex;

  private DialogBoxAddAnimalBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull Button buttonAnimalsAdd, @NonNull EditText editTextAddAnimalPrice,
      @NonNull ImageView imageAnimalsDialog, @NonNull ImageView imageAnimalsFlag,
      @NonNull Spinner spinnerAnimalsAge, @NonNull Spinner spinnerAnimalsEye,
      @NonNull Spinner spinnerAnimalsHair, @NonNull Spinner spinnerAnimalsHairSecond,
      @NonNull Spinner spinnerAnimalsSex) {
    this.rootView = rootView;
    this.adView = adView;
    this.buttonAnimalsAdd = buttonAnimalsAdd;
    this.editTextAddAnimalPrice = editTextAddAnimalPrice;
    this.imageAnimalsDialog = imageAnimalsDialog;
    this.imageAnimalsFlag = imageAnimalsFlag;
    this.spinnerAnimalsAge = spinnerAnimalsAge;
    this.spinnerAnimalsEye = spinnerAnimalsEye;
    this.spinnerAnimalsHair = spinnerAnimalsHair;
    this.spinnerAnimalsHairSecond = spinnerAnimalsHairSecond;
    this.spinnerAnimalsSex = spinnerAnimalsSex;
  }

  /**
   * Returns the root as a LinearLayout rather than a plain View, which narrows the return type
   * that ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoxAddAnimalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxAddAnimalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the layout's own root rather than parent,
    // and that root is what bind needs; parent still supplies layout params, and attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.dialog_box_add_animal, parent, false);
    // If attachToParent is true while parent is null, addView runs on null and throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoxAddAnimalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Ids are checked in the order the fields are declared, so when several views are missing
      // only the first is reported; if both adView and spinnerAnimalsSex are absent, the message
      // names only adView.
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.buttonAnimalsAdd;
      Button buttonAnimalsAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAnimalsAdd == null) {
        break missingId;
      }

      id = R.id.editTextAddAnimalPrice;
      EditText editTextAddAnimalPrice = ViewBindings.findChildViewById(rootView, id);
      if (editTextAddAnimalPrice == null) {
        break missingId;
      }

      id = R.id.imageAnimalsDialog;
      ImageView imageAnimalsDialog = ViewBindings.findChildViewById(rootView, id);
      if (imageAnimalsDialog == null) {
        break missingId;
      }

      id = R.id.imageAnimalsFlag;
      ImageView imageAnimalsFlag = ViewBindings.findChildViewById(rootView, id);
      if (imageAnimalsFlag == null) {
        break missingId;
      }

      id = R.id.spinnerAnimalsAge;
      Spinner spinnerAnimalsAge = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAnimalsAge == null) {
        break missingId;
      }

      id = R.id.spinnerAnimalsEye;
      Spinner spinnerAnimalsEye = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAnimalsEye == null) {
        break missingId;
      }

      id = R.id.spinnerAnimalsHair;
      Spinner spinnerAnimalsHair = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAnimalsHair == null) {
        break missingId;
      }

      id = R.id.spinnerAnimalsHairSecond;
      Spinner spinnerAnimalsHairSecond = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAnimalsHairSecond == null) {
        break missingId;
      }

      id = R.id.spinnerAnimalsSex;
      Spinner spinnerAnimalsSex = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAnimalsSex == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new DialogBoxAddAnimalBinding((LinearLayout) rootView, adView, buttonAnimalsAdd,
          editTextAddAnimalPrice, imageAnimalsDialog, imageAnimalsFlag, spinnerAnimalsAge,
          spinnerAnimalsEye, spinnerAnimalsHair, spinnerAnimalsHairSecond, spinnerAnimalsSex);
    }
    // id still holds the value from the lookup that failed, and getResourceName turns that number
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull promise on bind and on every public
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
