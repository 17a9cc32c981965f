/*
 * Binds the delete_box_dialog layout, whose LinearLayout root holds an AdView, two Buttons and an
 * ImageView, to final fields of one object. The inflate overloads build the tree and pass it to
 * bind; bind finds each of the four views by id and either returns a fully populated instance or
 * throws a NullPointerException naming the first view it could not find.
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

import com.google.android.gms.ads.AdView;
import com.melvilio.elzajeeldz.R;

public final class DeleteBoxDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Button buttonCancelDialog;

  @NonNull
  public final Button buttonDeleteDialog;

  @NonNull
  public final ImageView imageDeleteProducts;

  private DeleteBoxDialogBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull Button buttonCancelDialog, @NonNull Button buttonDeleteDialog,
      @NonNull ImageView imageDeleteProducts) {
    this.rootView = rootView;
    this.adView = adView;
    this.buttonCancelDialog = buttonCancelDialog;
    this.buttonDeleteDialog = buttonDeleteDialog;
    this.imageDeleteProducts = imageDeleteProducts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteBoxDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteBoxDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root, not the parent; the parent only
    // supplies layout parameters, and attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.delete_box_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteBoxDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      // Checks run adView, the cancel button, the delete button, then the image; if both buttons
      // are absent, only buttonCancelDialog is reported because the block is left at the first
      // failure.
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.buttonCancelDialog;
      Button buttonCancelDialog = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelDialog == null) {
        break missingId;
      }

      id = R.id.buttonDeleteDialog;
      Button buttonDeleteDialog = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteDialog == null) {
        break missingId;
      }

      id = R.id.imageDeleteProducts;
      ImageView imageDeleteProducts = ViewBindings.findChildViewById(rootView, id);
      if (imageDeleteProducts == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another root class throws
      // ClassCastException even when all four children were found.
      return new DeleteBoxDialogBinding((LinearLayout) rootView, adView, buttonCancelDialog,
          buttonDeleteDialog, imageDeleteProducts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
