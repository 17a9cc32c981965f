/*
 * Exposes the FrameLayout root and one RecyclerView of the
 * fragment_construction_materials_favorite_list layout. Callers get a binding either by inflating
 * through an overload, which always ends in bind, or by calling bind on an existing tree. bind
 * throws instead of returning when the RecyclerView is absent.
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

public final class FragmentConstructionMaterialsFavoriteListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView favoriteConstructionMaterialsListRecycler;

  private FragmentConstructionMaterialsFavoriteListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView favoriteConstructionMaterialsListRecycler) {
    this.rootView = rootView;
    this.favoriteConstructionMaterialsListRecycler = favoriteConstructionMaterialsListRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConstructionMaterialsFavoriteListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConstructionMaterialsFavoriteListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; parent only provides layout parameters, and attachToParent set
    // to true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_construction_materials_favorite_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConstructionMaterialsFavoriteListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets one failure path serve every lookup; the local String named missingId
    // after it does not clash with the label.
    missingId: {
      id = R.id.favoriteConstructionMaterialsListRecycler;
      RecyclerView favoriteConstructionMaterialsListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (favoriteConstructionMaterialsListRecycler == null) {
        break missingId;
      }

      return new FragmentConstructionMaterialsFavoriteListBinding((FrameLayout) rootView,
          favoriteConstructionMaterialsListRecycler);
    }
    // A missing list produces Missing required view with ID:
    // com.melvilio.elzajeeldz:id/favoriteConstructionMaterialsListRecycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
