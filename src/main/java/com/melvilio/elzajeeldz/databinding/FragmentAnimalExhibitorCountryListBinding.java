/*
 * Binds the fragment_animal_exhibitor_country_list layout to one typed RecyclerView field. The
 * inflate methods build the tree and pass the root to bind. bind looks the list up by id, then
 * returns a binding holding the FrameLayout root and the list, or throws naming the absent id.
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

public final class FragmentAnimalExhibitorCountryListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView AnimalExhibitorCountryListRecyclerView;

  /**
   * Called only from bind, after the null check on the list.
   */
  private FragmentAnimalExhibitorCountryListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView AnimalExhibitorCountryListRecyclerView) {
    this.rootView = rootView;
    this.AnimalExhibitorCountryListRecyclerView = AnimalExhibitorCountryListRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnimalExhibitorCountryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnimalExhibitorCountryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The actual attach happens below, and requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_animal_exhibitor_country_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnimalExhibitorCountryListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned first so that, if the lookup returns null, the break leaves this id for the
      // message.
      id = R.id.AnimalExhibitorCountryListRecyclerView;
      RecyclerView AnimalExhibitorCountryListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (AnimalExhibitorCountryListRecyclerView == null) {
        break missingId;
      }

      // Reached only when the list was found. The root must be a FrameLayout for the cast.
      return new FragmentAnimalExhibitorCountryListBinding((FrameLayout) rootView, AnimalExhibitorCountryListRecyclerView);
    }
    // Produces a name like com.melvilio.elzajeeldz:id/AnimalExhibitorCountryListRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
