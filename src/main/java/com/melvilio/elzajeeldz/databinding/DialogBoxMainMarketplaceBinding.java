/*
 * Binds the dialog_box_main_marketplace layout to typed fields: a LinearLayout root, one ImageView
 * and seven TextViews. Either inflate method builds the view tree and passes it to bind, or a
 * caller hands an existing root straight to bind. bind looks up each child by id in a fixed order
 * and builds the instance through the private constructor only when every lookup succeeds. The
 * result is a holder of final references with no further state or behaviour.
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

public final class DialogBoxMainMarketplaceBinding implements ViewBinding {
  /**
   * Private; exposed only through getRoot, which returns this exact object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageDialogMainMarketplace;

  @NonNull
  public final TextView textDialogMainMarketplace;

  @NonNull
  public final TextView textDialogMainMarketplaceCharacteristics;

  @NonNull
  public final TextView textDialogMainMarketplaceName;

  @NonNull
  public final TextView textDialogMainMarketplaceOriginal;

  @NonNull
  public final TextView textDialogMainMarketplaceProduct;

  @NonNull
  public final TextView textDialogMainMarketplaceSize;

  /**
   * Its id constant is named after products; R.id values are shared by name across layouts, so the
   * products binding looks up the same constant, but under its own root.
   */
  @NonNull
  public final TextView textDialogMainProductsNameSecond;

  private DialogBoxMainMarketplaceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageDialogMainMarketplace,
      @NonNull TextView textDialogMainMarketplace,
      @NonNull TextView textDialogMainMarketplaceCharacteristics,
      @NonNull TextView textDialogMainMarketplaceName,
      @NonNull TextView textDialogMainMarketplaceOriginal,
      @NonNull TextView textDialogMainMarketplaceProduct,
      @NonNull TextView textDialogMainMarketplaceSize,
      @NonNull TextView textDialogMainProductsNameSecond) {
    this.rootView = rootView;
    this.imageDialogMainMarketplace = imageDialogMainMarketplace;
    this.textDialogMainMarketplace = textDialogMainMarketplace;
    this.textDialogMainMarketplaceCharacteristics = textDialogMainMarketplaceCharacteristics;
    this.textDialogMainMarketplaceName = textDialogMainMarketplaceName;
    this.textDialogMainMarketplaceOriginal = textDialogMainMarketplaceOriginal;
    this.textDialogMainMarketplaceProduct = textDialogMainMarketplaceProduct;
    this.textDialogMainMarketplaceSize = textDialogMainMarketplaceSize;
    this.textDialogMainProductsNameSecond = textDialogMainProductsNameSecond;
  }

  /**
   * Covariant override of ViewBinding.getRoot, so the root comes back as a LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument inflate with a null parent and no attach.
   */
  @NonNull
  public static DialogBoxMainMarketplaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxMainMarketplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false on purpose, so the returned view is the layout root and bind can search
    // under it; with attach true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_box_main_marketplace, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Callable on any view tree built from this layout, for example one inflated elsewhere; the
   * view's class must be LinearLayout or the cast below fails.
   */
  @NonNull
  public static DialogBoxMainMarketplaceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.imageDialogMainMarketplace;
      ImageView imageDialogMainMarketplace = ViewBindings.findChildViewById(rootView, id);
      if (imageDialogMainMarketplace == null) {
        break missingId;
      }

      id = R.id.textDialogMainMarketplace;
      TextView textDialogMainMarketplace = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMainMarketplace == null) {
        break missingId;
      }

      id = R.id.textDialogMainMarketplaceCharacteristics;
      TextView textDialogMainMarketplaceCharacteristics = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMainMarketplaceCharacteristics == null) {
        break missingId;
      }

      id = R.id.textDialogMainMarketplaceName;
      TextView textDialogMainMarketplaceName = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMainMarketplaceName == null) {
        break missingId;
      }

      id = R.id.textDialogMainMarketplaceOriginal;
      TextView textDialogMainMarketplaceOriginal = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMainMarketplaceOriginal == null) {
        break missingId;
      }

      id = R.id.textDialogMainMarketplaceProduct;
      TextView textDialogMainMarketplaceProduct = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMainMarketplaceProduct == null) {
        break missingId;
      }

      id = R.id.textDialogMainMarketplaceSize;
      TextView textDialogMainMarketplaceSize = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMainMarketplaceSize == null) {
        break missingId;
      }

      // Checked last, so if both it and an earlier child are missing, the earlier one's id is
      // reported.
      id = R.id.textDialogMainProductsNameSecond;
      TextView textDialogMainProductsNameSecond = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMainProductsNameSecond == null) {
        break missingId;
      }

      // Every lookup above succeeded; the argument order must match the constructor's parameter
      // order, which all share the TextView type, so a swap would compile but wire the wrong
      // views.
      return new DialogBoxMainMarketplaceBinding((LinearLayout) rootView,
          imageDialogMainMarketplace, textDialogMainMarketplace,
          textDialogMainMarketplaceCharacteristics, textDialogMainMarketplaceName,
          textDialogMainMarketplaceOriginal, textDialogMainMarketplaceProduct,
          textDialogMainMarketplaceSize, textDialogMainProductsNameSecond);
    }
    // Only a break reaches here; id holds the last id tried, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
