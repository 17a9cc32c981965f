/*
 * Provides a typed view holder for the fragment_marketplace_company_list layout: a FrameLayout
 * root plus one RecyclerView. inflate produces the views and delegates to bind. bind confirms that
 * the RecyclerView exists, then calls the private constructor, so no instance is created with a
 * missing view.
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

public final class FragmentMarketplaceCompanyListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView marketplaceCompanyListRecycler;

  private FragmentMarketplaceCompanyListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView marketplaceCompanyListRecycler) {
    this.rootView = rootView;
    this.marketplaceCompanyListRecycler = marketplaceCompanyListRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketplaceCompanyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketplaceCompanyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_marketplace_company_list, parent, false);
    // Adding the view here keeps the returned root as the inflated layout rather than the parent,
    // which is what bind casts.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketplaceCompanyListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.marketplaceCompanyListRecycler;
      RecyclerView marketplaceCompanyListRecycler = ViewBindings.findChildViewById(rootView, id);
      // If the RecyclerView is not found, the block is abandoned and the exception below names
      // marketplaceCompanyListRecycler's resource.
      if (marketplaceCompanyListRecycler == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentMarketplaceCompanyListBinding((FrameLayout) rootView, marketplaceCompanyListRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
