/*
 * Binds the views of the dialog_box_add_handmade layout to public final fields: an add button, a
 * cancel button, a text field, an image and a spinner. Both inflate overloads create the layout
 * and pass its root to bind, which finds all five ids before it calls the private constructor. As
 * a result an instance exists only when every field is non-null. If any view is absent, bind
 * throws a NullPointerException that names that id.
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

public final class DialogBoxAddHandmadeBinding implements ViewBinding {
  /**
   * The root is private and exposed only through getRoot; it is the exact view that bind was
   * given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDialogBoxHandmadeAdd;

  @NonNull
  public final Button btnDialogBoxHandmadeCancel;

  @NonNull
  public final EditText editDialogBoxHandmadeAdd;

  @NonNull
  public final ImageView imageDialogBoxHandmadeAdd;

  @NonNull
  public final Spinner spinnerDialogBoxHandmadeAdd;

  private DialogBoxAddHandmadeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDialogBoxHandmadeAdd, @NonNull Button btnDialogBoxHandmadeCancel,
      @NonNull EditText editDialogBoxHandmadeAdd, @NonNull ImageView imageDialogBoxHandmadeAdd,
      @NonNull Spinner spinnerDialogBoxHandmadeAdd) {
    this.rootView = rootView;
    this.btnDialogBoxHandmadeAdd = btnDialogBoxHandmadeAdd;
    this.btnDialogBoxHandmadeCancel = btnDialogBoxHandmadeCancel;
    this.editDialogBoxHandmadeAdd = editDialogBoxHandmadeAdd;
    this.imageDialogBoxHandmadeAdd = imageDialogBoxHandmadeAdd;
    this.spinnerDialogBoxHandmadeAdd = spinnerDialogBoxHandmadeAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoxAddHandmadeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxAddHandmadeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root, not parent. When
    // attachToParent is true, the view is added to parent explicitly, and that call fails with a
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_box_add_handmade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoxAddHandmadeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btnDialogBoxHandmadeAdd;
      Button btnDialogBoxHandmadeAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogBoxHandmadeAdd == null) {
        break missingId;
      }

      id = R.id.btnDialogBoxHandmadeCancel;
      Button btnDialogBoxHandmadeCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogBoxHandmadeCancel == null) {
        break missingId;
      }

      id = R.id.editDialogBoxHandmadeAdd;
      EditText editDialogBoxHandmadeAdd = ViewBindings.findChildViewById(rootView, id);
      if (editDialogBoxHandmadeAdd == null) {
        break missingId;
      }

      id = R.id.imageDialogBoxHandmadeAdd;
      ImageView imageDialogBoxHandmadeAdd = ViewBindings.findChildViewById(rootView, id);
      if (imageDialogBoxHandmadeAdd == null) {
        break missingId;
      }

      id = R.id.spinnerDialogBoxHandmadeAdd;
      Spinner spinnerDialogBoxHandmadeAdd = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDialogBoxHandmadeAdd == null) {
        break missingId;
      }

      // Runs only after all five lookups are non-null; a root that is not a LinearLayout fails
      // here with ClassCastException.
      return new DialogBoxAddHandmadeBinding((LinearLayout) rootView, btnDialogBoxHandmadeAdd,
          btnDialogBoxHandmadeCancel, editDialogBoxHandmadeAdd, imageDialogBoxHandmadeAdd,
          spinnerDialogBoxHandmadeAdd);
    }
    // getResourceName gives the package:type/entry form, e.g.
    // com.melvilio.elzajeeldz:id/btnDialogBoxHandmadeAdd, which the exception message then
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    // Because this throws, callers never receive a half-filled binding and need no null checks on
    // its fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
