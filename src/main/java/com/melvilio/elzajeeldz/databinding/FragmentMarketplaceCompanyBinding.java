/*
 * Holds typed references for the fragment_marketplace_company layout: a FrameLayout root and one
 * RecyclerView. Callers either call inflate, which inflates and then binds, or call bind on an
 * existing tree. In both paths the holder is built only after the RecyclerView has been found, so
 * its field is never null.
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

public final class FragmentMarketplaceCompanyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView marketplaceCompanyRecyclerView;

  /**
   * Private, so every instance comes through bind with the RecyclerView already found.
   */
  private FragmentMarketplaceCompanyBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView marketplaceCompanyRecyclerView) {
    this.rootView = rootView;
    this.marketplaceCompanyRecyclerView = marketplaceCompanyRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketplaceCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketplaceCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here; it is dereferenced only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_marketplace_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketplaceCompanyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID is recorded before the lookup so that the code after the labeled block can report
      // exactly which view was absent.
      id = R.id.marketplaceCompanyRecyclerView;
      RecyclerView marketplaceCompanyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (marketplaceCompanyRecyclerView == null) {
        break missingId;
      }

      return new FragmentMarketplaceCompanyBinding((FrameLayout) rootView, marketplaceCompanyRecyclerView);
    }
    // getResourceName turns the int ID into a readable package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
