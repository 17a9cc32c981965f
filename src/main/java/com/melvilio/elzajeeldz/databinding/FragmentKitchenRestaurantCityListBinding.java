/*
 * Binds the kitchen restaurant city list layout: a FrameLayout root and
 * kitchenRestaurantCityListRecycler inside it. Either inflate method returns only through bind,
 * which finds the recycler among the root's descendants. bind constructs the instance after a
 * successful lookup and throws otherwise.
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

public final class FragmentKitchenRestaurantCityListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView kitchenRestaurantCityListRecycler;

  private FragmentKitchenRestaurantCityListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView kitchenRestaurantCityListRecycler) {
    this.rootView = rootView;
    this.kitchenRestaurantCityListRecycler = kitchenRestaurantCityListRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKitchenRestaurantCityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKitchenRestaurantCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_kitchen_restaurant_city_list, parent, false);
    if (attachToParent) {
      // addView runs before bind. If the recycler is missing, the exception is thrown while the
      // inflated root stays attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKitchenRestaurantCityListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.kitchenRestaurantCityListRecycler;
      // findChildViewById searches below rootView, so this ID must belong to a child view, not to
      // the root itself.
      RecyclerView kitchenRestaurantCityListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (kitchenRestaurantCityListRecycler == null) {
        break missingId;
      }

      return new FragmentKitchenRestaurantCityListBinding((FrameLayout) rootView, kitchenRestaurantCityListRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
