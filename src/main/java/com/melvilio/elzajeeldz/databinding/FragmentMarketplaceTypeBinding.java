/*
 * Binds the fragment_marketplace_type layout into a holder with its root FrameLayout and one
 * RecyclerView. Either inflate overload ends in bind. bind looks up the RecyclerView by id and
 * either constructs the holder or throws with that id's resource name.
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

public final class FragmentMarketplaceTypeBinding implements ViewBinding {
  /**
   * Returned from getRoot. The cast in bind requires the root element to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView marketplaceTypeRecyclerView;

  private FragmentMarketplaceTypeBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView marketplaceTypeRecyclerView) {
    this.rootView = rootView;
    this.marketplaceTypeRecyclerView = marketplaceTypeRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketplaceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketplaceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params. addView attaches afterwards when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_marketplace_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketplaceTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.marketplaceTypeRecyclerView;
      // Looks for the id among the children of rootView and their descendants. null sends control
      // past the return to the exception.
      RecyclerView marketplaceTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (marketplaceTypeRecyclerView == null) {
        break missingId;
      }

      return new FragmentMarketplaceTypeBinding((FrameLayout) rootView,
          marketplaceTypeRecyclerView);
    }
    // Converts id to a name such as com.melvilio.elzajeeldz:id/marketplaceTypeRecyclerView so the
    // thrown message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
