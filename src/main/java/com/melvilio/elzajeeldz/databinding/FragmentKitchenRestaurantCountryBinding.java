/*
 * Binds the kitchen restaurant country layout, a FrameLayout wrapping
 * kitchenRestaurantCountryRecycler. inflate loads R.layout.fragment_kitchen_restaurant_country and
 * passes the root to bind. bind creates the object only after the recycler is found.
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

public final class FragmentKitchenRestaurantCountryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView kitchenRestaurantCountryRecycler;

  private FragmentKitchenRestaurantCountryBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView kitchenRestaurantCountryRecycler) {
    this.rootView = rootView;
    this.kitchenRestaurantCountryRecycler = kitchenRestaurantCountryRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKitchenRestaurantCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKitchenRestaurantCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with false means the inflater reads layout params against parent's type but
    // returns the inflated root, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_kitchen_restaurant_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKitchenRestaurantCountryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.kitchenRestaurantCountryRecycler;
      RecyclerView kitchenRestaurantCountryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (kitchenRestaurantCountryRecycler == null) {
        break missingId;
      }

      // Reaching this line means the recycler lookup succeeded. A root that is not a FrameLayout
      // still fails here with ClassCastException.
      return new FragmentKitchenRestaurantCountryBinding((FrameLayout) rootView, kitchenRestaurantCountryRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
