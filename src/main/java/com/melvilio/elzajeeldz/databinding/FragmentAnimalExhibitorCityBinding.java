/*
 * Binds the fragment_animal_exhibitor_city layout to a typed RecyclerView field. inflate builds
 * the tree and passes its root to bind. bind looks the list up by id and either returns a binding
 * holding root and list, or throws naming the missing id.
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

public final class FragmentAnimalExhibitorCityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView AnimalExhibitorCityRecyclerView;

  /**
   * Private, so a binding exists only after bind found the list.
   */
  private FragmentAnimalExhibitorCityBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView AnimalExhibitorCityRecyclerView) {
    this.rootView = rootView;
    this.AnimalExhibitorCityRecyclerView = AnimalExhibitorCityRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnimalExhibitorCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnimalExhibitorCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. The next step attaches the root, and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_animal_exhibitor_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnimalExhibitorCityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is stored before the lookup so the failure path after the block can name it.
      id = R.id.AnimalExhibitorCityRecyclerView;
      RecyclerView AnimalExhibitorCityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (AnimalExhibitorCityRecyclerView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout's root must be of that type.
      return new FragmentAnimalExhibitorCityBinding((FrameLayout) rootView, AnimalExhibitorCityRecyclerView);
    }
    // Gives a name such as com.melvilio.elzajeeldz:id/AnimalExhibitorCityRecyclerView for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
