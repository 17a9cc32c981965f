/*
 * Wraps the fragment_list_marketplace_company layout, exposing its FrameLayout root and its
 * RecyclerView child. inflate builds the view tree and hands it to bind, which finds the
 * RecyclerView by id and throws instead of returning a binding without it, so
 * listMarketplaceCompanyRecycler is never null once an instance exists.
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

public final class FragmentListMarketplaceCompanyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView listMarketplaceCompanyRecycler;

  private FragmentListMarketplaceCompanyBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView listMarketplaceCompanyRecycler) {
    this.rootView = rootView;
    this.listMarketplaceCompanyRecycler = listMarketplaceCompanyRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListMarketplaceCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListMarketplaceCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself, not parent, so bind sees the
    // FrameLayout; attaching is then done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_list_marketplace_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListMarketplaceCompanyBinding bind(@NonNull View rootView) {
    // Look up the required child view; a missing one fails with its resource name.
    int id;
    // The labeled block has one success exit, the return, and the break falls through to building
    // the error; id stays set, so the message names the exact view.
    missingId: {
      id = R.id.listMarketplaceCompanyRecycler;
      RecyclerView listMarketplaceCompanyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listMarketplaceCompanyRecycler == null) {
        break missingId;
      }

      return new FragmentListMarketplaceCompanyBinding((FrameLayout) rootView,
          listMarketplaceCompanyRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
