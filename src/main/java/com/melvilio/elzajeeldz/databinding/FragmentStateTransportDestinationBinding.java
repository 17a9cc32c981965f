/*
 * Provides typed access to the fragment_state_transport_destination layout's button and
 * RecyclerView, with the root FrameLayout returned by getRoot. Views are resolved once in bind,
 * either after inflate creates the tree or for a root created elsewhere. They are stored in final
 * fields, so later reads need no lookups. bind checks the button before the list and fails with a
 * NullPointerException naming the first missing required view.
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

public final class FragmentStateTransportDestinationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton fabLocationStateDestination;

  @NonNull
  public final RecyclerView stateTransportDestinationRecyclerView;

  private FragmentStateTransportDestinationBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton fabLocationStateDestination,
      @NonNull RecyclerView stateTransportDestinationRecyclerView) {
    this.rootView = rootView;
    this.fabLocationStateDestination = fabLocationStateDestination;
    this.stateTransportDestinationRecyclerView = stateTransportDestinationRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStateTransportDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without layout parameters from a container and
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStateTransportDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_state_transport_destination, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; adding the view here uses the layout parameters already
      // generated during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStateTransportDestinationBinding bind(@NonNull View rootView) {
    // Leaving the block reports the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fabLocationStateDestination;
      FloatingActionButton fabLocationStateDestination =
          ViewBindings.findChildViewById(rootView, id);
      if (fabLocationStateDestination == null) {
        break missingId;
      }

      // Worked case: with the button present and the list absent, id holds this ID when the check
      // below breaks out. The message then carries the resource name of
      // stateTransportDestinationRecyclerView.
      id = R.id.stateTransportDestinationRecyclerView;
      RecyclerView stateTransportDestinationRecyclerView =
          ViewBindings.findChildViewById(rootView, id);
      if (stateTransportDestinationRecyclerView == null) {
        break missingId;
      }

      return new FragmentStateTransportDestinationBinding((FrameLayout) rootView,
          fabLocationStateDestination, stateTransportDestinationRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
