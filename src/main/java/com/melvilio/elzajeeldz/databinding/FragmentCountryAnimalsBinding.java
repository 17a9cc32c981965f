/*
 * Wraps the fragment_country_animals layout and holds its root FrameLayout, a RecyclerView and two
 * FloatingActionButtons. Both inflate overloads pass the new view to bind, which can also take a
 * view inflated elsewhere. bind looks up the three children in a fixed order and stops at the
 * first one that is absent. It then throws with that id's resource name, so a binding is returned
 * only when all three are present.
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

public final class FragmentCountryAnimalsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView countryAnimalsRecyclerView;

  @NonNull
  public final FloatingActionButton fabJobCountryAnimals;

  @NonNull
  public final FloatingActionButton fabLocationCountryAnimals;

  /**
   * Private, so instances come only from bind once all three lookups have succeeded.
   */
  private FragmentCountryAnimalsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView countryAnimalsRecyclerView,
      @NonNull FloatingActionButton fabJobCountryAnimals,
      @NonNull FloatingActionButton fabLocationCountryAnimals) {
    this.rootView = rootView;
    this.countryAnimalsRecyclerView = countryAnimalsRecyclerView;
    this.fabJobCountryAnimals = fabJobCountryAnimals;
    this.fabLocationCountryAnimals = fabLocationCountryAnimals;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCountryAnimalsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountryAnimalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False stops the inflater from attaching, so the parent only supplies layout params and
    // addView below does the attach.
    View root = inflater.inflate(R.layout.fragment_country_animals, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCountryAnimalsBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.countryAnimalsRecyclerView;
      RecyclerView countryAnimalsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (countryAnimalsRecyclerView == null) {
        break missingId;
      }

      // id is overwritten before each lookup so that the throw names the right view. For example,
      // if this button is absent, id equals R.id.fabJobCountryAnimals at the break, and the third
      // lookup never runs.
      id = R.id.fabJobCountryAnimals;
      FloatingActionButton fabJobCountryAnimals = ViewBindings.findChildViewById(rootView, id);
      if (fabJobCountryAnimals == null) {
        break missingId;
      }

      id = R.id.fabLocationCountryAnimals;
      FloatingActionButton fabLocationCountryAnimals = ViewBindings.findChildViewById(rootView, id);
      if (fabLocationCountryAnimals == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a FrameLayout.
      return new FragmentCountryAnimalsBinding((FrameLayout) rootView, countryAnimalsRecyclerView,
          fabJobCountryAnimals, fabLocationCountryAnimals);
    }
    // Reached only via one of the breaks, so id is the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
