/*
 * Binds the dialog_box_my_list_kitchen layout to typed references: the root LinearLayout, two
 * Buttons, a RatingBar, two Spinners and an EditText. Callers either inflate through one of the
 * two inflate methods or pass an existing root to bind, and both paths build the object through
 * bind. bind resolves each child by id in field order and fails fast with a NullPointerException
 * naming the first absent id. As a result, an instance never holds a null child. The layout holds
 * no AdView, unlike several neighbouring dialog bindings.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class DialogBoxMyListKitchenBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; it is the same object bind received, now typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnMyListKitchenDialogAdd;

  @NonNull
  public final Button btnMyListKitchenDialogCancel;

  @NonNull
  public final RatingBar ratingMyListKitchenDialog;

  @NonNull
  public final Spinner spinner3;

  @NonNull
  public final Spinner spinnerMyListKitchenDialog;

  @NonNull
  public final EditText textMyListKitchenDialogName;

  private DialogBoxMyListKitchenBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnMyListKitchenDialogAdd, @NonNull Button btnMyListKitchenDialogCancel,
      @NonNull RatingBar ratingMyListKitchenDialog, @NonNull Spinner spinner3,
      @NonNull Spinner spinnerMyListKitchenDialog, @NonNull EditText textMyListKitchenDialogName) {
    this.rootView = rootView;
    this.btnMyListKitchenDialogAdd = btnMyListKitchenDialogAdd;
    this.btnMyListKitchenDialogCancel = btnMyListKitchenDialogCancel;
    this.ratingMyListKitchenDialog = ratingMyListKitchenDialog;
    this.spinner3 = spinner3;
    this.spinnerMyListKitchenDialog = spinnerMyListKitchenDialog;
    this.textMyListKitchenDialogName = textMyListKitchenDialogName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoxMyListKitchenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root's own layout_ attributes are not
    // turned into LayoutParams at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxMyListKitchenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false yields LayoutParams that match the
    // parent, and still returns the layout root instead of the parent, which bind depends on.
    View root = inflater.inflate(R.layout.dialog_box_my_list_kitchen, parent, false);
    if (attachToParent) {
      // Attachment is done by hand after inflation; a true flag with a null parent throws
      // NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoxMyListKitchenBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor arguments; the first null one stops the
      // block, so later ids are never checked. For example, a layout lacking both
      // btnMyListKitchenDialogCancel and spinner3 reports only the Cancel button.
      id = R.id.btnMyListKitchenDialogAdd;
      Button btnMyListKitchenDialogAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnMyListKitchenDialogAdd == null) {
        break missingId;
      }

      id = R.id.btnMyListKitchenDialogCancel;
      Button btnMyListKitchenDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnMyListKitchenDialogCancel == null) {
        break missingId;
      }

      id = R.id.ratingMyListKitchenDialog;
      RatingBar ratingMyListKitchenDialog = ViewBindings.findChildViewById(rootView, id);
      if (ratingMyListKitchenDialog == null) {
        break missingId;
      }

      // spinner3 is required just like the other children; a layout without it fails binding even
      // if every other view is present.
      id = R.id.spinner3;
      Spinner spinner3 = ViewBindings.findChildViewById(rootView, id);
      if (spinner3 == null) {
        break missingId;
      }

      id = R.id.spinnerMyListKitchenDialog;
      Spinner spinnerMyListKitchenDialog = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMyListKitchenDialog == null) {
        break missingId;
      }

      id = R.id.textMyListKitchenDialogName;
      EditText textMyListKitchenDialogName = ViewBindings.findChildViewById(rootView, id);
      if (textMyListKitchenDialogName == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the LinearLayout cast can still throw
      // ClassCastException if the root has another type.
      return new DialogBoxMyListKitchenBinding((LinearLayout) rootView, btnMyListKitchenDialogAdd,
          btnMyListKitchenDialogCancel, ratingMyListKitchenDialog, spinner3,
          spinnerMyListKitchenDialog, textMyListKitchenDialogName);
    }
    // At this point id is the last id assigned, which is exactly the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
