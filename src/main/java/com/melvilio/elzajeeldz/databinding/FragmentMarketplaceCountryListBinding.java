/*
 * Binds the fragment_marketplace_country_list layout to a holder with its root FrameLayout and a
 * single RecyclerView. Inflation goes through one of the inflate overloads, which always ends in
 * bind. bind finds the RecyclerView by id and either returns a new holder or throws, naming the id
 * it could not resolve.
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

public final class FragmentMarketplaceCountryListBinding implements ViewBinding {
  /**
   * View handed back by getRoot. The cast in bind requires the layout's root to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView marketplaceCountryListRecycler;

  private FragmentMarketplaceCountryListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView marketplaceCountryListRecycler) {
    this.rootView = rootView;
    this.marketplaceCountryListRecycler = marketplaceCountryListRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketplaceCountryListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketplaceCountryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, with false as the third argument. attachToParent is honoured by
    // addView below instead, which requires parent to be non-null whenever it is true.
    View root = inflater.inflate(R.layout.fragment_marketplace_country_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketplaceCountryListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.marketplaceCountryListRecycler;
      // Looks among the descendants of rootView. null is returned when no view carries this id,
      // and that leads to the exception after the block.
      RecyclerView marketplaceCountryListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (marketplaceCountryListRecycler == null) {
        break missingId;
      }

      return new FragmentMarketplaceCountryListBinding((FrameLayout) rootView,
          marketplaceCountryListRecycler);
    }
    // Builds a readable resource name from id, for example
    // com.melvilio.elzajeeldz:id/marketplaceCountryListRecycler, and puts it in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
