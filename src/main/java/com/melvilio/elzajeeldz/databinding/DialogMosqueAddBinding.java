/*
 * Binds the dialog_mosque_add layout, whose root is a LinearLayout, to two buttons, an EditText,
 * an ImageView and a Spinner. A caller inflates the layout through either inflate overload or
 * passes an existing tree to bind. bind locates the five children one by one and gives up at the
 * first that is absent. After construction the fields never change, and each refers to a view
 * inside getRoot's tree.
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

import com.melvilio.elzajeeldz.R;

/**
 * Presentation class for view DialogMosqueAdd.
 */
@SuppressWarnings("unused")
public final class DialogMosqueAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonDialogMosqueAdd;

  @NonNull
  public final Button buttonDialogMosqueCancel;

  @NonNull
  public final EditText editTextDialogMosque;

  @NonNull
  public final ImageView imageDialogMosque;

  /**
   * Held as found; this class sets no adapter and reads no selection from it.
   */
  @NonNull
  public final Spinner spinnerDialogMosque;

  /**
   * Takes the five views that bind has already checked and stores them without further checks.
   */
  private DialogMosqueAddBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonDialogMosqueAdd, @NonNull Button buttonDialogMosqueCancel,
      @NonNull EditText editTextDialogMosque, @NonNull ImageView imageDialogMosque,
      @NonNull Spinner spinnerDialogMosque) {
    this.rootView = rootView;
    this.buttonDialogMosqueAdd = buttonDialogMosqueAdd;
    this.buttonDialogMosqueCancel = buttonDialogMosqueCancel;
    this.editTextDialogMosque = editTextDialogMosque;
    this.imageDialogMosque = imageDialogMosque;
    this.spinnerDialogMosque = spinnerDialogMosque;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMosqueAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root receives no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMosqueAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; when attachToParent is true, it is added to parent
    // below, which must then be non-null.
    View root = inflater.inflate(R.layout.dialog_mosque_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMosqueAddBinding bind(@NonNull View rootView) {
    // Holds the id of whichever lookup is in progress, so a break leaves it naming the missing
    // view.
    int id;
    missingId: {
      id = R.id.buttonDialogMosqueAdd;
      // Returns null when no view below the root has this id.
      Button buttonDialogMosqueAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonDialogMosqueAdd == null) {
        break missingId;
      }

      id = R.id.buttonDialogMosqueCancel;
      Button buttonDialogMosqueCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonDialogMosqueCancel == null) {
        break missingId;
      }

      id = R.id.editTextDialogMosque;
      EditText editTextDialogMosque = ViewBindings.findChildViewById(rootView, id);
      if (editTextDialogMosque == null) {
        break missingId;
      }

      id = R.id.imageDialogMosque;
      ImageView imageDialogMosque = ViewBindings.findChildViewById(rootView, id);
      if (imageDialogMosque == null) {
        break missingId;
      }

      id = R.id.spinnerDialogMosque;
      // This is the last required child; if it is missing, id is R.id.spinnerDialogMosque when the
      // throw runs.
      Spinner spinnerDialogMosque = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDialogMosque == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new DialogMosqueAddBinding((LinearLayout) rootView, buttonDialogMosqueAdd,
          buttonDialogMosqueCancel, editTextDialogMosque, imageDialogMosque, spinnerDialogMosque);
    }
    // Turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because the break skips every later lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
