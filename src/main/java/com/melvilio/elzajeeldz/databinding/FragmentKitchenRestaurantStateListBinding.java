/*
 * Binds the fragment_kitchen_restaurant_state_list layout to a FrameLayout root and its single
 * RecyclerView, kitchenRestaurantStateListRecycler. inflate builds the tree and passes it to bind.
 * bind returns a binding only when the list is present and otherwise throws with the ID's resource
 * name.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class FragmentKitchenRestaurantStateListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView kitchenRestaurantStateListRecycler;

  private FragmentKitchenRestaurantStateListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView kitchenRestaurantStateListRecycler) {
    this.rootView = rootView;
    this.kitchenRestaurantStateListRecycler = kitchenRestaurantStateListRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKitchenRestaurantStateListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and unattached, so the caller
    // adds getRoot to its own tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKitchenRestaurantStateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_kitchen_restaurant_state_list, parent, false);
    // Inflating with attachToRoot false and then attaching by hand keeps root as the layout's own
    // root view rather than the parent, which is what bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKitchenRestaurantStateListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.kitchenRestaurantStateListRecycler;
      RecyclerView kitchenRestaurantStateListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (kitchenRestaurantStateListRecycler == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new FragmentKitchenRestaurantStateListBinding((FrameLayout) rootView, kitchenRestaurantStateListRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
