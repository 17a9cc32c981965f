/*
 * Wraps the dialog_box_image_tourist layout, whose ConstraintLayout root holds a single ImageView,
 * in a binding with one typed field. inflate builds the tree and calls bind. bind either returns
 * the binding or throws a NullPointerException naming imageTouristDialog when that view is absent.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class DialogBoxImageTouristBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageTouristDialog;

  private DialogBoxImageTouristBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageTouristDialog) {
    this.rootView = rootView;
    this.imageTouristDialog = imageTouristDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoxImageTouristBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxImageTouristBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout parameters from parent without adding
    // it; addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_box_image_tourist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoxImageTouristBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // With only one required view, this is the only id the exception can ever report.
      id = R.id.imageTouristDialog;
      ImageView imageTouristDialog = ViewBindings.findChildViewById(rootView, id);
      if (imageTouristDialog == null) {
        break missingId;
      }

      return new DialogBoxImageTouristBinding((ConstraintLayout) rootView, imageTouristDialog);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
