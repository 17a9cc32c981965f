/*
 * Binds the kitchen restaurant city layout, a FrameLayout root with one RecyclerView,
 * kitchenRestaurantCityRecycler. inflate builds the tree from
 * R.layout.fragment_kitchen_restaurant_city and delegates to bind. bind returns an instance only
 * after finding the recycler.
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

public final class FragmentKitchenRestaurantCityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView kitchenRestaurantCityRecycler;

  private FragmentKitchenRestaurantCityBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView kitchenRestaurantCityRecycler) {
    this.rootView = rootView;
    this.kitchenRestaurantCityRecycler = kitchenRestaurantCityRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKitchenRestaurantCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The root is neither attached nor sized by a container, and
    // the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKitchenRestaurantCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_kitchen_restaurant_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKitchenRestaurantCityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.kitchenRestaurantCityRecycler;
      RecyclerView kitchenRestaurantCityRecycler = ViewBindings.findChildViewById(rootView, id);
      if (kitchenRestaurantCityRecycler == null) {
        break missingId;
      }

      return new FragmentKitchenRestaurantCityBinding((FrameLayout) rootView, kitchenRestaurantCityRecycler);
    }
    // Resolves the ID to a name such as one ending in id/kitchenRestaurantCityRecycler, so the
    // layout mismatch is readable in the message instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
