/*
 * Holds typed references to the views of the recycler_view_item_155 layout: a ConstraintLayout
 * root, two ImageViews, a RatingBar and four TextViews. Both inflate overloads build the view tree
 * and pass its root to bind. bind looks up each child by id in a fixed order and builds the holder
 * only when all seven are found. The first id that is not found is turned into its resource name
 * and thrown as a NullPointerException, so a half-filled instance is never returned. Every field
 * is final, so the references stay fixed for the life of the object.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class RecyclerViewItem155Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageKitchenRestaurantList;

  @NonNull
  public final ImageView imageProfileKitchenRestaurantList;

  @NonNull
  public final RatingBar ratingKitchenRestaurantList;

  @NonNull
  public final ConstraintLayout recyclerView155;

  @NonNull
  public final TextView textKitchenRestaurantList;

  @NonNull
  public final TextView textKitchenRestaurantListDate;

  @NonNull
  public final TextView textKitchenRestaurantListName;

  @NonNull
  public final TextView textKitchenRestaurantListSecond;

  /**
   * Private, so instances come only from bind, which passes a found, non-null view for every
   * argument.
   */
  private RecyclerViewItem155Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageKitchenRestaurantList,
      @NonNull ImageView imageProfileKitchenRestaurantList,
      @NonNull RatingBar ratingKitchenRestaurantList,
      @NonNull ConstraintLayout recyclerView155,
      @NonNull TextView textKitchenRestaurantList,
      @NonNull TextView textKitchenRestaurantListDate,
      @NonNull TextView textKitchenRestaurantListName,
      @NonNull TextView textKitchenRestaurantListSecond) {
    this.rootView = rootView;
    this.imageKitchenRestaurantList = imageKitchenRestaurantList;
    this.imageProfileKitchenRestaurantList = imageProfileKitchenRestaurantList;
    this.ratingKitchenRestaurantList = ratingKitchenRestaurantList;
    this.recyclerView155 = recyclerView155;
    this.textKitchenRestaurantList = textKitchenRestaurantList;
    this.textKitchenRestaurantListDate = textKitchenRestaurantListDate;
    this.textKitchenRestaurantListName = textKitchenRestaurantListName;
    this.textKitchenRestaurantListSecond = textKitchenRestaurantListSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem155Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem155Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without adding
    // the view. The view is then added below when asked, so the returned root is the item itself
    // rather than parent. A true attachToParent with a null parent reaches addView on null and
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.recycler_view_item_155, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem155Binding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    // A break from any check below skips the return and falls through to the throw after the
    // block, carrying the id that was set last.
    missingId: {
      id = R.id.imageKitchenRestaurantList;
      ImageView imageKitchenRestaurantList = ViewBindings.findChildViewById(rootView, id);
      if (imageKitchenRestaurantList == null) {
        break missingId;
      }

      id = R.id.imageProfileKitchenRestaurantList;
      ImageView imageProfileKitchenRestaurantList = ViewBindings.findChildViewById(rootView, id);
      if (imageProfileKitchenRestaurantList == null) {
        break missingId;
      }

      id = R.id.ratingKitchenRestaurantList;
      RatingBar ratingKitchenRestaurantList = ViewBindings.findChildViewById(rootView, id);
      if (ratingKitchenRestaurantList == null) {
        break missingId;
      }

      // This step casts rather than looks up. A root that is not a ConstraintLayout throws
      // ClassCastException here, not the missing-view error.
      ConstraintLayout recyclerView155 = (ConstraintLayout) rootView;

      id = R.id.textKitchenRestaurantList;
      TextView textKitchenRestaurantList = ViewBindings.findChildViewById(rootView, id);
      if (textKitchenRestaurantList == null) {
        break missingId;
      }

      id = R.id.textKitchenRestaurantListDate;
      TextView textKitchenRestaurantListDate = ViewBindings.findChildViewById(rootView, id);
      if (textKitchenRestaurantListDate == null) {
        break missingId;
      }

      id = R.id.textKitchenRestaurantListName;
      TextView textKitchenRestaurantListName = ViewBindings.findChildViewById(rootView, id);
      if (textKitchenRestaurantListName == null) {
        break missingId;
      }

      id = R.id.textKitchenRestaurantListSecond;
      TextView textKitchenRestaurantListSecond = ViewBindings.findChildViewById(rootView, id);
      if (textKitchenRestaurantListSecond == null) {
        break missingId;
      }

      return new RecyclerViewItem155Binding((ConstraintLayout) rootView,
          imageKitchenRestaurantList, imageProfileKitchenRestaurantList,
          ratingKitchenRestaurantList, recyclerView155, textKitchenRestaurantList,
          textKitchenRestaurantListDate, textKitchenRestaurantListName,
          textKitchenRestaurantListSecond);
    }
    // Worked case: if both the RatingBar and the date TextView are absent, id still holds
    // R.id.ratingKitchenRestaurantList, because that check runs first. Only that name is reported,
    // in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
