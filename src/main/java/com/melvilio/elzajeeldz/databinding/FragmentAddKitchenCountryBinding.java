/*
 * Binds the layout fragment_add_kitchen_country to a typed object holding its RecyclerView, its
 * FloatingActionButton and its FrameLayout root. Both inflate overloads end in bind, which checks
 * the recycler and then the button, throwing on the first one missing, so a returned instance has
 * every field non-null.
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

public final class FragmentAddKitchenCountryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView countryAddKitchenRecyclerView;

  @NonNull
  public final FloatingActionButton fabLocationAddCountryKitchen;

  private FragmentAddKitchenCountryBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView countryAddKitchenRecyclerView,
      @NonNull FloatingActionButton fabLocationAddCountryKitchen) {
    this.rootView = rootView;
    this.countryAddKitchenRecyclerView = countryAddKitchenRecyclerView;
    this.fabLocationAddCountryKitchen = fabLocationAddCountryKitchen;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddKitchenCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddKitchenCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching below keeps the bound root equal to the inflated layout rather
    // than the parent, which only lends layout params.
    View root = inflater.inflate(R.layout.fragment_add_kitchen_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddKitchenCountryBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // The recycler comes first, so if both views are missing the message names
      // countryAddKitchenRecyclerView.
      id = R.id.countryAddKitchenRecyclerView;
      RecyclerView countryAddKitchenRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (countryAddKitchenRecyclerView == null) {
        break missingId;
      }

      // A break from this lookup leaves id set to fabLocationAddCountryKitchen, since the recycler
      // was already found.
      id = R.id.fabLocationAddCountryKitchen;
      FloatingActionButton fabLocationAddCountryKitchen = ViewBindings.findChildViewById(rootView, id);
      if (fabLocationAddCountryKitchen == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other view type throws ClassCastException at this
      // cast.
      return new FragmentAddKitchenCountryBinding((FrameLayout) rootView,
          countryAddKitchenRecyclerView, fabLocationAddCountryKitchen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
