/*
 * Provides typed access to the fragment_maps_country_commodity_list layout, holding its
 * FrameLayout root and the RecyclerView found by id CountryCommodityListRecyclerView. Each inflate
 * overload creates the views and passes the root to bind, which does the lookup. bind can also be
 * called on a view inflated elsewhere, as long as that view is a FrameLayout containing the list.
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

public final class FragmentMapsCountryCommodityListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView CountryCommodityListRecyclerView;

  private FragmentMapsCountryCommodityListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView CountryCommodityListRecyclerView) {
    this.rootView = rootView;
    this.CountryCommodityListRecyclerView = CountryCommodityListRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapsCountryCommodityListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a container: the root is neither attached nor given
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapsCountryCommodityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_maps_country_commodity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapsCountryCommodityListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.CountryCommodityListRecyclerView;
      RecyclerView CountryCommodityListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (CountryCommodityListRecyclerView == null) {
        break missingId;
      }

      return new FragmentMapsCountryCommodityListBinding((FrameLayout) rootView,
          CountryCommodityListRecyclerView);
    }
    // Reached only after a break, when id still holds the id of the lookup that returned null, so
    // the message names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
