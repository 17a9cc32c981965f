/*
 * Binds the fragment_state_construction_materials_list layout, which holds one required
 * RecyclerView, stateConstructionMaterialsListRecycler, inside a FrameLayout root. inflate builds
 * the tree and forwards it to bind. bind finds the list, then builds the binding through the
 * private constructor, the only way an instance is made.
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

public final class FragmentStateConstructionMaterialsListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView stateConstructionMaterialsListRecycler;

  private FragmentStateConstructionMaterialsListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView stateConstructionMaterialsListRecycler) {
    this.rootView = rootView;
    this.stateConstructionMaterialsListRecycler = stateConstructionMaterialsListRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStateConstructionMaterialsListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStateConstructionMaterialsListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. Attaching happens below,
    // guarded by attachToParent, so a caller passing true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.fragment_state_construction_materials_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStateConstructionMaterialsListBinding bind(@NonNull View rootView) {
    // Leaving the block reports the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.stateConstructionMaterialsListRecycler;
      RecyclerView stateConstructionMaterialsListRecycler =
          ViewBindings.findChildViewById(rootView, id);
      // A null result means the layout has no descendant with this ID; breaking out jumps past the
      // return to the exception that names it.
      if (stateConstructionMaterialsListRecycler == null) {
        break missingId;
      }

      return new FragmentStateConstructionMaterialsListBinding((FrameLayout) rootView,
          stateConstructionMaterialsListRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
