/*
 * Wraps fragment_list_services_favorite, exposing its FrameLayout root and the RecyclerView inside
 * it. inflate builds the tree and hands the root to bind, which finds the RecyclerView by id and
 * throws when it is missing, so listServicesFavoriteRecycler is non-null on every instance.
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

public final class FragmentListServicesFavoriteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView listServicesFavoriteRecycler;

  private FragmentListServicesFavoriteBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView listServicesFavoriteRecycler) {
    this.rootView = rootView;
    this.listServicesFavoriteRecycler = listServicesFavoriteRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListServicesFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListServicesFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, so the lookup
    // and cast in bind act on it; the addView below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_list_services_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListServicesFavoriteBinding bind(@NonNull View rootView) {
    // Look up the required child view; a missing one fails with its resource name.
    int id;
    missingId: {
      id = R.id.listServicesFavoriteRecycler;
      RecyclerView listServicesFavoriteRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listServicesFavoriteRecycler == null) {
        break missingId;
      }

      return new FragmentListServicesFavoriteBinding((FrameLayout) rootView,
          listServicesFavoriteRecycler);
    }
    // id is assigned inside the block before the lookup, so it still holds the missing view's id
    // when the break lands here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
