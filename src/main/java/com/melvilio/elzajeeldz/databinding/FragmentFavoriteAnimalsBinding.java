/*
 * Binds R.layout.fragment_favorite_animals, a FrameLayout root with a required RecyclerView with
 * id animalsFavoriteRecycleView. inflate builds the tree and calls bind, which finds the list and
 * returns a binding holding it and the root. If the list is absent, bind throws instead.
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

public final class FragmentFavoriteAnimalsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Field and id share the spelling animalsFavoriteRecycleView. Renaming one without the other
   * makes bind fail at runtime.
   */
  @NonNull
  public final RecyclerView animalsFavoriteRecycleView;

  private FragmentFavoriteAnimalsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView animalsFavoriteRecycleView) {
    this.rootView = rootView;
    this.animalsFavoriteRecycleView = animalsFavoriteRecycleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteAnimalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteAnimalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false yields layout params without attaching, and the new root is
    // returned. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_favorite_animals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteAnimalsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Returns null when no view under rootView has this id, which skips the return and reaches
      // the throw.
      id = R.id.animalsFavoriteRecycleView;
      RecyclerView animalsFavoriteRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (animalsFavoriteRecycleView == null) {
        break missingId;
      }

      // Only reached with the list found. A root that is not a FrameLayout fails the cast with
      // ClassCastException.
      return new FragmentFavoriteAnimalsBinding((FrameLayout) rootView, animalsFavoriteRecycleView);
    }
    // Example message: "Missing required view with ID:
    // com.melvilio.elzajeeldz:id/animalsFavoriteRecycleView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
