/*
 * Holds the root FrameLayout and the single RecyclerView of the
 * fragment_construction_materials_favorite layout. Both inflate overloads inflate the layout and
 * delegate to bind. bind refuses to build a binding when the RecyclerView cannot be found, so the
 * field is never null.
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

public final class FragmentConstructionMaterialsFavoriteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerConstructionMaterialsFavorite;

  private FragmentConstructionMaterialsFavoriteBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerConstructionMaterialsFavorite) {
    this.rootView = rootView;
    this.recyclerConstructionMaterialsFavorite = recyclerConstructionMaterialsFavorite;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConstructionMaterialsFavoriteBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConstructionMaterialsFavoriteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout parameters without adding the
    // view; addView below does that only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_construction_materials_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConstructionMaterialsFavoriteBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds recyclerConstructionMaterialsFavorite, which the exception turns
    // into a readable resource name.
    missingId: {
      id = R.id.recyclerConstructionMaterialsFavorite;
      RecyclerView recyclerConstructionMaterialsFavorite = ViewBindings.findChildViewById(rootView, id);
      if (recyclerConstructionMaterialsFavorite == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the supplied tree is not a FrameLayout.
      return new FragmentConstructionMaterialsFavoriteBinding((FrameLayout) rootView,
          recyclerConstructionMaterialsFavorite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
