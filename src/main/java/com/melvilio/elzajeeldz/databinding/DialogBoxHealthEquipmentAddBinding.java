/*
 * Binds the dialog_box_health_equipment_add layout, which has a LinearLayout root holding two
 * Buttons, an EditText and an ImageView. inflate creates the layout and always ends in bind. bind
 * looks up the four ids in order and returns a binding only if all exist. Otherwise it throws with
 * the resource name of the first missing one.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class DialogBoxHealthEquipmentAddBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind's cast means the layout root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonHealthEquipmentAdd;

  @NonNull
  public final Button buttonHealthEquipmentCancel;

  /**
   * The binding holds the EditText view itself, not its text, so reading it later gives whatever
   * the user has typed by then.
   */
  @NonNull
  public final EditText editTextHealthEquipmentAdd;

  @NonNull
  public final ImageView imageHealthEquipmentAdd;

  /**
   * Private, so the four fields are always non-null views found by bind.
   */
  private DialogBoxHealthEquipmentAddBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonHealthEquipmentAdd, @NonNull Button buttonHealthEquipmentCancel,
      @NonNull EditText editTextHealthEquipmentAdd, @NonNull ImageView imageHealthEquipmentAdd) {
    this.rootView = rootView;
    this.buttonHealthEquipmentAdd = buttonHealthEquipmentAdd;
    this.buttonHealthEquipmentCancel = buttonHealthEquipmentCancel;
    this.editTextHealthEquipmentAdd = editTextHealthEquipmentAdd;
    this.imageHealthEquipmentAdd = imageHealthEquipmentAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoxHealthEquipmentAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without container layout params. The caller decides where it
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxHealthEquipmentAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching below keeps one explicit attach path. A true attachToParent
    // with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_box_health_equipment_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoxHealthEquipmentAddBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With buttonHealthEquipmentCancel missing, the block exits at its check and id still holds
    // that id, so the message names it.
    missingId: {
      id = R.id.buttonHealthEquipmentAdd;
      Button buttonHealthEquipmentAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonHealthEquipmentAdd == null) {
        break missingId;
      }

      id = R.id.buttonHealthEquipmentCancel;
      Button buttonHealthEquipmentCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonHealthEquipmentCancel == null) {
        break missingId;
      }

      id = R.id.editTextHealthEquipmentAdd;
      EditText editTextHealthEquipmentAdd = ViewBindings.findChildViewById(rootView, id);
      if (editTextHealthEquipmentAdd == null) {
        break missingId;
      }

      id = R.id.imageHealthEquipmentAdd;
      ImageView imageHealthEquipmentAdd = ViewBindings.findChildViewById(rootView, id);
      if (imageHealthEquipmentAdd == null) {
        break missingId;
      }

      // Only reached when all four views exist. The cast throws a ClassCastException if the root
      // is not a LinearLayout.
      return new DialogBoxHealthEquipmentAddBinding((LinearLayout) rootView,
          buttonHealthEquipmentAdd, buttonHealthEquipmentCancel, editTextHealthEquipmentAdd,
          imageHealthEquipmentAdd);
    }
    // Produces a qualified name, such as com.melvilio.elzajeeldz:id/editTextHealthEquipmentAdd, so
    // the failure points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
