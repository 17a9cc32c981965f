/*
 * Gives typed access to the views of the fragment_add_constructions_materials_characteristics
 * layout: one RecyclerView under a FrameLayout root. inflate creates the root without letting
 * LayoutInflater attach it and passes it to bind. bind checks that the RecyclerView exists, then
 * wraps both views. A missing RecyclerView makes bind throw a NullPointerException with the id's
 * resource name.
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

public final class FragmentAddConstructionsMaterialsCharacteristicsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerAddConstructionsMaterialsChara;

  private FragmentAddConstructionsMaterialsCharacteristicsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerAddConstructionsMaterialsChara) {
    this.rootView = rootView;
    this.recyclerAddConstructionsMaterialsChara = recyclerAddConstructionsMaterialsChara;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddConstructionsMaterialsCharacteristicsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the caller receives a standalone root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddConstructionsMaterialsCharacteristicsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_constructions_materials_characteristics, parent, false);
    // Added to the parent only after inflating, because inflating with attach true would return
    // the parent; a null parent with this flag set throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddConstructionsMaterialsCharacteristicsBinding bind(
      @NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.recyclerAddConstructionsMaterialsChara;
      RecyclerView recyclerAddConstructionsMaterialsChara = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAddConstructionsMaterialsChara == null) {
        // Leaves the labeled block, bypassing construction, so id still holds
        // recyclerAddConstructionsMaterialsChara for the error below.
        break missingId;
      }

      return new FragmentAddConstructionsMaterialsCharacteristicsBinding((FrameLayout) rootView,
          recyclerAddConstructionsMaterialsChara);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
