/*
 * Gives typed access to the floating action button and the RecyclerView in the
 * fragment_state_animals layout. The inflate overloads build the layout and pass its root to bind.
 * bind looks up both views in a fixed order and builds the binding only when both exist. The root
 * is kept as a FrameLayout and returned by getRoot for the host to display.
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

public final class FragmentStateAnimalsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton fabLocationStateAnimals;

  @NonNull
  public final RecyclerView stateAnimalsRecyclerView;

  private FragmentStateAnimalsBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton fabLocationStateAnimals,
      @NonNull RecyclerView stateAnimalsRecyclerView) {
    this.rootView = rootView;
    this.fabLocationStateAnimals = fabLocationStateAnimals;
    this.stateAnimalsRecyclerView = stateAnimalsRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStateAnimalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStateAnimalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_state_animals, parent, false);
    // parent must be non-null whenever attachToParent is true; the one-argument overload passes
    // false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStateAnimalsBinding bind(@NonNull View rootView) {
    // Leaving the block reports the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fabLocationStateAnimals;
      FloatingActionButton fabLocationStateAnimals = ViewBindings.findChildViewById(rootView, id);
      if (fabLocationStateAnimals == null) {
        break missingId;
      }

      // The button is checked first, so if both views are missing the error names
      // fabLocationStateAnimals. If only the list is missing, id has been overwritten with this
      // value and the message names the RecyclerView.
      id = R.id.stateAnimalsRecyclerView;
      RecyclerView stateAnimalsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stateAnimalsRecyclerView == null) {
        break missingId;
      }

      return new FragmentStateAnimalsBinding((FrameLayout) rootView, fabLocationStateAnimals,
          stateAnimalsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
