/*
 * Binds the fragment_maps_product_type_country layout to an object holding its FrameLayout root
 * and the RecyclerView with id mapsProductTypeCountryRecyclerView. The inflate overloads create
 * the view tree and may add it to a caller's container, then finish in bind. bind checks for the
 * list and throws a NullPointerException naming the id if it is absent.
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

public final class FragmentMapsProductTypeCountryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView mapsProductTypeCountryRecyclerView;

  private FragmentMapsProductTypeCountryBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView mapsProductTypeCountryRecyclerView) {
    this.rootView = rootView;
    this.mapsProductTypeCountryRecyclerView = mapsProductTypeCountryRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapsProductTypeCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root comes back detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapsProductTypeCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_maps_product_type_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapsProductTypeCountryBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.mapsProductTypeCountryRecyclerView;
      RecyclerView mapsProductTypeCountryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mapsProductTypeCountryRecyclerView == null) {
        break missingId;
      }

      // The binding is built only once the list lookup succeeds. The root cast requires the
      // layout's top view to be a FrameLayout.
      return new FragmentMapsProductTypeCountryBinding((FrameLayout) rootView,
          mapsProductTypeCountryRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
