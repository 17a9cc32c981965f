/*
 * Binds fragment_city_animals: a FrameLayout root holding a RecyclerView and a
 * FloatingActionButton. inflate creates the tree and passes it to bind. bind finds both children
 * by ID, the recycler first, and throws if either is absent, so both public fields are non-null
 * once an instance exists.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melvilio.elzajeeldz.R;

public final class FragmentCityAnimalsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView cityAnimalsRecyclerView;

  @NonNull
  public final FloatingActionButton fabLocationCityAnimals;

  private FragmentCityAnimalsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView cityAnimalsRecyclerView,
      @NonNull FloatingActionButton fabLocationCityAnimals) {
    this.rootView = rootView;
    this.cityAnimalsRecyclerView = cityAnimalsRecyclerView;
    this.fabLocationCityAnimals = fabLocationCityAnimals;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCityAnimalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCityAnimalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view. The addView below does it when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_city_animals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCityAnimalsBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the view that was not found. If the recycler exists but the button
    // does not, the message names fabLocationCityAnimals.
    missingId: {
      id = R.id.cityAnimalsRecyclerView;
      RecyclerView cityAnimalsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cityAnimalsRecyclerView == null) {
        break missingId;
      }

      id = R.id.fabLocationCityAnimals;
      FloatingActionButton fabLocationCityAnimals = ViewBindings.findChildViewById(rootView, id);
      if (fabLocationCityAnimals == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a FrameLayout.
      return new FragmentCityAnimalsBinding((FrameLayout) rootView, cityAnimalsRecyclerView,
          fabLocationCityAnimals);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
