/*
 * Binds the fragment_marketplace_category layout to its FrameLayout root and single RecyclerView,
 * marketplaceCategoryRecycler. inflate builds the tree, and bind resolves the list or throws
 * naming the absent ID.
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

public final class FragmentMarketplaceCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView marketplaceCategoryRecycler;

  private FragmentMarketplaceCategoryBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView marketplaceCategoryRecycler) {
    this.rootView = rootView;
    this.marketplaceCategoryRecycler = marketplaceCategoryRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketplaceCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds an unattached tree with no parent, so the root gets no container layout params until
    // the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketplaceCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root, which bind needs, rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_marketplace_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketplaceCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.marketplaceCategoryRecycler;
      RecyclerView marketplaceCategoryRecycler = ViewBindings.findChildViewById(rootView, id);
      // On null, the break skips the return and the throw below reports this ID's resource name.
      if (marketplaceCategoryRecycler == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentMarketplaceCategoryBinding((FrameLayout) rootView, marketplaceCategoryRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
