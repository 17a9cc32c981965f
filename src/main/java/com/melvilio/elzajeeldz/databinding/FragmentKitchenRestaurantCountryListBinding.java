/*
 * Binds the kitchen restaurant country list layout: a FrameLayout root holding
 * kitchenRestaurantCountryListRecycler. inflate builds views from
 * R.layout.fragment_kitchen_restaurant_country_list and calls bind. bind resolves the recycler and
 * returns a fully filled instance, or throws a NullPointerException naming the absent ID.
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

public final class FragmentKitchenRestaurantCountryListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView kitchenRestaurantCountryListRecycler;

  private FragmentKitchenRestaurantCountryListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView kitchenRestaurantCountryListRecycler) {
    this.rootView = rootView;
    this.kitchenRestaurantCountryListRecycler = kitchenRestaurantCountryListRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKitchenRestaurantCountryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKitchenRestaurantCountryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_kitchen_restaurant_country_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKitchenRestaurantCountryListBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so it is still in scope for the error message after
    // a break.
    int id;
    missingId: {
      id = R.id.kitchenRestaurantCountryListRecycler;
      RecyclerView kitchenRestaurantCountryListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (kitchenRestaurantCountryListRecycler == null) {
        break missingId;
      }

      return new FragmentKitchenRestaurantCountryListBinding((FrameLayout) rootView, kitchenRestaurantCountryListRecycler);
    }
    // Used only after a failed lookup. For example, a layout without this recycler yields a
    // message ending in id/kitchenRestaurantCountryListRecycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
