/*
 * Binds fragment_add_nurseries to a FrameLayout root, a RecyclerView and a FloatingActionButton.
 * inflate produces the detached tree, optionally attaches it, and calls bind; bind checks both
 * children by id and returns a binding only when both are present, otherwise throwing with the
 * absent id's name.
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

public final class FragmentAddNurseriesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView addNurseriesRecyclerView;

  @NonNull
  public final FloatingActionButton fcbMyListAddNurseries;

  private FragmentAddNurseriesBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView addNurseriesRecyclerView,
      @NonNull FloatingActionButton fcbMyListAddNurseries) {
    this.rootView = rootView;
    this.addNurseriesRecyclerView = addNurseriesRecyclerView;
    this.fcbMyListAddNurseries = fcbMyListAddNurseries;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddNurseriesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and its XML layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddNurseriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_nurseries, parent, false);
    // Attaching is a separate step after inflation; attachToParent true with a null parent fails
    // on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddNurseriesBinding bind(@NonNull View rootView) {
    int id;
    // The RecyclerView is checked before the FAB: if only fcbMyListAddNurseries is missing, the
    // first lookup passes, id becomes R.id.fcbMyListAddNurseries, and the break reports it.
    missingId: {
      id = R.id.addNurseriesRecyclerView;
      RecyclerView addNurseriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addNurseriesRecyclerView == null) {
        break missingId;
      }

      id = R.id.fcbMyListAddNurseries;
      FloatingActionButton fcbMyListAddNurseries = ViewBindings.findChildViewById(rootView, id);
      if (fcbMyListAddNurseries == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; any other type throws ClassCastException.
      return new FragmentAddNurseriesBinding((FrameLayout) rootView, addNurseriesRecyclerView,
          fcbMyListAddNurseries);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
