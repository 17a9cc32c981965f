/*
 * Wraps fragment_real_estate_favorite_list: a FrameLayout root and one RecyclerView, exposed as
 * favoriteRealEstateListRecycler under the same id name. bind does the lookup and builds the
 * holder, and both inflate overloads reach it after inflating the layout. A missing list therefore
 * surfaces as an exception at creation time rather than later.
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

public final class FragmentRealEstateFavoriteListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView favoriteRealEstateListRecycler;

  private FragmentRealEstateFavoriteListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView favoriteRealEstateListRecycler) {
    this.rootView = rootView;
    this.favoriteRealEstateListRecycler = favoriteRealEstateListRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRealEstateFavoriteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRealEstateFavoriteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_real_estate_favorite_list, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws; the inflater itself
    // never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRealEstateFavoriteListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id R.id.favoriteRealEstateListRecycler is kept in the outer variable so the error path
      // below can name it.
      id = R.id.favoriteRealEstateListRecycler;
      RecyclerView favoriteRealEstateListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (favoriteRealEstateListRecycler == null) {
        break missingId;
      }

      return new FragmentRealEstateFavoriteListBinding((FrameLayout) rootView, favoriteRealEstateListRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
