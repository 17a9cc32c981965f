/*
 * Binds R.layout.fragment_equipment_health_favorite, whose FrameLayout root must contain one
 * RecyclerView with id equipmentHealthFavoriteRecycler. inflate builds the view tree and calls
 * bind, which finds that list and passes it with the root to the private constructor. If the list
 * is absent, bind throws instead of returning, so an existing instance always has both views.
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

public final class FragmentEquipmentHealthFavoriteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Public and final, and bind guarantees it is non-null. Callers reach the list only through this
   * field.
   */
  @NonNull
  public final RecyclerView equipmentHealthFavoriteRecycler;

  private FragmentEquipmentHealthFavoriteBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView equipmentHealthFavoriteRecycler) {
    this.rootView = rootView;
    this.equipmentHealthFavoriteRecycler = equipmentHealthFavoriteRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEquipmentHealthFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attaching, which leaves the caller to place getRoot() in
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEquipmentHealthFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new root rather than parent. Attaching happens separately,
    // and only with a non-null parent.
    View root = inflater.inflate(R.layout.fragment_equipment_health_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEquipmentHealthFavoriteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.equipmentHealthFavoriteRecycler;
      RecyclerView equipmentHealthFavoriteRecycler = ViewBindings.findChildViewById(rootView, id);
      // With a single lookup, id can only hold R.id.equipmentHealthFavoriteRecycler when the block
      // is left.
      if (equipmentHealthFavoriteRecycler == null) {
        break missingId;
      }

      // Reached only when the list was found. The cast requires the root to be a FrameLayout, else
      // ClassCastException.
      return new FragmentEquipmentHealthFavoriteBinding((FrameLayout) rootView,
          equipmentHealthFavoriteRecycler);
    }
    // Message example: "Missing required view with ID:
    // com.melvilio.elzajeeldz:id/equipmentHealthFavoriteRecycler".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
