/*
 * Binds the fragment_services_state layout, a FrameLayout root with a FloatingActionButton and a
 * RecyclerView. bind looks the two up in order, the button first, and builds the binding only when
 * both exist; otherwise it throws an exception naming the first id not found. Both inflate
 * variants end in bind.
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

public final class FragmentServicesStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton fabLocationServicesState;

  @NonNull
  public final RecyclerView stateServicesRecyclerView;

  /**
   * Private: only bind calls it, after both views have been checked, so neither field can be null.
   */
  private FragmentServicesStateBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton fabLocationServicesState,
      @NonNull RecyclerView stateServicesRecyclerView) {
    this.rootView = rootView;
    this.fabLocationServicesState = fabLocationServicesState;
    this.stateServicesRecyclerView = stateServicesRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServicesStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicesStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_services_state, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because it is
    // dereferenced on the next line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicesStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fabLocationServicesState;
      FloatingActionButton fabLocationServicesState = ViewBindings.findChildViewById(rootView, id);
      if (fabLocationServicesState == null) {
        break missingId;
      }

      id = R.id.stateServicesRecyclerView;
      // Checked only after the button was found; if both views are missing, the exception names
      // fabLocationServicesState, not this id.
      RecyclerView stateServicesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stateServicesRecyclerView == null) {
        break missingId;
      }

      return new FragmentServicesStateBinding((FrameLayout) rootView, fabLocationServicesState,
          stateServicesRecyclerView);
    }
    // getResourceName maps the failed id back to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
