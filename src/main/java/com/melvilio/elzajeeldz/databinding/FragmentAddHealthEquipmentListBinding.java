/*
 * Wraps the fragment_add_health_equipment_list layout, a FrameLayout root holding one
 * RecyclerView, in a typed object so callers reach the list without their own view lookups. Both
 * inflate overloads end in bind, which looks up the recycler by id and throws a
 * NullPointerException naming the id if it is absent.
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

import com.melvilio.elzajeeldz.R;

public final class FragmentAddHealthEquipmentListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView addHealthEquipmentListRecycler;

  private FragmentAddHealthEquipmentListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView addHealthEquipmentListRecycler) {
    this.rootView = rootView;
    this.addHealthEquipmentListRecycler = addHealthEquipmentListRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddHealthEquipmentListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddHealthEquipmentListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so attaching happens separately below, while a non-null parent still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_add_health_equipment_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddHealthEquipmentListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.addHealthEquipmentListRecycler;
      RecyclerView addHealthEquipmentListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (addHealthEquipmentListRecycler == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout, and any other root type throws
      // ClassCastException here.
      return new FragmentAddHealthEquipmentListBinding((FrameLayout) rootView,
          addHealthEquipmentListRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
