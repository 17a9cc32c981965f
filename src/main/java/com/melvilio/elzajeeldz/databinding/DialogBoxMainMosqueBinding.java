/*
 * Binds the dialog_box_main_mosque layout to typed fields: a LinearLayout root, an AdView from the
 * Google Mobile Ads library, one ImageView and six TextViews. The inflate methods create the view
 * tree and hand it to bind, and bind resolves each child by id before calling the private
 * constructor. Only bind creates an instance, so every field is set to a view that was actually
 * found. The AdView is only located and held here; no ad is requested.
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

public final class DialogBoxMainMosqueBinding implements ViewBinding {
  /**
   * Private root; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Required like the other children: bind fails if the layout has no view with R.id.adView.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageView imageDialogMainMosque;

  @NonNull
  public final TextView textDialogMainMosque;

  @NonNull
  public final TextView textDialogMainMosqueName;

  @NonNull
  public final TextView textDialogMainMosqueNumber;

  @NonNull
  public final TextView textDialogMainMosqueProduct;

  @NonNull
  public final TextView textDialogMainMosqueSecond;

  @NonNull
  public final TextView textDialogMainMosqueSize;

  /**
   * Private; bind is its only caller, which guarantees every argument is non-null.
   */
  private DialogBoxMainMosqueBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull ImageView imageDialogMainMosque, @NonNull TextView textDialogMainMosque,
      @NonNull TextView textDialogMainMosqueName, @NonNull TextView textDialogMainMosqueNumber,
      @NonNull TextView textDialogMainMosqueProduct, @NonNull TextView textDialogMainMosqueSecond,
      @NonNull TextView textDialogMainMosqueSize) {
    this.rootView = rootView;
    this.adView = adView;
    this.imageDialogMainMosque = imageDialogMainMosque;
    this.textDialogMainMosque = textDialogMainMosque;
    this.textDialogMainMosqueName = textDialogMainMosqueName;
    this.textDialogMainMosqueNumber = textDialogMainMosqueNumber;
    this.textDialogMainMosqueProduct = textDialogMainMosqueProduct;
    this.textDialogMainMosqueSecond = textDialogMainMosqueSecond;
    this.textDialogMainMosqueSize = textDialogMainMosqueSize;
  }

  /**
   * Typed as LinearLayout rather than View so callers can use it without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout params from a parent are not applied to the root.
   */
  @NonNull
  public static DialogBoxMainMosqueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxMainMosqueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout's own root, which bind then searches;
    // attaching, when asked, is done by hand below.
    View root = inflater.inflate(R.layout.dialog_box_main_mosque, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true, since addView is called on
      // it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoxMainMosqueBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The ad view is the first child checked, so a layout lacking it reports adView even if later
    // children are also missing.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.imageDialogMainMosque;
      ImageView imageDialogMainMosque = ViewBindings.findChildViewById(rootView, id);
      if (imageDialogMainMosque == null) {
        break missingId;
      }

      id = R.id.textDialogMainMosque;
      TextView textDialogMainMosque = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMainMosque == null) {
        break missingId;
      }

      id = R.id.textDialogMainMosqueName;
      TextView textDialogMainMosqueName = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMainMosqueName == null) {
        break missingId;
      }

      id = R.id.textDialogMainMosqueNumber;
      TextView textDialogMainMosqueNumber = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMainMosqueNumber == null) {
        break missingId;
      }

      id = R.id.textDialogMainMosqueProduct;
      TextView textDialogMainMosqueProduct = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMainMosqueProduct == null) {
        break missingId;
      }

      id = R.id.textDialogMainMosqueSecond;
      TextView textDialogMainMosqueSecond = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMainMosqueSecond == null) {
        break missingId;
      }

      // Last required child; passing this check is what lets the return below run.
      id = R.id.textDialogMainMosqueSize;
      TextView textDialogMainMosqueSize = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMainMosqueSize == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout and throws ClassCastException otherwise.
      return new DialogBoxMainMosqueBinding((LinearLayout) rootView, adView, imageDialogMainMosque,
          textDialogMainMosque, textDialogMainMosqueName, textDialogMainMosqueNumber,
          textDialogMainMosqueProduct, textDialogMainMosqueSecond, textDialogMainMosqueSize);
    }
    // Only a break reaches here. For example, if the image and the first TextView are found but
    // textDialogMainMosqueName is not, id is R.id.textDialogMainMosqueName and that resource name
    // ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
