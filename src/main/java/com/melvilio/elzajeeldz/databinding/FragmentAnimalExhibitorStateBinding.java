/*
 * Binds the fragment_animal_exhibitor_state layout to a typed RecyclerView field. inflate builds
 * the tree and calls bind. bind finds the list by id and either returns a binding holding the root
 * and list, or throws a NullPointerException that names the missing id.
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

public final class FragmentAnimalExhibitorStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView AnimalExhibitorStateRecyclerView;

  /**
   * Private, so instances only come from bind once the list is known to exist.
   */
  private FragmentAnimalExhibitorStateBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView AnimalExhibitorStateRecyclerView) {
    this.rootView = rootView;
    this.AnimalExhibitorStateRecyclerView = AnimalExhibitorStateRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnimalExhibitorStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnimalExhibitorStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds the root manually if asked. A null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.fragment_animal_exhibitor_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnimalExhibitorStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Stored before the lookup so the failure path can report it.
      id = R.id.AnimalExhibitorStateRecyclerView;
      RecyclerView AnimalExhibitorStateRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (AnimalExhibitorStateRecyclerView == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout.
      return new FragmentAnimalExhibitorStateBinding((FrameLayout) rootView, AnimalExhibitorStateRecyclerView);
    }
    // Turns the id into a name such as
    // com.melvilio.elzajeeldz:id/AnimalExhibitorStateRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
