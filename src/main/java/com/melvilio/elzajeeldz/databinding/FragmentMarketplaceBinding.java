/*
 * Binds the fragment_marketplace layout: a FrameLayout root holding two FloatingActionButtons,
 * fabMarketplaceAdd and fabMarketplaceSettings, and a RecyclerView, marketplaceRecyclerView.
 * inflate builds the tree and passes it to bind, which looks the three IDs up in that order and
 * throws naming the first one absent. All references are final, so a binding serves one view tree.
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

public final class FragmentMarketplaceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton fabMarketplaceAdd;

  @NonNull
  public final FloatingActionButton fabMarketplaceSettings;

  @NonNull
  public final RecyclerView marketplaceRecyclerView;

  /**
   * Only bind calls this, and only once all three lookups have returned non-null.
   */
  private FragmentMarketplaceBinding(@NonNull FrameLayout rootView, @NonNull FloatingActionButton fabMarketplaceAdd, @NonNull FloatingActionButton fabMarketplaceSettings, @NonNull RecyclerView marketplaceRecyclerView) {
    this.rootView = rootView;
    this.fabMarketplaceAdd = fabMarketplaceAdd;
    this.fabMarketplaceSettings = fabMarketplaceSettings;
    this.marketplaceRecyclerView = marketplaceRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketplaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_marketplace, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketplaceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first gap. If fabMarketplaceSettings is absent, the message ends with
    // :id/fabMarketplaceSettings whether or not marketplaceRecyclerView exists, since that ID is
    // never searched.
    missingId: {
      id = R.id.fabMarketplaceAdd;
      FloatingActionButton fabMarketplaceAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabMarketplaceAdd == null) {
        break missingId;
      }

      // Both buttons must be FloatingActionButtons; a view of another class with either ID throws
      // ClassCastException when assigned.
      id = R.id.fabMarketplaceSettings;
      FloatingActionButton fabMarketplaceSettings = ViewBindings.findChildViewById(rootView, id);
      if (fabMarketplaceSettings == null) {
        break missingId;
      }

      id = R.id.marketplaceRecyclerView;
      RecyclerView marketplaceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (marketplaceRecyclerView == null) {
        break missingId;
      }

      return new FragmentMarketplaceBinding((FrameLayout) rootView, fabMarketplaceAdd, fabMarketplaceSettings, marketplaceRecyclerView);
    }
    // getResourceName throws Resources.NotFoundException if the ID has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
