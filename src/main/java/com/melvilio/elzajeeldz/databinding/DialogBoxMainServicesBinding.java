/*
 * Gives final, typed access to the dialog_box_main_services layout: its LinearLayout root and
 * eight children, namely an image, a RatingBar and six text views. Callers either inflate the
 * layout through inflate, which hands the new root to bind, or call bind on a root they already
 * have. bind checks the eight ids one after another and stops at the first that has no view,
 * turning it into an exception. Only when all eight are present is the binding built.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class DialogBoxMainServicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageDialogBoxMainServices;

  /**
   * Declared as RatingBar, so the layout's view with this id must be a RatingBar or a subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RatingBar ratingDialogBoxMainServices;

  @NonNull
  public final TextView textDialogBoxMainServices;

  @NonNull
  public final TextView textDialogBoxMainServicesCity;

  @NonNull
  public final TextView textDialogBoxMainServicesSecond;

  @NonNull
  public final TextView textDialogBoxMainServicesState;

  @NonNull
  public final TextView textDialogBoxMainServicesType;

  @NonNull
  public final TextView textRatingDialogBoxMainService;

  /**
   * Stores each argument as it is; no view is looked up or changed here, so all checking happens
   * in bind beforehand.
   */
  private DialogBoxMainServicesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageDialogBoxMainServices,
      @NonNull RatingBar ratingDialogBoxMainServices,
      @NonNull TextView textDialogBoxMainServices, @NonNull TextView textDialogBoxMainServicesCity,
      @NonNull TextView textDialogBoxMainServicesSecond,
      @NonNull TextView textDialogBoxMainServicesState,
      @NonNull TextView textDialogBoxMainServicesType,
      @NonNull TextView textRatingDialogBoxMainService) {
    this.rootView = rootView;
    this.imageDialogBoxMainServices = imageDialogBoxMainServices;
    this.ratingDialogBoxMainServices = ratingDialogBoxMainServices;
    this.textDialogBoxMainServices = textDialogBoxMainServices;
    this.textDialogBoxMainServicesCity = textDialogBoxMainServicesCity;
    this.textDialogBoxMainServicesSecond = textDialogBoxMainServicesSecond;
    this.textDialogBoxMainServicesState = textDialogBoxMainServicesState;
    this.textDialogBoxMainServicesType = textDialogBoxMainServicesType;
    this.textRatingDialogBoxMainService = textRatingDialogBoxMainService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoxMainServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the returned root is in
    // no view hierarchy until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxMainServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so bind below receives the layout root rather than parent.
    View root = inflater.inflate(R.layout.dialog_box_main_services, parent, false);
    // Here parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoxMainServicesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.imageDialogBoxMainServices;
      // The checks run in this order, so when several views are missing the message names only the
      // first one in this sequence.
      ImageView imageDialogBoxMainServices = ViewBindings.findChildViewById(rootView, id);
      if (imageDialogBoxMainServices == null) {
        break missingId;
      }

      id = R.id.ratingDialogBoxMainServices;
      // Example: if the image is present but this RatingBar is not, the block is left with id set
      // to R.id.ratingDialogBoxMainServices, and the six text views after it are never searched
      // for.
      RatingBar ratingDialogBoxMainServices = ViewBindings.findChildViewById(rootView, id);
      if (ratingDialogBoxMainServices == null) {
        break missingId;
      }

      id = R.id.textDialogBoxMainServices;
      TextView textDialogBoxMainServices = ViewBindings.findChildViewById(rootView, id);
      if (textDialogBoxMainServices == null) {
        break missingId;
      }

      id = R.id.textDialogBoxMainServicesCity;
      TextView textDialogBoxMainServicesCity = ViewBindings.findChildViewById(rootView, id);
      if (textDialogBoxMainServicesCity == null) {
        break missingId;
      }

      id = R.id.textDialogBoxMainServicesSecond;
      TextView textDialogBoxMainServicesSecond = ViewBindings.findChildViewById(rootView, id);
      if (textDialogBoxMainServicesSecond == null) {
        break missingId;
      }

      id = R.id.textDialogBoxMainServicesState;
      TextView textDialogBoxMainServicesState = ViewBindings.findChildViewById(rootView, id);
      if (textDialogBoxMainServicesState == null) {
        break missingId;
      }

      id = R.id.textDialogBoxMainServicesType;
      TextView textDialogBoxMainServicesType = ViewBindings.findChildViewById(rootView, id);
      if (textDialogBoxMainServicesType == null) {
        break missingId;
      }

      id = R.id.textRatingDialogBoxMainService;
      TextView textRatingDialogBoxMainService = ViewBindings.findChildViewById(rootView, id);
      if (textRatingDialogBoxMainService == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view. The root is then cast, which fails
      // with ClassCastException if the layout's root is not a LinearLayout.
      return new DialogBoxMainServicesBinding((LinearLayout) rootView, imageDialogBoxMainServices,
          ratingDialogBoxMainServices, textDialogBoxMainServices, textDialogBoxMainServicesCity,
          textDialogBoxMainServicesSecond, textDialogBoxMainServicesState,
          textDialogBoxMainServicesType, textRatingDialogBoxMainService);
    }
    // getResourceName turns the numeric id back into its full resource name, in package:id/entry
    // form, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
