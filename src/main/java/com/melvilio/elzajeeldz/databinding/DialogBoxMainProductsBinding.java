/*
 * Binds the dialog_box_main_products layout to typed fields: a LinearLayout root, an AdView, one
 * ImageView and seven TextViews. The inflate methods build the view tree and pass its root to
 * bind. bind finds each child by id and calls the private constructor once all nine are found, so
 * every public field refers to a live view in that tree. If any child is missing, bind throws with
 * that child's resource name instead of returning.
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

import com.google.android.gms.ads.AdView;
import com.melvilio.elzajeeldz.R;

public final class DialogBoxMainProductsBinding implements ViewBinding {
  /**
   * Private root, reachable through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from R.id.adView, the same id constant the mosque and nurseries bindings use, though
   * each one searches only its own root.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageView imageDialogMainProducts;

  @NonNull
  public final TextView textDialogMainProductsColours;

  @NonNull
  public final TextView textDialogMainProductsLifespan;

  @NonNull
  public final TextView textDialogMainProductsName;

  /**
   * Uses the same id constant as the marketplace binding; the lookup here is still limited to this
   * layout's root.
   */
  @NonNull
  public final TextView textDialogMainProductsNameSecond;

  @NonNull
  public final TextView textDialogMainProductsOrigin;

  @NonNull
  public final TextView textDialogMainProductsSize;

  @NonNull
  public final TextView textDialogMainProductsWeight;

  private DialogBoxMainProductsBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull ImageView imageDialogMainProducts,
      @NonNull TextView textDialogMainProductsColours,
      @NonNull TextView textDialogMainProductsLifespan,
      @NonNull TextView textDialogMainProductsName,
      @NonNull TextView textDialogMainProductsNameSecond,
      @NonNull TextView textDialogMainProductsOrigin,
      @NonNull TextView textDialogMainProductsSize,
      @NonNull TextView textDialogMainProductsWeight) {
    this.rootView = rootView;
    this.adView = adView;
    this.imageDialogMainProducts = imageDialogMainProducts;
    this.textDialogMainProductsColours = textDialogMainProductsColours;
    this.textDialogMainProductsLifespan = textDialogMainProductsLifespan;
    this.textDialogMainProductsName = textDialogMainProductsName;
    this.textDialogMainProductsNameSecond = textDialogMainProductsNameSecond;
    this.textDialogMainProductsOrigin = textDialogMainProductsOrigin;
    this.textDialogMainProductsSize = textDialogMainProductsSize;
    this.textDialogMainProductsWeight = textDialogMainProductsWeight;
  }

  /**
   * Returns the root view passed to bind, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without a parent.
   */
  @NonNull
  public static DialogBoxMainProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxMainProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return the layout root, not the parent, so
    // bind below searches the right tree.
    View root = inflater.inflate(R.layout.dialog_box_main_products, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoxMainProductsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The ad view is looked up first; if it is missing, no later child is checked.
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.imageDialogMainProducts;
      ImageView imageDialogMainProducts = ViewBindings.findChildViewById(rootView, id);
      if (imageDialogMainProducts == null) {
        break missingId;
      }

      id = R.id.textDialogMainProductsColours;
      TextView textDialogMainProductsColours = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMainProductsColours == null) {
        break missingId;
      }

      id = R.id.textDialogMainProductsLifespan;
      TextView textDialogMainProductsLifespan = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMainProductsLifespan == null) {
        break missingId;
      }

      id = R.id.textDialogMainProductsName;
      TextView textDialogMainProductsName = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMainProductsName == null) {
        break missingId;
      }

      id = R.id.textDialogMainProductsNameSecond;
      TextView textDialogMainProductsNameSecond = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMainProductsNameSecond == null) {
        break missingId;
      }

      id = R.id.textDialogMainProductsOrigin;
      TextView textDialogMainProductsOrigin = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMainProductsOrigin == null) {
        break missingId;
      }

      id = R.id.textDialogMainProductsSize;
      TextView textDialogMainProductsSize = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMainProductsSize == null) {
        break missingId;
      }

      // Final lookup; once it passes, the return below runs.
      id = R.id.textDialogMainProductsWeight;
      TextView textDialogMainProductsWeight = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMainProductsWeight == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a LinearLayout; any other class throws
      // ClassCastException.
      return new DialogBoxMainProductsBinding((LinearLayout) rootView, adView,
          imageDialogMainProducts, textDialogMainProductsColours, textDialogMainProductsLifespan,
          textDialogMainProductsName, textDialogMainProductsNameSecond, textDialogMainProductsOrigin,
          textDialogMainProductsSize, textDialogMainProductsWeight);
    }
    // Only a break leads here, with id set to the child that was not found; its resource name is
    // put into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
