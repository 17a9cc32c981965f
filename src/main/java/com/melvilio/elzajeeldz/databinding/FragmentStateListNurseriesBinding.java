/*
 * Holds references into the fragment_state_list_nurseries layout: its root FrameLayout, a floating
 * action button and a RecyclerView. Both inflate overloads end in bind, which checks the button
 * before the list and returns a binding only if both are found. The lookup order decides which ID
 * appears in the error when more than one view is missing. getRoot hands back the root that the
 * caller adds to the screen.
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

public final class FragmentStateListNurseriesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton fabLocationListStateNurseries;

  @NonNull
  public final RecyclerView stateListNurseriesRecyclerView;

  private FragmentStateListNurseriesBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton fabLocationListStateNurseries,
      @NonNull RecyclerView stateListNurseriesRecyclerView) {
    this.rootView = rootView;
    this.fabLocationListStateNurseries = fabLocationListStateNurseries;
    this.stateListNurseriesRecyclerView = stateListNurseriesRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStateListNurseriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStateListNurseriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachment off keeps the returned view as the inflated root while
    // still letting parent generate its layout parameters.
    View root = inflater.inflate(R.layout.fragment_state_list_nurseries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStateListNurseriesBinding bind(@NonNull View rootView) {
    // Leaving the block reports the ID of the first required view that is missing.
    int id;
    missingId: {
      // If this button is absent the list is never looked up, so the exception names only this ID
      // even when both views are missing.
      id = R.id.fabLocationListStateNurseries;
      FloatingActionButton fabLocationListStateNurseries =
          ViewBindings.findChildViewById(rootView, id);
      if (fabLocationListStateNurseries == null) {
        break missingId;
      }

      id = R.id.stateListNurseriesRecyclerView;
      RecyclerView stateListNurseriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stateListNurseriesRecyclerView == null) {
        break missingId;
      }

      return new FragmentStateListNurseriesBinding((FrameLayout) rootView,
          fabLocationListStateNurseries, stateListNurseriesRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
