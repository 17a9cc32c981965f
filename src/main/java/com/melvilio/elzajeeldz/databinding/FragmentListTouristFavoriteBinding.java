/*
 * Gives typed access to the single RecyclerView inside the fragment_list_tourist_favorite layout.
 * Both inflate overloads end in bind, which looks the list up by id below the root and either
 * builds the binding or throws naming the missing id, so an instance never holds a null list.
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

/**
 * A view Binding object that provides access to the views in the
 * com/melvilio/elzajeeldz/R.layout.fragment_list_tourist_favorite
 */
public final class FragmentListTouristFavoriteBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts whatever view it receives to FrameLayout.
   */
  @NonNull private final FrameLayout rootView;

  @NonNull public final RecyclerView listTouristFavoriteRecyclerView;

  private FragmentListTouristFavoriteBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView listTouristFavoriteRecyclerView) {
    this.rootView = rootView;
    this.listTouristFavoriteRecyclerView = listTouristFavoriteRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListTouristFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent container and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListTouristFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so the returned view is the
    // layout root that bind expects; the parent only lends layout parameters.
    final View view = inflater.inflate(R.layout.fragment_list_tourist_favorite, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentListTouristFavoriteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.listTouristFavoriteRecyclerView;
      RecyclerView listTouristFavoriteRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (listTouristFavoriteRecyclerView == null) {
        break missingId;
      }

      return new FragmentListTouristFavoriteBinding((FrameLayout) rootView,
          listTouristFavoriteRecyclerView);
    }
    // Reached only when the lookup returned null; getResourceName gives the id's full name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
