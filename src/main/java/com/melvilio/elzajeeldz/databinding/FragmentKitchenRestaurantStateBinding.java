/*
 * Binds the fragment_kitchen_restaurant_state layout, whose FrameLayout root must contain one
 * RecyclerView, kitchenRestaurantStateRecycler. Both inflate overloads end in bind, which either
 * returns a binding holding that list or throws naming the absent ID.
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

public final class FragmentKitchenRestaurantStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView kitchenRestaurantStateRecycler;

  /**
   * Reached only from bind, after the RecyclerView lookup has returned non-null.
   */
  private FragmentKitchenRestaurantStateBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView kitchenRestaurantStateRecycler) {
    this.rootView = rootView;
    this.kitchenRestaurantStateRecycler = kitchenRestaurantStateRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKitchenRestaurantStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKitchenRestaurantStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the addView below is the only attach step. If attachToParent
    // is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_kitchen_restaurant_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKitchenRestaurantStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so the throw below can turn it into a resource name when the
      // list is absent.
      id = R.id.kitchenRestaurantStateRecycler;
      RecyclerView kitchenRestaurantStateRecycler = ViewBindings.findChildViewById(rootView, id);
      if (kitchenRestaurantStateRecycler == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout's root is not a FrameLayout.
      return new FragmentKitchenRestaurantStateBinding((FrameLayout) rootView, kitchenRestaurantStateRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
