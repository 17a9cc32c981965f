/*
 * Binds the fragment_animals_favorite layout to a typed RecyclerView field. inflate builds the
 * tree and passes the root to bind. bind finds the list by id, then returns a binding with the
 * root and list, or throws a NullPointerException naming the id it could not find.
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

public final class FragmentAnimalsFavoriteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView animalsFavoriteRecyclerView;

  /**
   * Private; bind is the only path and has already checked the list.
   */
  private FragmentAnimalsFavoriteBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView animalsFavoriteRecyclerView) {
    this.rootView = rootView;
    this.animalsFavoriteRecyclerView = animalsFavoriteRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnimalsFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnimalsFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root afterwards when asked. A null parent with
    // attachToParent true throws.
    View root = inflater.inflate(R.layout.fragment_animals_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnimalsFavoriteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Kept in id before the lookup so the failure path can name it.
      id = R.id.animalsFavoriteRecyclerView;
      RecyclerView animalsFavoriteRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (animalsFavoriteRecyclerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast.
      return new FragmentAnimalsFavoriteBinding((FrameLayout) rootView, animalsFavoriteRecyclerView);
    }
    // Gives a name like com.melvilio.elzajeeldz:id/animalsFavoriteRecyclerView for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
