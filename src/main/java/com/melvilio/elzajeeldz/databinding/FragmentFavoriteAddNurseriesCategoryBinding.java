/*
 * Binds R.layout.fragment_favorite_add_nurseries_category, a FrameLayout root that must contain a
 * RecyclerView with id favoriteNurseriesCategoryRecycler. inflate builds the view tree and
 * delegates to bind. bind finds the list and passes it with the root to the private constructor,
 * or throws a NullPointerException naming the id when the list is absent.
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

public final class FragmentFavoriteAddNurseriesCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Public and final: callers reach the list only through this field, and bind guarantees it is
   * non-null.
   */
  @NonNull
  public final RecyclerView favoriteNurseriesCategoryRecycler;

  private FragmentFavoriteAddNurseriesCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView favoriteNurseriesCategoryRecycler) {
    this.rootView = rootView;
    this.favoriteNurseriesCategoryRecycler = favoriteNurseriesCategoryRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteAddNurseriesCategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteAddNurseriesCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the call return the new root rather than parent. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_favorite_add_nurseries_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteAddNurseriesCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // With a single lookup, this is the only id the error message below can name.
      id = R.id.favoriteNurseriesCategoryRecycler;
      RecyclerView favoriteNurseriesCategoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (favoriteNurseriesCategoryRecycler == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the inflated root is not a FrameLayout.
      return new FragmentFavoriteAddNurseriesCategoryBinding((FrameLayout) rootView,
          favoriteNurseriesCategoryRecycler);
    }
    // getResourceName converts the int id into its resource name for the message, for example
    // "com.melvilio.elzajeeldz:id/favoriteNurseriesCategoryRecycler".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
