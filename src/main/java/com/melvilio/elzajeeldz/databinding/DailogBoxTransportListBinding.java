/*
 * Holds typed references to the views of the dailog_box_transport_list layout: a LinearLayout root
 * with one ImageView, five TextViews and three FloatingActionButtons. Callers get an instance from
 * either inflate overload, which builds the view tree and hands it to bind, or by calling bind on
 * a tree they already have. bind looks up every child by id and constructs the object only once
 * all nine are found, so each public field is non-null for the life of the instance. A missing
 * view ends in a NullPointerException naming its id.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melvilio.elzajeeldz.R;

public final class DailogBoxTransportListBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot; bind casts it to LinearLayout,
   * so a layout whose root is another class fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton dialogBoxTransportButtonPhone;

  @NonNull
  public final ImageView dialogBoxTransportImage;

  @NonNull
  public final TextView dialogBoxTransportTextName;

  @NonNull
  public final TextView dialogBoxTransportTextPhone;

  @NonNull
  public final TextView dialogBoxTransportTextStatus;

  @NonNull
  public final TextView dialogBoxTransportTextTransport;

  @NonNull
  public final TextView dialogBoxTransportTextType;

  @NonNull
  public final FloatingActionButton fcbAddFavoriteDialogTransportListInfo;

  @NonNull
  public final FloatingActionButton fcbFavoriteDialogTransportListInfo;

  /**
   * Private so that only bind can create an instance, after it has checked every view; the fields
   * are final and public, so callers read them directly.
   */
  private DailogBoxTransportListBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton dialogBoxTransportButtonPhone,
      @NonNull ImageView dialogBoxTransportImage, @NonNull TextView dialogBoxTransportTextName,
      @NonNull TextView dialogBoxTransportTextPhone,
      @NonNull TextView dialogBoxTransportTextStatus,
      @NonNull TextView dialogBoxTransportTextTransport, @NonNull TextView dialogBoxTransportTextType,
      @NonNull FloatingActionButton fcbAddFavoriteDialogTransportListInfo,
      @NonNull FloatingActionButton fcbFavoriteDialogTransportListInfo) {
    this.rootView = rootView;
    this.dialogBoxTransportButtonPhone = dialogBoxTransportButtonPhone;
    this.dialogBoxTransportImage = dialogBoxTransportImage;
    this.dialogBoxTransportTextName = dialogBoxTransportTextName;
    this.dialogBoxTransportTextPhone = dialogBoxTransportTextPhone;
    this.dialogBoxTransportTextStatus = dialogBoxTransportTextStatus;
    this.dialogBoxTransportTextTransport = dialogBoxTransportTextTransport;
    this.dialogBoxTransportTextType = dialogBoxTransportTextType;
    this.fcbAddFavoriteDialogTransportListInfo = fcbAddFavoriteDialogTransportListInfo;
    this.fcbFavoriteDialogTransportListInfo = fcbFavoriteDialogTransportListInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogBoxTransportListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogBoxTransportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when attachToParent is true, so inflate returns the
    // layout's own root rather than the parent; the parent only supplies layout parameters, and
    // the root is added by hand below.
    View root = inflater.inflate(R.layout.dailog_box_transport_list, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, otherwise this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogBoxTransportListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      // id is assigned before each lookup so that, when a break leaves the block, it still holds
      // the id that failed; lookups follow the alphabetical order of the id names, so with several
      // views absent the first in that order is reported.
      id = R.id.dialogBoxTransportButtonPhone;
      // findChildViewById searches the descendants of rootView; its result is cast to the declared
      // type, so a view that exists but has a different class raises ClassCastException here
      // rather than the missing-id error.
      FloatingActionButton dialogBoxTransportButtonPhone = ViewBindings.findChildViewById(rootView, id);
      if (dialogBoxTransportButtonPhone == null) {
        break missingId;
      }

      id = R.id.dialogBoxTransportImage;
      ImageView dialogBoxTransportImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogBoxTransportImage == null) {
        break missingId;
      }

      id = R.id.dialogBoxTransportTextName;
      TextView dialogBoxTransportTextName = ViewBindings.findChildViewById(rootView, id);
      if (dialogBoxTransportTextName == null) {
        break missingId;
      }

      id = R.id.dialogBoxTransportTextPhone;
      TextView dialogBoxTransportTextPhone = ViewBindings.findChildViewById(rootView, id);
      if (dialogBoxTransportTextPhone == null) {
        break missingId;
      }

      id = R.id.dialogBoxTransportTextStatus;
      TextView dialogBoxTransportTextStatus = ViewBindings.findChildViewById(rootView, id);
      if (dialogBoxTransportTextStatus == null) {
        break missingId;
      }

      id = R.id.dialogBoxTransportTextTransport;
      TextView dialogBoxTransportTextTransport = ViewBindings.findChildViewById(rootView, id);
      if (dialogBoxTransportTextTransport == null) {
        break missingId;
      }

      id = R.id.dialogBoxTransportTextType;
      TextView dialogBoxTransportTextType = ViewBindings.findChildViewById(rootView, id);
      if (dialogBoxTransportTextType == null) {
        break missingId;
      }

      id = R.id.fcbAddFavoriteDialogTransportListInfo;
      FloatingActionButton fcbAddFavoriteDialogTransportListInfo = ViewBindings.findChildViewById(rootView, id);
      if (fcbAddFavoriteDialogTransportListInfo == null) {
        break missingId;
      }

      id = R.id.fcbFavoriteDialogTransportListInfo;
      FloatingActionButton fcbFavoriteDialogTransportListInfo = ViewBindings.findChildViewById(rootView, id);
      if (fcbFavoriteDialogTransportListInfo == null) {
        break missingId;
      }

      return new DailogBoxTransportListBinding((LinearLayout) rootView,
          dialogBoxTransportButtonPhone, dialogBoxTransportImage, dialogBoxTransportTextName,
          dialogBoxTransportTextPhone, dialogBoxTransportTextStatus, dialogBoxTransportTextTransport,
          dialogBoxTransportTextType, fcbAddFavoriteDialogTransportListInfo,
          fcbFavoriteDialogTransportListInfo);
    }
    // Reached only through a break. Example: if the phone button and image are found but
    // dialogBoxTransportTextName is not, id still holds that id and getResourceName yields a
    // package:type/entry string ending in id/dialogBoxTransportTextName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
