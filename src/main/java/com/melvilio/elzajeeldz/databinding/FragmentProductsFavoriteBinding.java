/*
 * Binds the favourite-products layout, a FrameLayout root with one RecyclerView, to typed fields.
 * inflate builds the tree from the layout resource, and bind checks the single required child
 * before building the instance.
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

public final class FragmentProductsFavoriteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The one bound child, found by an id with the same spelling as this field.
   */
  @NonNull
  public final RecyclerView productFavoriteRecyclerView;

  private FragmentProductsFavoriteBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView productFavoriteRecyclerView) {
    this.rootView = rootView;
    this.productFavoriteRecyclerView = productFavoriteRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductsFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductsFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params, because attachToRoot is false.
    View root = inflater.inflate(R.layout.fragment_products_favorite, parent, false);
    // If this flag is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductsFavoriteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A single check, so a failed lookup can only leave id at productFavoriteRecyclerView.
    missingId: {
      id = R.id.productFavoriteRecyclerView;
      RecyclerView productFavoriteRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productFavoriteRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new FragmentProductsFavoriteBinding((FrameLayout) rootView,
          productFavoriteRecyclerView);
    }
    // Converts the id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
