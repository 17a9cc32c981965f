/*
 * Binds the fragment_maps_products_type_city layout, exposing its FrameLayout root and the
 * RecyclerView with id mapsProductTypeCityRecyclerView. Views come either from one of the inflate
 * overloads or from a caller's own view passed to bind. In both cases the list must exist under
 * the root, or bind throws a NullPointerException naming the missing id.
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

public final class FragmentMapsProductsTypeCityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView mapsProductTypeCityRecyclerView;

  private FragmentMapsProductsTypeCityBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView mapsProductTypeCityRecyclerView) {
    this.rootView = rootView;
    this.mapsProductTypeCityRecyclerView = mapsProductTypeCityRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapsProductsTypeCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapsProductsTypeCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root. Any attaching happens after
    // that and before binding.
    View root = inflater.inflate(R.layout.fragment_maps_products_type_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapsProductsTypeCityBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.mapsProductTypeCityRecyclerView;
      // The search covers only rootView's own tree, so a view with this id elsewhere on screen is
      // not found.
      RecyclerView mapsProductTypeCityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mapsProductTypeCityRecyclerView == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout.
      return new FragmentMapsProductsTypeCityBinding((FrameLayout) rootView,
          mapsProductTypeCityRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
