/*
 * Holds typed references to the views of the fragment_tourist_favorite layout, a FrameLayout root
 * containing one RecyclerView. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks the RecyclerView up by ID and only then builds the binding, so an instance
 * exists only once that view was found.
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

public final class FragmentTouristFavoriteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView touristFavoriteRecyclerView;

  private FragmentTouristFavoriteBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView touristFavoriteRecyclerView) {
    this.rootView = rootView;
    this.touristFavoriteRecyclerView = touristFavoriteRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTouristFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTouristFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach fixed to false lets the parent supply layout parameters without adding
    // the view, so the caller's flag alone decides the addView below; a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_tourist_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTouristFavoriteBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.touristFavoriteRecyclerView;
      RecyclerView touristFavoriteRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (touristFavoriteRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout, even when the
      // RecyclerView was found.
      return new FragmentTouristFavoriteBinding((FrameLayout) rootView, touristFavoriteRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
