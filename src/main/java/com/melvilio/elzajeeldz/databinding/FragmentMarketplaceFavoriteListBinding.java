/*
 * Typed holder for the fragment_marketplace_favorite_list layout: a root FrameLayout and one
 * RecyclerView. Either inflate overload builds the views and calls bind. bind finds the
 * RecyclerView by id and constructs the holder, or throws a NullPointerException naming the id
 * when the view is not in the tree.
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

public final class FragmentMarketplaceFavoriteListBinding implements ViewBinding {
  /**
   * getRoot returns this. The cast in bind requires a FrameLayout at the layout's root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView favoriteMarketplaceListRecycler;

  private FragmentMarketplaceFavoriteListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView favoriteMarketplaceListRecycler) {
    this.rootView = rootView;
    this.favoriteMarketplaceListRecycler = favoriteMarketplaceListRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketplaceFavoriteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketplaceFavoriteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. The separate addView performs the attach, so parent may be null
    // only when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_marketplace_favorite_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketplaceFavoriteListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.favoriteMarketplaceListRecycler;
      // Searches the descendants of rootView for the id. null means the layout has no such view,
      // and control jumps past the return.
      RecyclerView favoriteMarketplaceListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (favoriteMarketplaceListRecycler == null) {
        break missingId;
      }

      return new FragmentMarketplaceFavoriteListBinding((FrameLayout) rootView,
          favoriteMarketplaceListRecycler);
    }
    // Gives the failing id as a resource name, for example
    // com.melvilio.elzajeeldz:id/favoriteMarketplaceListRecycler, in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
