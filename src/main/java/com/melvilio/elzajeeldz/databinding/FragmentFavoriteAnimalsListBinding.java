/*
 * Turns an inflated fragment_favorite_animals_list layout, a FrameLayout root holding one
 * RecyclerView, into an object with typed view fields. Both inflate methods inflate the layout and
 * then hand the root to bind, which looks up the RecyclerView and throws if it is absent, so a
 * returned object always holds non-null views. Callers that already have the inflated root can
 * call bind directly.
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

public final class FragmentFavoriteAnimalsListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView favoriteAnimalsListRecyclerView;

  private FragmentFavoriteAnimalsListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView favoriteAnimalsListRecyclerView) {
    this.rootView = rootView;
    this.favoriteAnimalsListRecyclerView = favoriteAnimalsListRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteAnimalsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteAnimalsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root. The
    // attach flag is always false here and attaching is done just below, so bind receives the
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.fragment_favorite_animals_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null. The one-argument inflate passes null
      // together with false, so it never reaches this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteAnimalsListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.favoriteAnimalsListRecyclerView;
      RecyclerView favoriteAnimalsListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteAnimalsListRecyclerView == null) {
        break missingId;
      }

      // The cast requires the bound root to be a FrameLayout. Any other root type fails here with
      // a ClassCastException, even when the RecyclerView was found.
      return new FragmentFavoriteAnimalsListBinding((FrameLayout) rootView,
          favoriteAnimalsListRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
