/*
 * Holds typed references to the twelve child views of the fragment_kitchen_restaurant_info layout
 * and to its LinearLayout root. Either inflate overload builds the view tree and hands it to bind,
 * and bind can also be called directly on a tree built elsewhere. bind looks up every required ID
 * in a fixed order. It either constructs the binding with all twelve references or throws naming
 * the first ID it could not find. All fields are final, so a binding stays tied to the one tree it
 * was built from.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class FragmentKitchenRestaurantInfoBinding implements ViewBinding {
  /**
   * Root of the bound layout. bind casts the passed view to LinearLayout before storing it, and
   * getRoot returns it with that narrower type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddFavoriteKitchenRestaurant;

  @NonNull
  public final Button btnFavoriteKitchenRestaurant;

  @NonNull
  public final ImageView imageLocalKitchenRestaurant;

  @NonNull
  public final ImageView imageViewKitchenRestaurant;

  @NonNull
  public final LinearLayout linearLayoutRatingBarKitchenRestaurant;

  @NonNull
  public final TextView textKitchenRestaurantAddress;

  @NonNull
  public final TextView textKitchenRestaurantCity;

  @NonNull
  public final TextView textKitchenRestaurantJob;

  @NonNull
  public final TextView textKitchenRestaurantName;

  @NonNull
  public final TextView textKitchenRestaurantOccupation;

  @NonNull
  public final TextView textKitchenRestaurantPhone;

  @NonNull
  public final TextView textKitchenRestaurantState;

  /**
   * Private so that instances come only from bind, which calls this only after each of its lookups
   * has returned non-null.
   */
  private FragmentKitchenRestaurantInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddFavoriteKitchenRestaurant, @NonNull Button btnFavoriteKitchenRestaurant, @NonNull ImageView imageLocalKitchenRestaurant, @NonNull ImageView imageViewKitchenRestaurant, @NonNull LinearLayout linearLayoutRatingBarKitchenRestaurant, @NonNull TextView textKitchenRestaurantAddress, @NonNull TextView textKitchenRestaurantCity, @NonNull TextView textKitchenRestaurantJob, @NonNull TextView textKitchenRestaurantName, @NonNull TextView textKitchenRestaurantOccupation, @NonNull TextView textKitchenRestaurantPhone, @NonNull TextView textKitchenRestaurantState) {
    this.rootView = rootView;
    this.btnAddFavoriteKitchenRestaurant = btnAddFavoriteKitchenRestaurant;
    this.btnFavoriteKitchenRestaurant = btnFavoriteKitchenRestaurant;
    this.imageLocalKitchenRestaurant = imageLocalKitchenRestaurant;
    this.imageViewKitchenRestaurant = imageViewKitchenRestaurant;
    this.linearLayoutRatingBarKitchenRestaurant = linearLayoutRatingBarKitchenRestaurant;
    this.textKitchenRestaurantAddress = textKitchenRestaurantAddress;
    this.textKitchenRestaurantCity = textKitchenRestaurantCity;
    this.textKitchenRestaurantJob = textKitchenRestaurantJob;
    this.textKitchenRestaurantName = textKitchenRestaurantName;
    this.textKitchenRestaurantOccupation = textKitchenRestaurantOccupation;
    this.textKitchenRestaurantPhone = textKitchenRestaurantPhone;
    this.textKitchenRestaurantState = textKitchenRestaurantState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKitchenRestaurantInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached, so
    // the caller must add getRoot to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKitchenRestaurantInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so LayoutInflater can build layout params of the parent's type for the
    // root. attachToRoot is false here so that attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_kitchen_restaurant_info, parent, false);
    // With attachToParent true, parent must be non-null, otherwise addView throws
    // NullPointerException. The one-argument addView appends the root as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKitchenRestaurantInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so a null result can break straight to the throw with
    // id naming it. Lookups run in field order and stop at the first gap: if
    // imageLocalKitchenRestaurant is absent, the message ends with :id/imageLocalKitchenRestaurant
    // and the nine later IDs go unchecked.
    missingId: {
      id = R.id.btnAddFavoriteKitchenRestaurant;
      // findChildViewById returns null when no view below rootView has this ID. A found view of
      // another class throws ClassCastException on this assignment instead of breaking.
      Button btnAddFavoriteKitchenRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFavoriteKitchenRestaurant == null) {
        break missingId;
      }

      id = R.id.btnFavoriteKitchenRestaurant;
      Button btnFavoriteKitchenRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (btnFavoriteKitchenRestaurant == null) {
        break missingId;
      }

      id = R.id.imageLocalKitchenRestaurant;
      ImageView imageLocalKitchenRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (imageLocalKitchenRestaurant == null) {
        break missingId;
      }

      id = R.id.imageViewKitchenRestaurant;
      ImageView imageViewKitchenRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (imageViewKitchenRestaurant == null) {
        break missingId;
      }

      id = R.id.linearLayoutRatingBarKitchenRestaurant;
      LinearLayout linearLayoutRatingBarKitchenRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRatingBarKitchenRestaurant == null) {
        break missingId;
      }

      id = R.id.textKitchenRestaurantAddress;
      TextView textKitchenRestaurantAddress = ViewBindings.findChildViewById(rootView, id);
      if (textKitchenRestaurantAddress == null) {
        break missingId;
      }

      id = R.id.textKitchenRestaurantCity;
      TextView textKitchenRestaurantCity = ViewBindings.findChildViewById(rootView, id);
      if (textKitchenRestaurantCity == null) {
        break missingId;
      }

      id = R.id.textKitchenRestaurantJob;
      TextView textKitchenRestaurantJob = ViewBindings.findChildViewById(rootView, id);
      if (textKitchenRestaurantJob == null) {
        break missingId;
      }

      id = R.id.textKitchenRestaurantName;
      TextView textKitchenRestaurantName = ViewBindings.findChildViewById(rootView, id);
      if (textKitchenRestaurantName == null) {
        break missingId;
      }

      id = R.id.textKitchenRestaurantOccupation;
      TextView textKitchenRestaurantOccupation = ViewBindings.findChildViewById(rootView, id);
      if (textKitchenRestaurantOccupation == null) {
        break missingId;
      }

      id = R.id.textKitchenRestaurantPhone;
      TextView textKitchenRestaurantPhone = ViewBindings.findChildViewById(rootView, id);
      if (textKitchenRestaurantPhone == null) {
        break missingId;
      }

      id = R.id.textKitchenRestaurantState;
      TextView textKitchenRestaurantState = ViewBindings.findChildViewById(rootView, id);
      if (textKitchenRestaurantState == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout. Any other root type
      // throws ClassCastException here, even though every child lookup succeeded.
      return new FragmentKitchenRestaurantInfoBinding((LinearLayout) rootView, btnAddFavoriteKitchenRestaurant, btnFavoriteKitchenRestaurant, imageLocalKitchenRestaurant, imageViewKitchenRestaurant, linearLayoutRatingBarKitchenRestaurant, textKitchenRestaurantAddress, textKitchenRestaurantCity, textKitchenRestaurantJob, textKitchenRestaurantName, textKitchenRestaurantOccupation, textKitchenRestaurantPhone, textKitchenRestaurantState);
    }
    // getResourceName turns the numeric ID into a package:type/entry name for the message. It
    // throws Resources.NotFoundException if the ID has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
