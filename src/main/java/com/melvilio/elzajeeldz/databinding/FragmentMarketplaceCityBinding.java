/*
 * Gives typed access to the fragment_marketplace_city layout: a FrameLayout root, a RecyclerView
 * and a FloatingActionButton. Both inflate overloads build the view tree and pass its root to
 * bind. bind finds each required child by ID and builds the holder only after both are found, and
 * it also works on a tree inflated elsewhere. The fields are final, so a binding keeps the views
 * found at bind time.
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

public final class FragmentMarketplaceCityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView cityMarketplaceRecyclerView;

  @NonNull
  public final FloatingActionButton fabLocationCityMarketplace;

  private FragmentMarketplaceCityBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView cityMarketplaceRecyclerView, @NonNull FloatingActionButton fabLocationCityMarketplace) {
    this.rootView = rootView;
    this.cityMarketplaceRecyclerView = cityMarketplaceRecyclerView;
    this.fabLocationCityMarketplace = fabLocationCityMarketplace;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketplaceCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketplaceCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The literal false stops the inflater from attaching the root, while a non-null parent still
    // supplies layout params. Attaching is done below so that the layout root itself, not the
    // parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_marketplace_city, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketplaceCityBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it holding the first view not found.
    // For example, with the recycler present but no button, the error names
    // fabLocationCityMarketplace.
    missingId: {
      id = R.id.cityMarketplaceRecyclerView;
      RecyclerView cityMarketplaceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cityMarketplaceRecyclerView == null) {
        break missingId;
      }

      id = R.id.fabLocationCityMarketplace;
      FloatingActionButton fabLocationCityMarketplace = ViewBindings.findChildViewById(rootView, id);
      if (fabLocationCityMarketplace == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new FragmentMarketplaceCityBinding((FrameLayout) rootView, cityMarketplaceRecyclerView, fabLocationCityMarketplace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
