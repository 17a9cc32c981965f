/*
 * Holds the views of fragment_real_estate_favorite: a FrameLayout root and the
 * realEstateFavoriteRecyclerView list. The inflate overloads inflate the layout, attach it when
 * asked, and pass the root to bind. bind resolves the list by id and either returns the holder or
 * throws.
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

public final class FragmentRealEstateFavoriteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView realEstateFavoriteRecyclerView;

  private FragmentRealEstateFavoriteBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView realEstateFavoriteRecyclerView) {
    this.rootView = rootView;
    this.realEstateFavoriteRecyclerView = realEstateFavoriteRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRealEstateFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRealEstateFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching afterwards means root is always the inflated layout's top
    // view, whichever way attachToParent is set.
    View root = inflater.inflate(R.layout.fragment_real_estate_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRealEstateFavoriteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.realEstateFavoriteRecyclerView;
      RecyclerView realEstateFavoriteRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (realEstateFavoriteRecyclerView == null) {
        break missingId;
      }

      return new FragmentRealEstateFavoriteBinding((FrameLayout) rootView, realEstateFavoriteRecyclerView);
    }
    // Only reached through the break above, so id is R.id.realEstateFavoriteRecyclerView and the
    // message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
