/*
 * Binds the dialog_box_main_handmade layout: a LinearLayout root holding one ImageView and five
 * TextViews, each exposed as a final field. Inflation hands the tree to bind, which checks every
 * child before building the object. A caller therefore either gets a complete binding or an
 * exception that names the first absent view.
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

public final class DialogBoxMainHandmadeBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the exact view passed to bind, not a copy.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six public views are final and non-null once constructed, because bind rejects any null
   * lookup before the constructor runs.
   */
  @NonNull
  public final ImageView imageDialogMainHandmade;

  @NonNull
  public final TextView textDialogMainHandmade;

  @NonNull
  public final TextView textDialogMainHandmadeName;

  @NonNull
  public final TextView textDialogMainHandmadePrice;

  @NonNull
  public final TextView textDialogMainHandmadeProduct;

  @NonNull
  public final TextView textDialogMainHandmadeSecond;

  /**
   * Reachable only from bind. It assigns fields and does no validation of its own.
   */
  private DialogBoxMainHandmadeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageDialogMainHandmade, @NonNull TextView textDialogMainHandmade,
      @NonNull TextView textDialogMainHandmadeName, @NonNull TextView textDialogMainHandmadePrice,
      @NonNull TextView textDialogMainHandmadeProduct, @NonNull TextView textDialogMainHandmadeSecond) {
    this.rootView = rootView;
    this.imageDialogMainHandmade = imageDialogMainHandmade;
    this.textDialogMainHandmade = textDialogMainHandmade;
    this.textDialogMainHandmadeName = textDialogMainHandmadeName;
    this.textDialogMainHandmadePrice = textDialogMainHandmadePrice;
    this.textDialogMainHandmadeProduct = textDialogMainHandmadeProduct;
    this.textDialogMainHandmadeSecond = textDialogMainHandmadeSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent or attaching. The root's XML layout params stay
   * unapplied until something adds it to a container.
   */
  @NonNull
  public static DialogBoxMainHandmadeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attachToRoot false, so root is the layout itself. The parent is used
   * only to shape layout params, plus the manual addView when the flag asks for it.
   */
  @NonNull
  public static DialogBoxMainHandmadeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_box_main_handmade, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up six children in declaration order and fails fast at the first one that is not found
   * below rootView.
   */
  @NonNull
  public static DialogBoxMainHandmadeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break out of this block leaves it pointing at the view
    // that was missing. For example, if textDialogMainHandmadePrice is absent, the first three
    // lookups pass and id holds its id when the break happens.
    missingId: {
      id = R.id.imageDialogMainHandmade;
      ImageView imageDialogMainHandmade = ViewBindings.findChildViewById(rootView, id);
      if (imageDialogMainHandmade == null) {
        break missingId;
      }

      id = R.id.textDialogMainHandmade;
      TextView textDialogMainHandmade = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMainHandmade == null) {
        break missingId;
      }

      id = R.id.textDialogMainHandmadeName;
      TextView textDialogMainHandmadeName = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMainHandmadeName == null) {
        break missingId;
      }

      id = R.id.textDialogMainHandmadePrice;
      TextView textDialogMainHandmadePrice = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMainHandmadePrice == null) {
        break missingId;
      }

      id = R.id.textDialogMainHandmadeProduct;
      TextView textDialogMainHandmadeProduct = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMainHandmadeProduct == null) {
        break missingId;
      }

      id = R.id.textDialogMainHandmadeSecond;
      TextView textDialogMainHandmadeSecond = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMainHandmadeSecond == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The LinearLayout cast throws a
      // ClassCastException if the root has another type.
      return new DialogBoxMainHandmadeBinding((LinearLayout) rootView, imageDialogMainHandmade,
          textDialogMainHandmade, textDialogMainHandmadeName, textDialogMainHandmadePrice,
          textDialogMainHandmadeProduct, textDialogMainHandmadeSecond);
    }
    // Converts the failing id into a readable resource name, such as
    // com.melvilio.elzajeeldz:id/textDialogMainHandmadePrice, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
