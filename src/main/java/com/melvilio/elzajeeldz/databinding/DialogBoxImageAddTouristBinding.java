/*
 * Binds the dialog_box_image_add_tourist layout, a ConstraintLayout holding an ImageView and two
 * buttons, to typed fields. The inflate overloads create the view tree and hand it to bind. bind
 * resolves each child by id. It returns an instance only when all three are found, and otherwise
 * throws a NullPointerException naming the missing id.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class DialogBoxImageAddTouristBinding implements ViewBinding {
  /**
   * The root passed to bind, narrowed to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddTouristNewImageCancel;

  @NonNull
  public final Button btnAddTouristNewImageOk;

  @NonNull
  public final ImageView imageAddTouristNewImage;

  private DialogBoxImageAddTouristBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddTouristNewImageCancel, @NonNull Button btnAddTouristNewImageOk,
      @NonNull ImageView imageAddTouristNewImage) {
    this.rootView = rootView;
    this.btnAddTouristNewImageCancel = btnAddTouristNewImageCancel;
    this.btnAddTouristNewImageOk = btnAddTouristNewImageOk;
    this.imageAddTouristNewImage = imageAddTouristNewImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoxImageAddTouristBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is neither added to a parent nor given
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxImageAddTouristBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the returned view is the layout root itself; attaching is
    // done below, only when requested.
    View root = inflater.inflate(R.layout.dialog_box_image_add_tourist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoxImageAddTouristBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // Cancel is looked up first, so when both cancel and OK are absent the exception names
      // btnAddTouristNewImageCancel.
      id = R.id.btnAddTouristNewImageCancel;
      Button btnAddTouristNewImageCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTouristNewImageCancel == null) {
        break missingId;
      }

      id = R.id.btnAddTouristNewImageOk;
      Button btnAddTouristNewImageOk = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTouristNewImageOk == null) {
        break missingId;
      }

      id = R.id.imageAddTouristNewImage;
      ImageView imageAddTouristNewImage = ViewBindings.findChildViewById(rootView, id);
      if (imageAddTouristNewImage == null) {
        break missingId;
      }

      // Only reached with all three views non-null; the ConstraintLayout cast throws
      // ClassCastException if rootView is any other type.
      return new DialogBoxImageAddTouristBinding((ConstraintLayout) rootView,
          btnAddTouristNewImageCancel, btnAddTouristNewImageOk, imageAddTouristNewImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
