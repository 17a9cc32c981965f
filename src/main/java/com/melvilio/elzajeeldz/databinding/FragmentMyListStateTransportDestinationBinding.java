/*
 * Inflates fragment_my_list_state_transport_destination and binds its ConstraintLayout root to a
 * FloatingActionButton and a RecyclerView found under it. Either inflate overload hands the root
 * to bind, which looks up the button first and the list second and stops at the first one that is
 * absent. The private constructor runs only when both are found, so each instance holds three
 * non-null views and no other state.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melvilio.elzajeeldz.R;

public final class FragmentMyListStateTransportDestinationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabLocationMyListStateDestination;

  @NonNull
  public final RecyclerView stateMyListTransportDestinationRecyclerView;

  private FragmentMyListStateTransportDestinationBinding(@NonNull ConstraintLayout rootView, @NonNull FloatingActionButton fabLocationMyListStateDestination, @NonNull RecyclerView stateMyListTransportDestinationRecyclerView) {
    this.rootView = rootView;
    this.fabLocationMyListStateDestination = fabLocationMyListStateDestination;
    this.stateMyListTransportDestinationRecyclerView = stateMyListTransportDestinationRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyListStateTransportDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyListStateTransportDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_list_state_transport_destination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyListStateTransportDestinationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id is overwritten before each one. If both views were absent,
    // the error names only the button, fabLocationMyListStateDestination, because the block exits
    // at that first check.
    missingId: {
      id = R.id.fabLocationMyListStateDestination;
      FloatingActionButton fabLocationMyListStateDestination = ViewBindings.findChildViewById(rootView, id);
      if (fabLocationMyListStateDestination == null) {
        break missingId;
      }

      id = R.id.stateMyListTransportDestinationRecyclerView;
      RecyclerView stateMyListTransportDestinationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stateMyListTransportDestinationRecyclerView == null) {
        break missingId;
      }

      // The views reach the constructor in the same order as its parameters: root, button, then
      // list.
      return new FragmentMyListStateTransportDestinationBinding((ConstraintLayout) rootView, fabLocationMyListStateDestination, stateMyListTransportDestinationRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
