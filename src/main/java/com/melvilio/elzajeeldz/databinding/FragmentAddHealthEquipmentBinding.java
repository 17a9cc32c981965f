/*
 * Wraps the fragment_add_health_equipment layout, exposing a RecyclerView and a
 * FloatingActionButton as final fields next to the FrameLayout root. inflate inflates the layout
 * unattached and calls bind. bind looks up the RecyclerView first and the button second, building
 * the holder only when both exist. The first missing view ends the search and is reported through
 * a NullPointerException with its resource name.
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

public final class FragmentAddHealthEquipmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView addHealthEquipmentRecyclerView;

  @NonNull
  public final FloatingActionButton fabAddHealthEquipment;

  private FragmentAddHealthEquipmentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView addHealthEquipmentRecyclerView,
      @NonNull FloatingActionButton fabAddHealthEquipment) {
    this.rootView = rootView;
    this.addHealthEquipmentRecyclerView = addHealthEquipmentRecyclerView;
    this.fabAddHealthEquipment = fabAddHealthEquipment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddHealthEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddHealthEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to LayoutInflater, so the returned view is the layout root that
    // bind expects; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_add_health_equipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddHealthEquipmentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.addHealthEquipmentRecyclerView;
      RecyclerView addHealthEquipmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addHealthEquipmentRecyclerView == null) {
        break missingId;
      }

      // id is reassigned before this lookup, so if the button is missing the error names the
      // button, not the RecyclerView.
      id = R.id.fabAddHealthEquipment;
      FloatingActionButton fabAddHealthEquipment = ViewBindings.findChildViewById(rootView, id);
      if (fabAddHealthEquipment == null) {
        break missingId;
      }

      // A root other than FrameLayout throws ClassCastException at this cast.
      return new FragmentAddHealthEquipmentBinding((FrameLayout) rootView,
          addHealthEquipmentRecyclerView, fabAddHealthEquipment);
    }
    // For example, a missing button puts "com.melvilio.elzajeeldz:id/fabAddHealthEquipment" in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
