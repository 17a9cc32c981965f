/*
 * Binds the fragment_health_state layout: a FrameLayout root, a floating action button and a
 * RecyclerView. inflate creates the tree and passes its root to bind. bind searches for the button
 * first and the recycler second, and stops at the first one absent. It throws a
 * NullPointerException naming that id, or returns a binding with both views set.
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

public final class FragmentHealthStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found first in bind, so if both views are missing, this one's id is the one reported.
   */
  @NonNull
  public final FloatingActionButton fabLocationHealthState;

  /**
   * Checked only after the button has been found. Its absence is reported only when the button
   * exists.
   */
  @NonNull
  public final RecyclerView stateHealthRecyclerView;

  private FragmentHealthStateBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton fabLocationHealthState,
      @NonNull RecyclerView stateHealthRecyclerView) {
    this.rootView = rootView;
    this.fabLocationHealthState = fabLocationHealthState;
    this.stateHealthRecyclerView = stateHealthRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root. When attachToParent is true, the
    // following addView needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_health_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthStateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    // The shared id variable carries the most recent search out of the block, which is why it is
    // reassigned before each lookup.
    missingId: {
      id = R.id.fabLocationHealthState;
      FloatingActionButton fabLocationHealthState = ViewBindings.findChildViewById(rootView, id);
      if (fabLocationHealthState == null) {
        break missingId;
      }

      // Example: with the button present and the recycler absent, id becomes
      // R.id.stateHealthRecyclerView, the search yields null, and the break reports that id.
      id = R.id.stateHealthRecyclerView;
      RecyclerView stateHealthRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stateHealthRecyclerView == null) {
        break missingId;
      }

      // Reached only when both searches succeed. The root must also be a FrameLayout, or the cast
      // throws ClassCastException.
      return new FragmentHealthStateBinding((FrameLayout) rootView, fabLocationHealthState,
          stateHealthRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only after a break. The message ends with the full resource name of whichever of the
    // two views was not found first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
