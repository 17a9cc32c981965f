/*
 * Binds the dialog_box_main_associations layout, a LinearLayout holding one ImageView and six
 * TextViews, to public final fields. The inflate methods create the tree, optionally add it to a
 * parent, and pass it to bind. bind finds each of the seven views by id in a fixed order and
 * returns a binding only when every lookup succeeds. A failed lookup ends the search and raises a
 * NullPointerException naming that id, so no half-filled binding is returned.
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

public final class DialogBoxMainAssociationsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, not any parent it may have been added to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageDialogBoxMainAssociations;

  @NonNull
  public final TextView textDialogBoxMainAssociations;

  @NonNull
  public final TextView textDialogBoxMainAssociationsCity;

  @NonNull
  public final TextView textDialogBoxMainAssociationsName;

  @NonNull
  public final TextView textDialogBoxMainAssociationsPrice;

  @NonNull
  public final TextView textDialogBoxMainAssociationsProducts;

  @NonNull
  public final TextView textDialogBoxMainAssociationsSecond;

  /**
   * Only bind calls this, after checking every argument against null.
   */
  private DialogBoxMainAssociationsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageDialogBoxMainAssociations,
      @NonNull TextView textDialogBoxMainAssociations,
      @NonNull TextView textDialogBoxMainAssociationsCity,
      @NonNull TextView textDialogBoxMainAssociationsName,
      @NonNull TextView textDialogBoxMainAssociationsPrice,
      @NonNull TextView textDialogBoxMainAssociationsProducts,
      @NonNull TextView textDialogBoxMainAssociationsSecond) {
    this.rootView = rootView;
    this.imageDialogBoxMainAssociations = imageDialogBoxMainAssociations;
    this.textDialogBoxMainAssociations = textDialogBoxMainAssociations;
    this.textDialogBoxMainAssociationsCity = textDialogBoxMainAssociationsCity;
    this.textDialogBoxMainAssociationsName = textDialogBoxMainAssociationsName;
    this.textDialogBoxMainAssociationsPrice = textDialogBoxMainAssociationsPrice;
    this.textDialogBoxMainAssociationsProducts = textDialogBoxMainAssociationsProducts;
    this.textDialogBoxMainAssociationsSecond = textDialogBoxMainAssociationsSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoxMainAssociationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so placing getRoot anywhere is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxMainAssociationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, because with true LayoutInflater
    // returns parent instead of the layout root, and bind would receive the wrong view.
    View root = inflater.inflate(R.layout.dialog_box_main_associations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoxMainAssociationsBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.imageDialogBoxMainAssociations;
      ImageView imageDialogBoxMainAssociations = ViewBindings.findChildViewById(rootView, id);
      if (imageDialogBoxMainAssociations == null) {
        break missingId;
      }

      // For example, with the image present but textDialogBoxMainAssociations missing, the break
      // leaves id at R.id.textDialogBoxMainAssociations, and the City through Second views are
      // never searched.
      id = R.id.textDialogBoxMainAssociations;
      TextView textDialogBoxMainAssociations = ViewBindings.findChildViewById(rootView, id);
      if (textDialogBoxMainAssociations == null) {
        break missingId;
      }

      id = R.id.textDialogBoxMainAssociationsCity;
      TextView textDialogBoxMainAssociationsCity = ViewBindings.findChildViewById(rootView, id);
      if (textDialogBoxMainAssociationsCity == null) {
        break missingId;
      }

      id = R.id.textDialogBoxMainAssociationsName;
      TextView textDialogBoxMainAssociationsName = ViewBindings.findChildViewById(rootView, id);
      if (textDialogBoxMainAssociationsName == null) {
        break missingId;
      }

      id = R.id.textDialogBoxMainAssociationsPrice;
      TextView textDialogBoxMainAssociationsPrice = ViewBindings.findChildViewById(rootView, id);
      if (textDialogBoxMainAssociationsPrice == null) {
        break missingId;
      }

      id = R.id.textDialogBoxMainAssociationsProducts;
      TextView textDialogBoxMainAssociationsProducts = ViewBindings.findChildViewById(rootView, id);
      if (textDialogBoxMainAssociationsProducts == null) {
        break missingId;
      }

      id = R.id.textDialogBoxMainAssociationsSecond;
      TextView textDialogBoxMainAssociationsSecond = ViewBindings.findChildViewById(rootView, id);
      if (textDialogBoxMainAssociationsSecond == null) {
        break missingId;
      }

      // The seven views are passed in the constructor's parameter order, which matches the lookup
      // order above; a root that is not a LinearLayout fails the cast here.
      return new DialogBoxMainAssociationsBinding((LinearLayout) rootView,
          imageDialogBoxMainAssociations, textDialogBoxMainAssociations,
          textDialogBoxMainAssociationsCity, textDialogBoxMainAssociationsName,
          textDialogBoxMainAssociationsPrice, textDialogBoxMainAssociationsProducts,
          textDialogBoxMainAssociationsSecond);
    }
    // id is the value set just before the lookup that returned null, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
