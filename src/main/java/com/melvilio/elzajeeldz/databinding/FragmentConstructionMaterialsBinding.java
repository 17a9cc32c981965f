/*
 * Binds the fragment_construction_materials layout: a FrameLayout root, two FloatingActionButtons
 * and a RecyclerView, all held in final fields. Inflation in either overload ends in bind. bind
 * resolves the add button, the settings button and the list in that order. It returns a binding
 * only when every one is found, and otherwise throws with the first missing id.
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

public final class FragmentConstructionMaterialsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton fabConstructionMaterialsAdd;

  @NonNull
  public final FloatingActionButton fabConstructionMaterialsSettings;

  @NonNull
  public final RecyclerView recyclerViewConstructionMaterials;

  private FragmentConstructionMaterialsBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton fabConstructionMaterialsAdd,
      @NonNull FloatingActionButton fabConstructionMaterialsSettings,
      @NonNull RecyclerView recyclerViewConstructionMaterials) {
    this.rootView = rootView;
    this.fabConstructionMaterialsAdd = fabConstructionMaterialsAdd;
    this.fabConstructionMaterialsSettings = fabConstructionMaterialsSettings;
    this.recyclerViewConstructionMaterials = recyclerViewConstructionMaterials;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConstructionMaterialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConstructionMaterialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only shapes layout parameters; addView below
    // handles attachment and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_construction_materials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConstructionMaterialsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, after a break, it names exactly the view that
    // failed.
    missingId: {
      id = R.id.fabConstructionMaterialsAdd;
      FloatingActionButton fabConstructionMaterialsAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabConstructionMaterialsAdd == null) {
        break missingId;
      }

      // The two buttons share a type, so only their distinct ids keep them apart; swapping the ids
      // would swap the fields silently.
      id = R.id.fabConstructionMaterialsSettings;
      FloatingActionButton fabConstructionMaterialsSettings = ViewBindings.findChildViewById(rootView, id);
      if (fabConstructionMaterialsSettings == null) {
        break missingId;
      }

      id = R.id.recyclerViewConstructionMaterials;
      RecyclerView recyclerViewConstructionMaterials = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewConstructionMaterials == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the FrameLayout cast throws
      // ClassCastException for any other root.
      return new FragmentConstructionMaterialsBinding((FrameLayout) rootView,
          fabConstructionMaterialsAdd, fabConstructionMaterialsSettings,
          recyclerViewConstructionMaterials);
    }
    // For a missing list, the message ends with
    // com.melvilio.elzajeeldz:id/recyclerViewConstructionMaterials.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
