/*
 * Gives typed access to the fragment_parameters_add layout: a ConstraintLayout root with a
 * RecyclerView named parametersRecycler and a ProgressBar. bind looks up both children in order
 * and returns a binding only if both exist. Each inflate method creates the tree and ends in bind,
 * so the same checks apply on every path.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class FragmentParametersAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView parametersRecycler;

  @NonNull
  public final ProgressBar progressParametersAdd;

  private FragmentParametersAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView parametersRecycler, @NonNull ProgressBar progressParametersAdd) {
    this.rootView = rootView;
    this.parametersRecycler = parametersRecycler;
    this.progressParametersAdd = progressParametersAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParametersAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParametersAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind needs. If
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_parameters_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParametersAddBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Lookups run the recycler first and then the progress bar, so with both missing only
    // parametersRecycler is named.
    missingId: {
      id = R.id.parametersRecycler;
      RecyclerView parametersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (parametersRecycler == null) {
        break missingId;
      }

      id = R.id.progressParametersAdd;
      ProgressBar progressParametersAdd = ViewBindings.findChildViewById(rootView, id);
      if (progressParametersAdd == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentParametersAddBinding((ConstraintLayout) rootView, parametersRecycler,
          progressParametersAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
