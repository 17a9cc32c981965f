/*
 * Binds the fragment_state layout to typed fields for its location button and its RecyclerView.
 * Callers either inflate the layout through one of the two inflate overloads or pass an existing
 * root to bind. Both paths end in bind, which resolves each required child by ID and fails fast
 * with the resource name of the first one that is absent.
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

public final class FragmentStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton fabLocationState;

  @NonNull
  public final RecyclerView stateRecyclerView;

  private FragmentStateBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton fabLocationState, @NonNull RecyclerView stateRecyclerView) {
    this.rootView = rootView;
    this.fabLocationState = fabLocationState;
    this.stateRecyclerView = stateRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_state, parent, false);
    if (attachToParent) {
      // Attaching after inflation, rather than asking the inflater to attach, keeps root pointing
      // at the inflated FrameLayout instead of the parent, which bind needs for its cast.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStateBinding bind(@NonNull View rootView) {
    // Leaving the block reports the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fabLocationState;
      FloatingActionButton fabLocationState = ViewBindings.findChildViewById(rootView, id);
      if (fabLocationState == null) {
        break missingId;
      }

      id = R.id.stateRecyclerView;
      RecyclerView stateRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stateRecyclerView == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null, which keeps the @NonNull fields
      // truthful; the root must be a FrameLayout or the cast throws.
      return new FragmentStateBinding((FrameLayout) rootView, fabLocationState, stateRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
