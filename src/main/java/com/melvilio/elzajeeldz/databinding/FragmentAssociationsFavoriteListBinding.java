/*
 * Wraps the fragment_associations_favorite_list layout, giving typed access to its FrameLayout
 * root and its RecyclerView. Creation goes through inflate into bind, or through bind directly for
 * an already inflated view. bind finds the RecyclerView by ID and refuses to build a binding
 * without it.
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

public final class FragmentAssociationsFavoriteListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView favoriteAssociationsListRecyclerView;

  private FragmentAssociationsFavoriteListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView favoriteAssociationsListRecyclerView) {
    this.rootView = rootView;
    this.favoriteAssociationsListRecyclerView = favoriteAssociationsListRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssociationsFavoriteListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssociationsFavoriteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_associations_favorite_list, parent, false);
    // Only runs when attachToParent is true; parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssociationsFavoriteListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id first lets the shared failure path report favoriteAssociationsListRecyclerView
      // if the lookup returns null.
      id = R.id.favoriteAssociationsListRecyclerView;
      RecyclerView favoriteAssociationsListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteAssociationsListRecyclerView == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout; a different root type throws ClassCastException.
      return new FragmentAssociationsFavoriteListBinding((FrameLayout) rootView, favoriteAssociationsListRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
