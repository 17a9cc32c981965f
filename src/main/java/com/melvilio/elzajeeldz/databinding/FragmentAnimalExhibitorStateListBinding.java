/*
 * Binds the fragment_animal_exhibitor_state_list layout to one typed RecyclerView field. Either
 * inflate method builds the tree and hands its root to bind. bind finds the list by id and returns
 * a binding with the FrameLayout root and the list, or throws naming the missing id.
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

public final class FragmentAnimalExhibitorStateListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView AnimalExhibitorStateListRecyclerView;

  /**
   * Only bind calls this, after confirming the list is non-null.
   */
  private FragmentAnimalExhibitorStateListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView AnimalExhibitorStateListRecyclerView) {
    this.rootView = rootView;
    this.AnimalExhibitorStateListRecyclerView = AnimalExhibitorStateListRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnimalExhibitorStateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnimalExhibitorStateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but does not attach. The manual addView below
    // attaches, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_animal_exhibitor_state_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnimalExhibitorStateListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so a break leaves the id to report.
      id = R.id.AnimalExhibitorStateListRecyclerView;
      RecyclerView AnimalExhibitorStateListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (AnimalExhibitorStateListRecyclerView == null) {
        break missingId;
      }

      // Requires a FrameLayout root, since it is cast here.
      return new FragmentAnimalExhibitorStateListBinding((FrameLayout) rootView, AnimalExhibitorStateListRecyclerView);
    }
    // Yields a name like com.melvilio.elzajeeldz:id/AnimalExhibitorStateListRecyclerView for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
