/*
 * Binds the seller list of favorite animals layout: a FrameLayout root with one required
 * RecyclerView stored in animalsFavoriteTypeRecycler. inflate hands the inflated root to bind,
 * which searches its descendants for that id. bind either builds the binding or throws naming the
 * id, so the field is non-null in every instance.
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

public final class FragmentSellerListFavoriteAnimalsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView animalsFavoriteTypeRecycler;

  private FragmentSellerListFavoriteAnimalsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView animalsFavoriteTypeRecycler) {
    this.rootView = rootView;
    this.animalsFavoriteTypeRecycler = animalsFavoriteTypeRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSellerListFavoriteAnimalsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSellerListFavoriteAnimalsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then adding lets the parent supply layout params while keeping the
    // attach step explicit; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_seller_list_favorite_animals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSellerListFavoriteAnimalsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.animalsFavoriteTypeRecycler;
      // This id is the only one checked; a null result jumps to the error path.
      RecyclerView animalsFavoriteTypeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (animalsFavoriteTypeRecycler == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new FragmentSellerListFavoriteAnimalsBinding((FrameLayout) rootView,
          animalsFavoriteTypeRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
