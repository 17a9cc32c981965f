/*
 * Binds the dialog_box_main_kitchen layout to typed fields: a LinearLayout root, one ImageView and
 * four TextViews. Both inflate methods end in bind, and bind is the only way to build an instance,
 * through the private constructor. Because of that, an instance exists only when all five children
 * were found under the root, so its public fields need no null checks. A missing child makes bind
 * throw rather than return.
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

import com.melvilio.elzajeeldz.R;

public final class DialogBoxMainKitchenBinding implements ViewBinding {
  /**
   * Kept private; callers reach the root through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageDialogMainKitchen;

  @NonNull
  public final TextView textDialogMainKitchenName;

  @NonNull
  public final TextView textDialogMainKitchenNameProducts;

  @NonNull
  public final TextView textDialogMainKitchenNameSecond;

  @NonNull
  public final TextView textDialogMainKitchenOriginal;

  /**
   * Private, so only bind can call it, and only with views it has already found.
   */
  private DialogBoxMainKitchenBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageDialogMainKitchen, @NonNull TextView textDialogMainKitchenName,
      @NonNull TextView textDialogMainKitchenNameProducts,
      @NonNull TextView textDialogMainKitchenNameSecond,
      @NonNull TextView textDialogMainKitchenOriginal) {
    this.rootView = rootView;
    this.imageDialogMainKitchen = imageDialogMainKitchen;
    this.textDialogMainKitchenName = textDialogMainKitchenName;
    this.textDialogMainKitchenNameProducts = textDialogMainKitchenNameProducts;
    this.textDialogMainKitchenNameSecond = textDialogMainKitchenNameSecond;
    this.textDialogMainKitchenOriginal = textDialogMainKitchenOriginal;
  }

  /**
   * Returns the same view that was passed to bind, typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root gets no layout params from a parent.
   */
  @NonNull
  public static DialogBoxMainKitchenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxMainKitchenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so LayoutInflater returns the layout's own root rather than the
    // parent; the parent is still passed so inflation can build layout params for it.
    View root = inflater.inflate(R.layout.dialog_box_main_kitchen, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoxMainKitchenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.imageDialogMainKitchen;
      ImageView imageDialogMainKitchen = ViewBindings.findChildViewById(rootView, id);
      if (imageDialogMainKitchen == null) {
        break missingId;
      }

      id = R.id.textDialogMainKitchenName;
      TextView textDialogMainKitchenName = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMainKitchenName == null) {
        break missingId;
      }

      id = R.id.textDialogMainKitchenNameProducts;
      TextView textDialogMainKitchenNameProducts = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMainKitchenNameProducts == null) {
        break missingId;
      }

      id = R.id.textDialogMainKitchenNameSecond;
      TextView textDialogMainKitchenNameSecond = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMainKitchenNameSecond == null) {
        break missingId;
      }

      id = R.id.textDialogMainKitchenOriginal;
      TextView textDialogMainKitchenOriginal = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMainKitchenOriginal == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // view given to bind is not a LinearLayout.
      return new DialogBoxMainKitchenBinding((LinearLayout) rootView, imageDialogMainKitchen,
          textDialogMainKitchenName, textDialogMainKitchenNameProducts,
          textDialogMainKitchenNameSecond, textDialogMainKitchenOriginal);
    }
    // Reached only through a break, with id still set to the lookup that failed. For example, if
    // the image is found but textDialogMainKitchenName is not, the message carries that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
