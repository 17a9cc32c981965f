/*
 * Binds the favorite kitchen list layout, a FrameLayout with a single RecyclerView named
 * favoriteKitchenListRecycler. inflate creates the views and always finishes by calling bind. bind
 * builds the instance only when the recycler is present under the root.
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

public final class FragmentKitchenFavoriteListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView favoriteKitchenListRecycler;

  private FragmentKitchenFavoriteListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView favoriteKitchenListRecycler) {
    this.rootView = rootView;
    this.favoriteKitchenListRecycler = favoriteKitchenListRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKitchenFavoriteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKitchenFavoriteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_kitchen_favorite_list, parent, false);
    // If attachToParent is true with a null parent, the call fails at addView before any binding
    // takes place.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKitchenFavoriteListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.favoriteKitchenListRecycler;
      RecyclerView favoriteKitchenListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (favoriteKitchenListRecycler == null) {
        break missingId;
      }

      return new FragmentKitchenFavoriteListBinding((FrameLayout) rootView, favoriteKitchenListRecycler);
    }
    // The error is thrown as a NullPointerException whose text holds the full resource name, for
    // example one ending in id/favoriteKitchenListRecycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
