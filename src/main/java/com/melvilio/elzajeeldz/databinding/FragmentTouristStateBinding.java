/*
 * Gives typed access to the fragment_tourist_state layout, a FrameLayout root containing a
 * FloatingActionButton and a RecyclerView. inflate builds the views and passes the root to bind.
 * bind looks up the button and then the list by ID and returns a binding holding both. If either
 * lookup fails, bind throws a NullPointerException naming the first absent ID.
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

public final class FragmentTouristStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like stateTouristRecyclerView, it is assigned only after a non-null lookup in bind, so neither
   * field is ever null.
   */
  @NonNull
  public final FloatingActionButton fabLocationTouristState;

  @NonNull
  public final RecyclerView stateTouristRecyclerView;

  private FragmentTouristStateBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton fabLocationTouristState,
      @NonNull RecyclerView stateTouristRecyclerView) {
    this.rootView = rootView;
    this.fabLocationTouristState = fabLocationTouristState;
    this.stateTouristRecyclerView = stateTouristRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTouristStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTouristStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false here so that the caller's flag alone decides the addView below; a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tourist_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTouristStateBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // The button is checked first; if it is missing, the list is never searched and the message
      // names fabLocationTouristState. If only the list is missing, id has moved on to
      // R.id.stateTouristRecyclerView.
      id = R.id.fabLocationTouristState;
      FloatingActionButton fabLocationTouristState = ViewBindings.findChildViewById(rootView, id);
      if (fabLocationTouristState == null) {
        break missingId;
      }

      id = R.id.stateTouristRecyclerView;
      RecyclerView stateTouristRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stateTouristRecyclerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after both lookups
      // succeed.
      return new FragmentTouristStateBinding((FrameLayout) rootView, fabLocationTouristState,
          stateTouristRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
