/*
 * Wraps the fragment_marketplace_favorite layout, exposing its root FrameLayout and one
 * RecyclerView as final fields. The inflate overloads produce the view tree and delegate to bind.
 * bind resolves the RecyclerView by id, returns a holder, or throws with the missing view's
 * resource name.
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

public final class FragmentMarketplaceFavoriteBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind's cast means the layout's root element has to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView marketplaceFavoriteRecyclerView;

  private FragmentMarketplaceFavoriteBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView marketplaceFavoriteRecyclerView) {
    this.rootView = rootView;
    this.marketplaceFavoriteRecyclerView = marketplaceFavoriteRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketplaceFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching. The root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketplaceFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent passed to the inflater only shapes layout params, because attaching is always
    // false at this step. The manual addView is the attach, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_marketplace_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketplaceFavoriteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.marketplaceFavoriteRecyclerView;
      // Searches the children of rootView and below for this id. A null result breaks out of the
      // labelled block.
      RecyclerView marketplaceFavoriteRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (marketplaceFavoriteRecyclerView == null) {
        break missingId;
      }

      return new FragmentMarketplaceFavoriteBinding((FrameLayout) rootView,
          marketplaceFavoriteRecyclerView);
    }
    // Resolves id to a name such as com.melvilio.elzajeeldz:id/marketplaceFavoriteRecyclerView, so
    // the exception tells which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
