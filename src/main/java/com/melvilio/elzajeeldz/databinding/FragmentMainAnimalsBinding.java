/*
 * Gives typed access to the RecyclerView mainAnimalsRecycler of the fragment_main_animals layout
 * and to its FrameLayout root. Both inflate overloads end in bind, which performs one lookup by id
 * and either builds the binding or throws naming the missing id, so the list field is never null
 * on a returned instance.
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

/**
 * A view Binding object that provides access to the views in the
 * com/melvilio/elzajeeldz/R.layout.fragment_main_animals
 */
public final class FragmentMainAnimalsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to FrameLayout.
   */
  @NonNull private final FrameLayout rootView;

  @NonNull public final RecyclerView mainAnimalsRecycler;

  private FragmentMainAnimalsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView mainAnimalsRecycler) {
    this.rootView = rootView;
    this.mainAnimalsRecycler = mainAnimalsRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainAnimalsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainAnimalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so bind gets the layout root even when a parent is passed.
    final View view = inflater.inflate(R.layout.fragment_main_animals, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentMainAnimalsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is kept outside the lookup so the failure path can name it.
      id = R.id.mainAnimalsRecycler;
      RecyclerView mainAnimalsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mainAnimalsRecycler == null) {
        break missingId;
      }

      return new FragmentMainAnimalsBinding((FrameLayout) rootView, mainAnimalsRecycler);
    }
    // Only reached when the list was not found; converts the id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
