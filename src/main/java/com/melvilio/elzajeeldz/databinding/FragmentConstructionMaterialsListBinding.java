/*
 * Binds the fragment_construction_materials_list layout: a FrameLayout root holding two
 * FloatingActionButtons and a RecyclerView. Both inflate overloads inflate the layout and hand the
 * result to bind. bind resolves the add-favorite button, the favorite button and the list in that
 * order. It stops at the first one missing, and otherwise returns a binding whose fields are all
 * non-null.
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

public final class FragmentConstructionMaterialsListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton fabAddFavoriteConstructionMaterials;

  @NonNull
  public final FloatingActionButton fabFavoriteConstructionMaterials;

  @NonNull
  public final RecyclerView recyclerConstructionMaterialsList;

  private FragmentConstructionMaterialsListBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton fabAddFavoriteConstructionMaterials,
      @NonNull FloatingActionButton fabFavoriteConstructionMaterials,
      @NonNull RecyclerView recyclerConstructionMaterialsList) {
    this.rootView = rootView;
    this.fabAddFavoriteConstructionMaterials = fabAddFavoriteConstructionMaterials;
    this.fabFavoriteConstructionMaterials = fabFavoriteConstructionMaterials;
    this.recyclerConstructionMaterialsList = recyclerConstructionMaterialsList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConstructionMaterialsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConstructionMaterialsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only determines layout parameters, and the addView
    // call below performs attachment when asked and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_construction_materials_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConstructionMaterialsListBinding bind(@NonNull View rootView) {
    int id;
    // With both buttons absent, the break happens here and only
    // fabAddFavoriteConstructionMaterials is reported, since later lookups are skipped.
    missingId: {
      id = R.id.fabAddFavoriteConstructionMaterials;
      FloatingActionButton fabAddFavoriteConstructionMaterials = ViewBindings.findChildViewById(rootView, id);
      if (fabAddFavoriteConstructionMaterials == null) {
        break missingId;
      }

      // Both buttons are FloatingActionButtons, so the distinct ids are the only thing keeping
      // each field bound to the right view.
      id = R.id.fabFavoriteConstructionMaterials;
      FloatingActionButton fabFavoriteConstructionMaterials = ViewBindings.findChildViewById(rootView, id);
      if (fabFavoriteConstructionMaterials == null) {
        break missingId;
      }

      id = R.id.recyclerConstructionMaterialsList;
      RecyclerView recyclerConstructionMaterialsList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerConstructionMaterialsList == null) {
        break missingId;
      }

      // All three views exist; the FrameLayout cast throws ClassCastException for a root of
      // another type.
      return new FragmentConstructionMaterialsListBinding((FrameLayout) rootView,
          fabAddFavoriteConstructionMaterials, fabFavoriteConstructionMaterials,
          recyclerConstructionMaterialsList);
    }
    // getResourceName gives package:type/name, for example
    // com.melvilio.elzajeeldz:id/recyclerConstructionMaterialsList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
