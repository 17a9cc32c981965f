/*
 * Binds the fragment_favorite_constructions_materials_category layout, a FrameLayout root with one
 * RecyclerView, into typed fields. Both inflate methods end in bind, which finds the RecyclerView
 * by id and throws a NullPointerException naming the id if it is absent. A returned binding
 * therefore always holds both the root and the list.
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

public final class FragmentFavoriteConstructionsMaterialsCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView favoriteConstructionsMaterialsCategoryRecycler;

  private FragmentFavoriteConstructionsMaterialsCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView favoriteConstructionsMaterialsCategoryRecycler) {
    this.rootView = rootView;
    this.favoriteConstructionsMaterialsCategoryRecycler = favoriteConstructionsMaterialsCategoryRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteConstructionsMaterialsCategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent. The root is inflated without parent
    // layout parameters and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteConstructionsMaterialsCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false so that attaching happens only through the explicit addView,
    // once, and only when the caller asks for it.
    View root = inflater.inflate(R.layout.fragment_favorite_constructions_materials_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteConstructionsMaterialsCategoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.favoriteConstructionsMaterialsCategoryRecycler;
      // A null result means no view under the root carries this id, for example when the layout
      // XML and this class disagree.
      RecyclerView favoriteConstructionsMaterialsCategoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (favoriteConstructionsMaterialsCategoryRecycler == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; a different root type throws a
      // ClassCastException.
      return new FragmentFavoriteConstructionsMaterialsCategoryBinding((FrameLayout) rootView,
          favoriteConstructionsMaterialsCategoryRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built from the resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
