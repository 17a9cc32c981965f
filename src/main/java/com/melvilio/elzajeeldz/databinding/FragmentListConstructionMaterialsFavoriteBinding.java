/*
 * Binds the fragment_list_construction_materials_favorite layout, whose root must be a
 * FrameLayout, and holds its required RecyclerView. Both inflate overloads end in bind, which
 * performs the single lookup; on success it returns a binding with both fields non-null, and on
 * failure it throws a NullPointerException naming the missing view.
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

public final class FragmentListConstructionMaterialsFavoriteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerFavoriteListConstructionsMaterials;

  private FragmentListConstructionMaterialsFavoriteBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerFavoriteListConstructionsMaterials) {
    this.rootView = rootView;
    this.recyclerFavoriteListConstructionsMaterials = recyclerFavoriteListConstructionsMaterials;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListConstructionMaterialsFavoriteBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no parent-derived layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListConstructionMaterialsFavoriteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching; addView below attaches by hand, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_list_construction_materials_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListConstructionMaterialsFavoriteBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.recyclerFavoriteListConstructionsMaterials;
      RecyclerView recyclerFavoriteListConstructionsMaterials = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFavoriteListConstructionsMaterials == null) {
        break missingId;
      }

      return new FragmentListConstructionMaterialsFavoriteBinding((FrameLayout) rootView,
          recyclerFavoriteListConstructionsMaterials);
    }
    // id still holds the lookup that failed, so the message names that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
