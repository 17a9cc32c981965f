/*
 * Binds the fragment_my_list_constructions_materials_category layout by inflating it and keeping
 * its FrameLayout root and the RecyclerView under it as final fields. Both inflate overloads lead
 * to bind. Only bind calls the private constructor, and it throws if the RecyclerView is absent,
 * so every instance holds two non-null views and no other state.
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

public final class FragmentMyListConstructionsMaterialsCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView myListConstructionsMaterialsCategoryRecycler;

  private FragmentMyListConstructionsMaterialsCategoryBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView myListConstructionsMaterialsCategoryRecycler) {
    this.rootView = rootView;
    this.myListConstructionsMaterialsCategoryRecycler = myListConstructionsMaterialsCategoryRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyListConstructionsMaterialsCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container and no attaching, so the returned root stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyListConstructionsMaterialsCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The parent only supplies layout params for the root,
    // and attaching happens below through addView. When attachToParent is true, parent must not be
    // null, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_my_list_constructions_materials_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyListConstructionsMaterialsCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.myListConstructionsMaterialsCategoryRecycler;
      RecyclerView myListConstructionsMaterialsCategoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (myListConstructionsMaterialsCategoryRecycler == null) {
        break missingId;
      }

      return new FragmentMyListConstructionsMaterialsCategoryBinding((FrameLayout) rootView, myListConstructionsMaterialsCategoryRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
