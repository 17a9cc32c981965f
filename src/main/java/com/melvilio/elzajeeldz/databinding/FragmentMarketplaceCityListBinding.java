/*
 * Gives typed access to the fragment_marketplace_city_list layout, whose FrameLayout root holds
 * one required RecyclerView. inflate builds the tree and calls bind, which checks that the
 * RecyclerView exists before constructing the holder. If it is missing, the result is a
 * NullPointerException naming the missing resource.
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

public final class FragmentMarketplaceCityListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView marketplaceCityListRecycler;

  private FragmentMarketplaceCityListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView marketplaceCityListRecycler) {
    this.rootView = rootView;
    this.marketplaceCityListRecycler = marketplaceCityListRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketplaceCityListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketplaceCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_marketplace_city_list, parent, false);
    if (attachToParent) {
      // Attaching here rather than in the inflater call keeps the inflated root as the value
      // passed to bind. With attachToRoot set to true, LayoutInflater would return the parent
      // instead.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketplaceCityListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.marketplaceCityListRecycler;
      RecyclerView marketplaceCityListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (marketplaceCityListRecycler == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; another root type throws
      // ClassCastException.
      return new FragmentMarketplaceCityListBinding((FrameLayout) rootView, marketplaceCityListRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
