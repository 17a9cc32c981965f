/*
 * Wraps the view tree of the fragment_list_take_me_with_you_favorite layout so callers reach its
 * floating action button and recycler list through typed final fields instead of repeated id
 * lookups. Callers either inflate the layout through one of the two inflate methods, which both
 * end in bind, or hand an already inflated tree to bind directly. bind resolves each required
 * child by id in a fixed order and fails fast on the first missing id, so a constructed instance
 * always holds both children.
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

/**
 * A view Binding object that provides access to the views in the
 * com/melvilio/elzajeeldz/R.layout.fragment_list_take_me_with_you_favorite
 */
public final class FragmentListTakeMeWithYouFavoriteBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the view it receives to FrameLayout,
   * so any other root type fails there with a ClassCastException.
   */
  @NonNull private final FrameLayout rootView;

  @NonNull public final FloatingActionButton fabListTakeMeWithYouFavorite;

  @NonNull public final RecyclerView listTakeMeWithYouFavoriteRecyclerView;

  private FragmentListTakeMeWithYouFavoriteBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton fabListTakeMeWithYouFavorite,
      @NonNull RecyclerView listTakeMeWithYouFavoriteRecyclerView) {
    this.rootView = rootView;
    this.fabListTakeMeWithYouFavorite = fabListTakeMeWithYouFavorite;
    this.listTakeMeWithYouFavoriteRecyclerView = listTakeMeWithYouFavoriteRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListTakeMeWithYouFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout parameters come from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListTakeMeWithYouFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root rather than the parent,
    // which is what bind needs; a non-null parent still supplies layout parameters.
    final View view = inflater.inflate(R.layout.fragment_list_take_me_with_you_favorite, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, otherwise this call throws
      // NullPointerException.
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentListTakeMeWithYouFavoriteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it holds the id that was not found; if
      // both views are missing, the button's id is reported because it is checked first.
      id = R.id.fabListTakeMeWithYouFavorite;
      FloatingActionButton fabListTakeMeWithYouFavorite = ViewBindings.findChildViewById(rootView, id);
      if (fabListTakeMeWithYouFavorite == null) {
        break missingId;
      }

      id = R.id.listTakeMeWithYouFavoriteRecyclerView;
      RecyclerView listTakeMeWithYouFavoriteRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (listTakeMeWithYouFavoriteRecyclerView == null) {
        break missingId;
      }

      return new FragmentListTakeMeWithYouFavoriteBinding((FrameLayout) rootView, fabListTakeMeWithYouFavorite,
          listTakeMeWithYouFavoriteRecyclerView);
    }
    // Converts the numeric id to its resource name so the exception text names the view instead of
    // showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
