/*
 * Binds the fragment_animal_exhibitor_country layout to a typed RecyclerView field. inflate builds
 * the tree and calls bind. bind finds the list by id and returns a binding with the root and list,
 * or throws a NullPointerException naming the missing id.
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

public final class FragmentAnimalExhibitorCountryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView AnimalExhibitorCountryRecyclerView;

  /**
   * Private; bind is the only caller and has already found the list.
   */
  private FragmentAnimalExhibitorCountryBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView AnimalExhibitorCountryRecyclerView) {
    this.rootView = rootView;
    this.AnimalExhibitorCountryRecyclerView = AnimalExhibitorCountryRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnimalExhibitorCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnimalExhibitorCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root afterwards when asked. That step throws if
    // parent is null and attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_animal_exhibitor_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnimalExhibitorCountryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is kept in a local before the lookup so the code after the labeled block can report
      // it.
      id = R.id.AnimalExhibitorCountryRecyclerView;
      RecyclerView AnimalExhibitorCountryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (AnimalExhibitorCountryRecyclerView == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; getRoot hands back this same object.
      return new FragmentAnimalExhibitorCountryBinding((FrameLayout) rootView, AnimalExhibitorCountryRecyclerView);
    }
    // getResourceName produces e.g. com.melvilio.elzajeeldz:id/AnimalExhibitorCountryRecyclerView
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
