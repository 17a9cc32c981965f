/*
 * Wraps the dialog_box_add_kitchen layout's LinearLayout root together with two buttons and an
 * image view. Either inflate overload ends in bind, which returns a binding only when all three
 * ids are found and otherwise throws a NullPointerException naming the first missing one.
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

/**
 * Only bind constructs instances, so all three view fields are non-null in any binding.
 */
public final class DialogBoxAddKitchenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddKitchenAdd;

  @NonNull
  public final Button btnAddKitchenCancel;

  @NonNull
  public final ImageView imageAddKitchen;

  private DialogBoxAddKitchenBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddKitchenAdd, @NonNull Button btnAddKitchenCancel,
      @NonNull ImageView imageAddKitchen) {
    this.rootView = rootView;
    this.btnAddKitchenAdd = btnAddKitchenAdd;
    this.btnAddKitchenCancel = btnAddKitchenCancel;
    this.imageAddKitchen = imageAddKitchen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoxAddKitchenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxAddKitchenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the layout root is returned and the parent only lends layout
    // parameters. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_box_add_kitchen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoxAddKitchenBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Checked in the order add button, cancel button, image. If both buttons are absent, only
    // btnAddKitchenAdd's id is reported.
    missingId: {
      id = R.id.btnAddKitchenAdd;
      Button btnAddKitchenAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAddKitchenAdd == null) {
        break missingId;
      }

      id = R.id.btnAddKitchenCancel;
      Button btnAddKitchenCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnAddKitchenCancel == null) {
        break missingId;
      }

      id = R.id.imageAddKitchen;
      ImageView imageAddKitchen = ViewBindings.findChildViewById(rootView, id);
      if (imageAddKitchen == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed; a non-LinearLayout root throws
      // ClassCastException here.
      return new DialogBoxAddKitchenBinding((LinearLayout) rootView, btnAddKitchenAdd,
          btnAddKitchenCancel, imageAddKitchen);
    }
    // getResourceName turns the id left from the failed lookup into its package:id/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
