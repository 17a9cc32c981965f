/*
 * Holds the fragment_add_constructions_materials_type layout's root and its RecyclerView. inflate
 * inflates the layout detached and hands the root to bind. bind resolves the RecyclerView by id
 * and calls the private constructor only when it is found. A failed lookup jumps out of the
 * labeled block to a NullPointerException whose message includes the resource name of that id.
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

public final class FragmentAddConstructionsMaterialsTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerAddConstructionsMaterialsType;

  private FragmentAddConstructionsMaterialsTypeBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerAddConstructionsMaterialsType) {
    this.rootView = rootView;
    this.recyclerAddConstructionsMaterialsType = recyclerAddConstructionsMaterialsType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddConstructionsMaterialsTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddConstructionsMaterialsTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to LayoutInflater, which keeps the return value the layout
    // root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_add_constructions_materials_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddConstructionsMaterialsTypeBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.recyclerAddConstructionsMaterialsType;
      RecyclerView recyclerAddConstructionsMaterialsType = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAddConstructionsMaterialsType == null) {
        break missingId;
      }

      // ClassCastException here if the layout root is not a FrameLayout.
      return new FragmentAddConstructionsMaterialsTypeBinding((FrameLayout) rootView,
          recyclerAddConstructionsMaterialsType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
