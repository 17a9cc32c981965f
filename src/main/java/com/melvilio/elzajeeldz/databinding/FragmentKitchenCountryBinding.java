/*
 * Binds the country kitchen layout: a FrameLayout root with a RecyclerView and a
 * FloatingActionButton. inflate reads R.layout.fragment_kitchen_country, optionally attaches the
 * result to a parent, and passes it to bind. bind resolves the two children one after another and
 * throws on the first one it cannot find, so an instance exists only with both in place.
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

public final class FragmentKitchenCountryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView countryKitchenRecyclerView;

  @NonNull
  public final FloatingActionButton fabLocationCountryKitchen;

  private FragmentKitchenCountryBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView countryKitchenRecyclerView, @NonNull FloatingActionButton fabLocationCountryKitchen) {
    this.rootView = rootView;
    this.countryKitchenRecyclerView = countryKitchenRecyclerView;
    this.fabLocationCountryKitchen = fabLocationCountryKitchen;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKitchenCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKitchenCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_kitchen_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKitchenCountryBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block jumps to the throw. id holds whichever lookup was running at that
    // moment.
    missingId: {
      id = R.id.countryKitchenRecyclerView;
      RecyclerView countryKitchenRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (countryKitchenRecyclerView == null) {
        break missingId;
      }

      // Reassigning id before this second search is what makes the error name
      // fabLocationCountryKitchen. If the recycler was found but the button is missing, the
      // message ends in id/fabLocationCountryKitchen.
      id = R.id.fabLocationCountryKitchen;
      FloatingActionButton fabLocationCountryKitchen = ViewBindings.findChildViewById(rootView, id);
      if (fabLocationCountryKitchen == null) {
        break missingId;
      }

      return new FragmentKitchenCountryBinding((FrameLayout) rootView, countryKitchenRecyclerView, fabLocationCountryKitchen);
    }
    // Runs only after a break. id is always assigned by then, since the first statement in the
    // block sets it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
