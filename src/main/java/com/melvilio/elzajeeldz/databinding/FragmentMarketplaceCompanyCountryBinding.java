/*
 * Binds the fragment_marketplace_company_country layout to a holder with its FrameLayout root and
 * one RecyclerView. The two inflate overloads both end in bind, which looks the RecyclerView up by
 * ID. bind constructs the holder only when the RecyclerView is found and otherwise throws. Because
 * the fields are final, rebinding means calling bind or inflate again.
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

public final class FragmentMarketplaceCompanyCountryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView marketplaceCompanyCountryRecycler;

  private FragmentMarketplaceCompanyCountryBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView marketplaceCompanyCountryRecycler) {
    this.rootView = rootView;
    this.marketplaceCompanyCountryRecycler = marketplaceCompanyCountryRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketplaceCompanyCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketplaceCompanyCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here lets the root take layout params from parent without being added to it yet. The
    // optional add happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_marketplace_company_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketplaceCompanyCountryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.marketplaceCompanyCountryRecycler;
      RecyclerView marketplaceCompanyCountryRecycler = ViewBindings.findChildViewById(rootView, id);
      // A null result means the layout has no view with this ID under rootView, so the labeled
      // block is left with id still set.
      if (marketplaceCompanyCountryRecycler == null) {
        break missingId;
      }

      return new FragmentMarketplaceCompanyCountryBinding((FrameLayout) rootView, marketplaceCompanyCountryRecycler);
    }
    // Builds a message from the resource name of id so that the failure points at the view that is
    // not in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
