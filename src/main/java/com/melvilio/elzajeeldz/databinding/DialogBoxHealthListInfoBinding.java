/*
 * Binds the dialog_box_health_list_info layout: five Buttons and an ImageView inside a
 * LinearLayout root. Callers obtain it through inflate or by passing an already inflated root to
 * bind. bind verifies that all six ids resolve before constructing the object. The public final
 * fields therefore always refer to views in that one tree, and a layout missing any of them fails
 * immediately with the missing id's name.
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

public final class DialogBoxHealthListInfoBinding implements ViewBinding {
  /**
   * Private root, reached through getRoot and typed as LinearLayout to match bind's cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and the other button fields are fixed at construction and point to views inside
   * rootView's tree.
   */
  @NonNull
  public final Button btnDialogBoxListInfoAppointment;

  @NonNull
  public final Button btnDialogBoxListInfoCancel;

  @NonNull
  public final Button btnDialogBoxListInfoEquipment;

  @NonNull
  public final Button btnDialogBoxListInfoProcess;

  @NonNull
  public final Button btnDialogBoxListInfoServices;

  @NonNull
  public final ImageView imageDialogBoxListInfo;

  /**
   * Private, so there is no way to build a binding with a null view. bind is the only caller.
   */
  private DialogBoxHealthListInfoBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDialogBoxListInfoAppointment, @NonNull Button btnDialogBoxListInfoCancel,
      @NonNull Button btnDialogBoxListInfoEquipment, @NonNull Button btnDialogBoxListInfoProcess,
      @NonNull Button btnDialogBoxListInfoServices, @NonNull ImageView imageDialogBoxListInfo) {
    this.rootView = rootView;
    this.btnDialogBoxListInfoAppointment = btnDialogBoxListInfoAppointment;
    this.btnDialogBoxListInfoCancel = btnDialogBoxListInfoCancel;
    this.btnDialogBoxListInfoEquipment = btnDialogBoxListInfoEquipment;
    this.btnDialogBoxListInfoProcess = btnDialogBoxListInfoProcess;
    this.btnDialogBoxListInfoServices = btnDialogBoxListInfoServices;
    this.imageDialogBoxListInfo = imageDialogBoxListInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoxHealthListInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment. The returned root has
    // no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxHealthListInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only as the source of layout params here. Attachment is left to the explicit
    // addView below, which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_box_health_list_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind performs all validation, so both inflate overloads fail the same way on an incomplete
    // layout.
    return bind(root);
  }

  @NonNull
  public static DialogBoxHealthListInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The six lookups run in field order and stop at the first null. If btnDialogBoxListInfoCancel
    // and btnDialogBoxListInfoServices were both missing, only the cancel button's id would be
    // reported.
    missingId: {
      id = R.id.btnDialogBoxListInfoAppointment;
      Button btnDialogBoxListInfoAppointment = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogBoxListInfoAppointment == null) {
        break missingId;
      }

      id = R.id.btnDialogBoxListInfoCancel;
      Button btnDialogBoxListInfoCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogBoxListInfoCancel == null) {
        break missingId;
      }

      id = R.id.btnDialogBoxListInfoEquipment;
      Button btnDialogBoxListInfoEquipment = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogBoxListInfoEquipment == null) {
        break missingId;
      }

      id = R.id.btnDialogBoxListInfoProcess;
      Button btnDialogBoxListInfoProcess = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogBoxListInfoProcess == null) {
        break missingId;
      }

      id = R.id.btnDialogBoxListInfoServices;
      Button btnDialogBoxListInfoServices = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogBoxListInfoServices == null) {
        break missingId;
      }

      id = R.id.imageDialogBoxListInfo;
      ImageView imageDialogBoxListInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageDialogBoxListInfo == null) {
        break missingId;
      }

      // Every view was found at this point. The cast is the remaining requirement, and a
      // non-LinearLayout root throws a ClassCastException here.
      return new DialogBoxHealthListInfoBinding((LinearLayout) rootView,
          btnDialogBoxListInfoAppointment, btnDialogBoxListInfoCancel, btnDialogBoxListInfoEquipment,
          btnDialogBoxListInfoProcess, btnDialogBoxListInfoServices, imageDialogBoxListInfo);
    }
    // Builds a readable name, such as com.melvilio.elzajeeldz:id/imageDialogBoxListInfo, from the
    // id left by the failed check.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning keeps the rule that every field of a returned binding is
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
