/*
 * Wraps the fragment_marketplace_company_city layout in a holder exposing its FrameLayout root and
 * a single RecyclerView. inflate creates the views and hands the root to bind. bind either returns
 * a new holder or, if the RecyclerView is absent, throws a NullPointerException that names the
 * missing ID.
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

public final class FragmentMarketplaceCompanyCityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView marketplaceCompanyCityRecycler;

  private FragmentMarketplaceCompanyCityBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView marketplaceCompanyCityRecycler) {
    this.rootView = rootView;
    this.marketplaceCompanyCityRecycler = marketplaceCompanyCityRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketplaceCompanyCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned without a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketplaceCompanyCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_marketplace_company_city, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketplaceCompanyCityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.marketplaceCompanyCityRecycler;
      RecyclerView marketplaceCompanyCityRecycler = ViewBindings.findChildViewById(rootView, id);
      // findChildViewById returns null when no view under rootView has this ID. In that case
      // control skips the return and reaches the error path.
      if (marketplaceCompanyCityRecycler == null) {
        break missingId;
      }

      // Casting to FrameLayout assumes the layout root has that type; otherwise this throws
      // ClassCastException.
      return new FragmentMarketplaceCompanyCityBinding((FrameLayout) rootView, marketplaceCompanyCityRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
