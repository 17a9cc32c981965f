/*
 * Provides typed access to the fragment_marketplace_state_list layout: its root FrameLayout and
 * one RecyclerView. The inflate overloads inflate the view tree and pass it to bind. bind resolves
 * the RecyclerView by id and returns a new holder, or throws naming the id when the view cannot be
 * found.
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

public final class FragmentMarketplaceStateListBinding implements ViewBinding {
  /**
   * Handed out by getRoot. bind casts the root, so the layout must start with a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView marketplaceStateListRecycler;

  private FragmentMarketplaceStateListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView marketplaceStateListRecycler) {
    this.rootView = rootView;
    this.marketplaceStateListRecycler = marketplaceStateListRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketplaceStateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketplaceStateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches at this step. The addView below does it on request, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_marketplace_state_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketplaceStateListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.marketplaceStateListRecycler;
      // Searches the descendant views of rootView. A null result means the id is absent and ends
      // the block early.
      RecyclerView marketplaceStateListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (marketplaceStateListRecycler == null) {
        break missingId;
      }

      return new FragmentMarketplaceStateListBinding((FrameLayout) rootView,
          marketplaceStateListRecycler);
    }
    // Produces a readable name from id, for example
    // com.melvilio.elzajeeldz:id/marketplaceStateListRecycler, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
