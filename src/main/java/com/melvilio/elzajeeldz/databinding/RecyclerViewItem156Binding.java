/*
 * Binds the recycler_view_item_156 layout to typed fields: the ConstraintLayout root, one
 * ImageView and two TextViews. inflate builds the view tree and passes its root to bind. bind
 * fetches the three children by id in order and either returns a complete instance or throws for
 * the first one that is absent.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class RecyclerViewItem156Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageKitchenRestaurant;

  /**
   * Points at the same object as rootView. bind never searches for it.
   */
  @NonNull
  public final ConstraintLayout recyclerView156;

  @NonNull
  public final TextView textKitchenRestaurant;

  @NonNull
  public final TextView textKitchenRestaurantSecond;

  private RecyclerViewItem156Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageKitchenRestaurant, @NonNull ConstraintLayout recyclerView156,
      @NonNull TextView textKitchenRestaurant, @NonNull TextView textKitchenRestaurantSecond) {
    this.rootView = rootView;
    this.imageKitchenRestaurant = imageKitchenRestaurant;
    this.recyclerView156 = recyclerView156;
    this.textKitchenRestaurant = textKitchenRestaurant;
    this.textKitchenRestaurantSecond = textKitchenRestaurantSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem156Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, leaving the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem156Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the inflater returns the item rather
    // than parent. Attaching is done separately, only when attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_view_item_156, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem156Binding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imageKitchenRestaurant;
      ImageView imageKitchenRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (imageKitchenRestaurant == null) {
        break missingId;
      }

      // This cast sits between lookups but cannot break out of the block. It can only throw
      // ClassCastException when the root is not a ConstraintLayout.
      ConstraintLayout recyclerView156 = (ConstraintLayout) rootView;

      id = R.id.textKitchenRestaurant;
      TextView textKitchenRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (textKitchenRestaurant == null) {
        break missingId;
      }

      id = R.id.textKitchenRestaurantSecond;
      TextView textKitchenRestaurantSecond = ViewBindings.findChildViewById(rootView, id);
      if (textKitchenRestaurantSecond == null) {
        break missingId;
      }

      return new RecyclerViewItem156Binding((ConstraintLayout) rootView, imageKitchenRestaurant,
          recyclerView156, textKitchenRestaurant, textKitchenRestaurantSecond);
    }
    // Reached only through a break. For example, a missing textKitchenRestaurantSecond gives a
    // message ending in id/textKitchenRestaurantSecond.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
