/*
 * Wraps fragment_nurseries_state, a ConstraintLayout root containing a FloatingActionButton and a
 * RecyclerView. inflate creates the tree and hands it to bind, which resolves both views by id in
 * a fixed order. The holder is built only when both exist; the first missing one aborts with a
 * NullPointerException naming it.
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

public final class FragmentNurseriesStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabLocationStateNurseries;

  @NonNull
  public final RecyclerView stateNurseriesRecyclerView;

  private FragmentNurseriesStateBinding(@NonNull ConstraintLayout rootView, @NonNull FloatingActionButton fabLocationStateNurseries, @NonNull RecyclerView stateNurseriesRecyclerView) {
    this.rootView = rootView;
    this.fabLocationStateNurseries = fabLocationStateNurseries;
    this.stateNurseriesRecyclerView = stateNurseriesRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNurseriesStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNurseriesStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done separately so root stays the
    // layout's own top view.
    View root = inflater.inflate(R.layout.fragment_nurseries_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNurseriesStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fabLocationStateNurseries;
      FloatingActionButton fabLocationStateNurseries = ViewBindings.findChildViewById(rootView, id);
      if (fabLocationStateNurseries == null) {
        break missingId;
      }

      // id is reassigned before each lookup so the shared throw reports the right view. If the
      // button is found but the list is missing, id equals R.id.stateNurseriesRecyclerView when
      // the break reaches the throw, and the message names the list.
      id = R.id.stateNurseriesRecyclerView;
      RecyclerView stateNurseriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stateNurseriesRecyclerView == null) {
        break missingId;
      }

      return new FragmentNurseriesStateBinding((ConstraintLayout) rootView, fabLocationStateNurseries, stateNurseriesRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
