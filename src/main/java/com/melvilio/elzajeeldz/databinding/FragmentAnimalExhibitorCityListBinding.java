/*
 * Binds the fragment_animal_exhibitor_city_list layout to one typed RecyclerView field. inflate
 * builds the tree and calls bind, which finds the list by id. bind then returns a binding with the
 * FrameLayout root and the list, or throws a NullPointerException naming the missing id.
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

public final class FragmentAnimalExhibitorCityListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView AnimalExhibitorCityListRecyclerView;

  /**
   * Only bind calls this, after checking the list is non-null.
   */
  private FragmentAnimalExhibitorCityListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView AnimalExhibitorCityListRecyclerView) {
    this.rootView = rootView;
    this.AnimalExhibitorCityListRecyclerView = AnimalExhibitorCityListRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnimalExhibitorCityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnimalExhibitorCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent just shapes the layout params. The root is added by hand
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_animal_exhibitor_city_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnimalExhibitorCityListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Set before the lookup so a failed lookup leaves the right id for the message.
      id = R.id.AnimalExhibitorCityListRecyclerView;
      RecyclerView AnimalExhibitorCityListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (AnimalExhibitorCityListRecyclerView == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout, since it is cast here.
      return new FragmentAnimalExhibitorCityListBinding((FrameLayout) rootView, AnimalExhibitorCityListRecyclerView);
    }
    // The resource name reads like com.melvilio.elzajeeldz:id/AnimalExhibitorCityListRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
