/*
 * Binds the kitchen favorite layout, a FrameLayout root that holds kitchenFavoriteRecyclerView.
 * Inflating goes through bind, which finds the recycler among the root's descendants before
 * calling the private constructor. A missing recycler makes bind throw with the resource name.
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

public final class FragmentKitchenFavoriteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView kitchenFavoriteRecyclerView;

  private FragmentKitchenFavoriteBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView kitchenFavoriteRecyclerView) {
    this.rootView = rootView;
    this.kitchenFavoriteRecyclerView = kitchenFavoriteRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKitchenFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKitchenFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView yourself keeps the returned root equal to the
    // layout's own top view, while still using parent for layout params.
    View root = inflater.inflate(R.layout.fragment_kitchen_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKitchenFavoriteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.kitchenFavoriteRecyclerView;
      RecyclerView kitchenFavoriteRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (kitchenFavoriteRecyclerView == null) {
        break missingId;
      }

      // Only reachable with a non-null recycler, so kitchenFavoriteRecyclerView is never null on
      // an instance.
      return new FragmentKitchenFavoriteBinding((FrameLayout) rootView, kitchenFavoriteRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
