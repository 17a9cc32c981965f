/*
 * Binds the fragment_kitchen_state layout: a FrameLayout root holding a RecyclerView,
 * stateKitchenRecyclerView, and a FloatingActionButton, fabLocationStateKitchen. inflate builds
 * the tree and passes it to bind, which resolves both views in that order and throws naming the
 * first absent ID.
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

public final class FragmentKitchenStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView stateKitchenRecyclerView;

  @NonNull
  public final FloatingActionButton fabLocationStateKitchen;

  /**
   * Called only by bind, once both lookups have returned non-null views.
   */
  private FragmentKitchenStateBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView stateKitchenRecyclerView, @NonNull FloatingActionButton fabLocationStateKitchen) {
    this.rootView = rootView;
    this.stateKitchenRecyclerView = stateKitchenRecyclerView;
    this.fabLocationStateKitchen = fabLocationStateKitchen;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKitchenStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKitchenStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_kitchen_state, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKitchenStateBinding bind(@NonNull View rootView) {
    int id;
    // The list is checked before the button. If both are absent, the message names
    // stateKitchenRecyclerView and the button's ID is never looked up.
    missingId: {
      id = R.id.stateKitchenRecyclerView;
      RecyclerView stateKitchenRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stateKitchenRecyclerView == null) {
        break missingId;
      }

      id = R.id.fabLocationStateKitchen;
      // The button type comes from the Material components library. A view with this ID that is
      // not a FloatingActionButton throws ClassCastException at this assignment.
      FloatingActionButton fabLocationStateKitchen = ViewBindings.findChildViewById(rootView, id);
      if (fabLocationStateKitchen == null) {
        break missingId;
      }

      return new FragmentKitchenStateBinding((FrameLayout) rootView, stateKitchenRecyclerView, fabLocationStateKitchen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
