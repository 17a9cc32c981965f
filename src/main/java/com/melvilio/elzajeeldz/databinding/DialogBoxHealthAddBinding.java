/*
 * Binds the dialog_box_health_add layout: four Buttons and one ImageView under a LinearLayout
 * root. inflate creates the views and passes the root to bind. bind resolves all five ids and
 * builds the object, or throws a NullPointerException naming the first id it could not find.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class DialogBoxHealthAddBinding implements ViewBinding {
  /**
   * Exposed through getRoot. It must really be a LinearLayout, because bind casts to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCancelHealthAdd;

  @NonNull
  public final Button buttonEquipmentHealthAdd;

  @NonNull
  public final Button buttonProcessHealthAdd;

  @NonNull
  public final Button buttonServicesHealthAdd;

  @NonNull
  public final ImageView imageHealthAdd;

  /**
   * Private, so the five view fields can only be filled by bind after each has been found.
   */
  private DialogBoxHealthAddBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCancelHealthAdd, @NonNull Button buttonEquipmentHealthAdd,
      @NonNull Button buttonProcessHealthAdd, @NonNull Button buttonServicesHealthAdd,
      @NonNull ImageView imageHealthAdd) {
    this.rootView = rootView;
    this.buttonCancelHealthAdd = buttonCancelHealthAdd;
    this.buttonEquipmentHealthAdd = buttonEquipmentHealthAdd;
    this.buttonProcessHealthAdd = buttonProcessHealthAdd;
    this.buttonServicesHealthAdd = buttonServicesHealthAdd;
    this.imageHealthAdd = imageHealthAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoxHealthAddBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add the returned root to a window or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxHealthAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params and is told not to attach. Attaching
    // happens in the next step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_box_health_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoxHealthAddBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks follow field order, so with buttonProcessHealthAdd missing the exception names that
    // id even if imageHealthAdd is also absent.
    missingId: {
      id = R.id.buttonCancelHealthAdd;
      Button buttonCancelHealthAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelHealthAdd == null) {
        break missingId;
      }

      id = R.id.buttonEquipmentHealthAdd;
      Button buttonEquipmentHealthAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonEquipmentHealthAdd == null) {
        break missingId;
      }

      id = R.id.buttonProcessHealthAdd;
      Button buttonProcessHealthAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonProcessHealthAdd == null) {
        break missingId;
      }

      id = R.id.buttonServicesHealthAdd;
      Button buttonServicesHealthAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonServicesHealthAdd == null) {
        break missingId;
      }

      id = R.id.imageHealthAdd;
      ImageView imageHealthAdd = ViewBindings.findChildViewById(rootView, id);
      if (imageHealthAdd == null) {
        break missingId;
      }

      // The LinearLayout cast is unchecked. A root of another type throws a ClassCastException
      // here.
      return new DialogBoxHealthAddBinding((LinearLayout) rootView, buttonCancelHealthAdd,
          buttonEquipmentHealthAdd, buttonProcessHealthAdd, buttonServicesHealthAdd,
          imageHealthAdd);
    }
    // Converts the failing id to a name like com.melvilio.elzajeeldz:id/imageHealthAdd for the
    // message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
