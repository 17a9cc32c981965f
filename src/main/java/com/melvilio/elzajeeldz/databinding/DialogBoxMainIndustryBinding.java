/*
 * Binds the dialog_box_main_industry layout: a LinearLayout root with one ImageView and five
 * TextViews, exposed as final fields. Inflation feeds bind, and bind looks up each child and
 * constructs the object only when all are present. A missing child ends binding with an exception
 * naming that view.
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

public final class DialogBoxMainIndustryBinding implements ViewBinding {
  /**
   * The root given to bind, held unchanged and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and non-null once built, because bind checks every lookup before
   * the constructor runs.
   */
  @NonNull
  public final ImageView imageDialogMainIndustry;

  @NonNull
  public final TextView textDialogMainIndustry;

  @NonNull
  public final TextView textDialogMainIndustryName;

  @NonNull
  public final TextView textDialogMainIndustryPrice;

  @NonNull
  public final TextView textDialogMainIndustryProduct;

  @NonNull
  public final TextView textDialogMainIndustrySecond;

  /**
   * Private and check-free. bind is the only caller and has already ruled out null views.
   */
  private DialogBoxMainIndustryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageDialogMainIndustry, @NonNull TextView textDialogMainIndustry,
      @NonNull TextView textDialogMainIndustryName, @NonNull TextView textDialogMainIndustryPrice,
      @NonNull TextView textDialogMainIndustryProduct,
      @NonNull TextView textDialogMainIndustrySecond) {
    this.rootView = rootView;
    this.imageDialogMainIndustry = imageDialogMainIndustry;
    this.textDialogMainIndustry = textDialogMainIndustry;
    this.textDialogMainIndustryName = textDialogMainIndustryName;
    this.textDialogMainIndustryPrice = textDialogMainIndustryPrice;
    this.textDialogMainIndustryProduct = textDialogMainIndustryProduct;
    this.textDialogMainIndustrySecond = textDialogMainIndustrySecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and parentless, so the root's own layout params from XML are not applied
   * yet.
   */
  @NonNull
  public static DialogBoxMainIndustryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false so that root is the layout's own top view. The parent
   * still decides the layout params, and the view is attached by hand only if requested.
   */
  @NonNull
  public static DialogBoxMainIndustryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_box_main_industry, parent, false);
    // Attaching needs a real parent. A null parent here throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the six children in a fixed order and stops at the first one missing below rootView.
   */
  @NonNull
  public static DialogBoxMainIndustryBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so after a break id names the absent view. For example,
    // if only textDialogMainIndustrySecond is missing, five lookups pass and the sixth id is
    // reported.
    missingId: {
      id = R.id.imageDialogMainIndustry;
      ImageView imageDialogMainIndustry = ViewBindings.findChildViewById(rootView, id);
      if (imageDialogMainIndustry == null) {
        break missingId;
      }

      id = R.id.textDialogMainIndustry;
      TextView textDialogMainIndustry = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMainIndustry == null) {
        break missingId;
      }

      id = R.id.textDialogMainIndustryName;
      TextView textDialogMainIndustryName = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMainIndustryName == null) {
        break missingId;
      }

      id = R.id.textDialogMainIndustryPrice;
      TextView textDialogMainIndustryPrice = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMainIndustryPrice == null) {
        break missingId;
      }

      id = R.id.textDialogMainIndustryProduct;
      TextView textDialogMainIndustryProduct = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMainIndustryProduct == null) {
        break missingId;
      }

      id = R.id.textDialogMainIndustrySecond;
      TextView textDialogMainIndustrySecond = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMainIndustrySecond == null) {
        break missingId;
      }

      // Reached once all six views are found. The LinearLayout cast throws a ClassCastException
      // for any other root type.
      return new DialogBoxMainIndustryBinding((LinearLayout) rootView, imageDialogMainIndustry,
          textDialogMainIndustry, textDialogMainIndustryName, textDialogMainIndustryPrice,
          textDialogMainIndustryProduct, textDialogMainIndustrySecond);
    }
    // Builds the message from the resource name of the failing id, for example
    // com.melvilio.elzajeeldz:id/textDialogMainIndustrySecond.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
