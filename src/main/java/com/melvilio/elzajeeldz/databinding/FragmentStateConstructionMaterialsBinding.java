/*
 * Provides typed fields for the fragment_state_construction_materials layout: a root FrameLayout,
 * a floating action button and a RecyclerView. Creation flows through inflate then bind, or
 * through bind alone for a root inflated elsewhere. bind resolves the button and then the list,
 * reusing one id variable so the error path knows which lookup failed. The instance cannot change
 * after construction and holds nothing beyond these three view references.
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

public final class FragmentStateConstructionMaterialsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton fabLocationStateConstructionMaterials;

  @NonNull
  public final RecyclerView stateConstructionMaterialsRecyclerView;

  private FragmentStateConstructionMaterialsBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton fabLocationStateConstructionMaterials,
      @NonNull RecyclerView stateConstructionMaterialsRecyclerView) {
    this.rootView = rootView;
    this.fabLocationStateConstructionMaterials = fabLocationStateConstructionMaterials;
    this.stateConstructionMaterialsRecyclerView = stateConstructionMaterialsRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStateConstructionMaterialsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller is responsible for adding
    // getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStateConstructionMaterialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_state_construction_materials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStateConstructionMaterialsBinding bind(@NonNull View rootView) {
    // Leaving the block reports the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fabLocationStateConstructionMaterials;
      FloatingActionButton fabLocationStateConstructionMaterials =
          ViewBindings.findChildViewById(rootView, id);
      if (fabLocationStateConstructionMaterials == null) {
        break missingId;
      }

      // Example trace: a layout that has the button but lacks the list passes the first check,
      // sets id here, then breaks out. The exception then reads Missing required view with ID:
      // followed by the resource name for stateConstructionMaterialsRecyclerView.
      id = R.id.stateConstructionMaterialsRecyclerView;
      RecyclerView stateConstructionMaterialsRecyclerView =
          ViewBindings.findChildViewById(rootView, id);
      if (stateConstructionMaterialsRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a FrameLayout; a different root type throws
      // ClassCastException instead of the missing-view error.
      return new FragmentStateConstructionMaterialsBinding((FrameLayout) rootView,
          fabLocationStateConstructionMaterials, stateConstructionMaterialsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
