/*
 * Holds final, typed references to the LinearLayout root of the dialog_box_main_real_estate layout
 * and to its seven children: one image and six text views. inflate builds the view tree and passes
 * its root to bind, and bind can also wrap a tree inflated elsewhere. bind looks up each child by
 * id in a fixed order. It either returns a binding whose fields are all non-null or throws, naming
 * the first id it could not find.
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

public final class DialogBoxMainRealEstateBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageDialogBoxMainRealEstate;

  @NonNull
  public final TextView textDialogBoxMainRealEstate;

  @NonNull
  public final TextView textDialogBoxMainRealEstateCity;

  @NonNull
  public final TextView textDialogBoxMainRealEstatePrice;

  @NonNull
  public final TextView textDialogBoxMainRealEstateProduct;

  @NonNull
  public final TextView textDialogBoxMainRealEstateSecond;

  @NonNull
  public final TextView textDialogBoxMainRealEstateSize;

  /**
   * Private, so bind is the only way in, and bind passes a view here only after checking it is
   * non-null.
   */
  private DialogBoxMainRealEstateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageDialogBoxMainRealEstate,
      @NonNull TextView textDialogBoxMainRealEstate,
      @NonNull TextView textDialogBoxMainRealEstateCity,
      @NonNull TextView textDialogBoxMainRealEstatePrice,
      @NonNull TextView textDialogBoxMainRealEstateProduct,
      @NonNull TextView textDialogBoxMainRealEstateSecond,
      @NonNull TextView textDialogBoxMainRealEstateSize) {
    this.rootView = rootView;
    this.imageDialogBoxMainRealEstate = imageDialogBoxMainRealEstate;
    this.textDialogBoxMainRealEstate = textDialogBoxMainRealEstate;
    this.textDialogBoxMainRealEstateCity = textDialogBoxMainRealEstateCity;
    this.textDialogBoxMainRealEstatePrice = textDialogBoxMainRealEstatePrice;
    this.textDialogBoxMainRealEstateProduct = textDialogBoxMainRealEstateProduct;
    this.textDialogBoxMainRealEstateSecond = textDialogBoxMainRealEstateSecond;
    this.textDialogBoxMainRealEstateSize = textDialogBoxMainRealEstateSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoxMainRealEstateBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater builds no LayoutParams, so the root's layout_ attributes from
    // the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxMainRealEstateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root's layout_ attributes become LayoutParams, but attaching is left
    // to the next lines. With true the inflater would return parent, and bind would then search
    // parent instead of the layout root.
    View root = inflater.inflate(R.layout.dialog_box_main_real_estate, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoxMainRealEstateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.imageDialogBoxMainRealEstate;
      // findChildViewById searches below rootView but not rootView itself, and finds nothing when
      // rootView is not a ViewGroup, so such a root fails here on the first id.
      ImageView imageDialogBoxMainRealEstate = ViewBindings.findChildViewById(rootView, id);
      if (imageDialogBoxMainRealEstate == null) {
        break missingId;
      }

      id = R.id.textDialogBoxMainRealEstate;
      TextView textDialogBoxMainRealEstate = ViewBindings.findChildViewById(rootView, id);
      if (textDialogBoxMainRealEstate == null) {
        break missingId;
      }

      id = R.id.textDialogBoxMainRealEstateCity;
      TextView textDialogBoxMainRealEstateCity = ViewBindings.findChildViewById(rootView, id);
      if (textDialogBoxMainRealEstateCity == null) {
        break missingId;
      }

      id = R.id.textDialogBoxMainRealEstatePrice;
      TextView textDialogBoxMainRealEstatePrice = ViewBindings.findChildViewById(rootView, id);
      if (textDialogBoxMainRealEstatePrice == null) {
        break missingId;
      }

      id = R.id.textDialogBoxMainRealEstateProduct;
      TextView textDialogBoxMainRealEstateProduct = ViewBindings.findChildViewById(rootView, id);
      if (textDialogBoxMainRealEstateProduct == null) {
        break missingId;
      }

      id = R.id.textDialogBoxMainRealEstateSecond;
      TextView textDialogBoxMainRealEstateSecond = ViewBindings.findChildViewById(rootView, id);
      if (textDialogBoxMainRealEstateSecond == null) {
        break missingId;
      }

      id = R.id.textDialogBoxMainRealEstateSize;
      TextView textDialogBoxMainRealEstateSize = ViewBindings.findChildViewById(rootView, id);
      if (textDialogBoxMainRealEstateSize == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root is a LinearLayout.
      return new DialogBoxMainRealEstateBinding((LinearLayout) rootView,
          imageDialogBoxMainRealEstate, textDialogBoxMainRealEstate, textDialogBoxMainRealEstateCity,
          textDialogBoxMainRealEstatePrice, textDialogBoxMainRealEstateProduct,
          textDialogBoxMainRealEstateSecond, textDialogBoxMainRealEstateSize);
    }
    // Example: the image and first text view are found but textDialogBoxMainRealEstateCity is
    // missing. Then id still holds that id, the four later views are never looked up, and that
    // id's full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
