/*
 * Holds typed references to the fragment_marketplace_country layout: the root FrameLayout, a
 * RecyclerView and a FloatingActionButton. The inflate overloads create the view tree and pass it
 * to bind. bind looks up both children by id in a fixed order and builds the holder only when both
 * are found. Otherwise it throws with the resource name of the first view that could not be found.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melvilio.elzajeeldz.R;

public final class FragmentMarketplaceCountryBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It must be a FrameLayout because bind casts the inflated root to
   * that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView countryMarketplaceRecyclerView;

  @NonNull
  public final FloatingActionButton fabLocationMarketplaceCountry;

  private FragmentMarketplaceCountryBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView countryMarketplaceRecyclerView,
      @NonNull FloatingActionButton fabLocationMarketplaceCountry) {
    this.rootView = rootView;
    this.countryMarketplaceRecyclerView = countryMarketplaceRecyclerView;
    this.fabLocationMarketplaceCountry = fabLocationMarketplaceCountry;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketplaceCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketplaceCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching happens separately
    // through addView, so attachToParent set to true with a null parent cannot work.
    View root = inflater.inflate(R.layout.fragment_marketplace_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketplaceCountryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.countryMarketplaceRecyclerView;
      // The RecyclerView is checked first. If both views are absent, the exception names the
      // RecyclerView id, because the block exits at the first null.
      RecyclerView countryMarketplaceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (countryMarketplaceRecyclerView == null) {
        break missingId;
      }

      // id is overwritten before each lookup, so after a break it always holds the id of the
      // lookup that failed.
      id = R.id.fabLocationMarketplaceCountry;
      FloatingActionButton fabLocationMarketplaceCountry = ViewBindings.findChildViewById(rootView, id);
      if (fabLocationMarketplaceCountry == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null views. The arguments follow the
      // constructor's order: recycler, then button.
      return new FragmentMarketplaceCountryBinding((FrameLayout) rootView,
          countryMarketplaceRecyclerView, fabLocationMarketplaceCountry);
    }
    // Converts the failing id to a name such as
    // com.melvilio.elzajeeldz:id/fabLocationMarketplaceCountry for the message of the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
