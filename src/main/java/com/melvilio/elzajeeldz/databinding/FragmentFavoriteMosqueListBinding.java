/*
 * Binds the fragment_favorite_mosque_list layout, a FrameLayout root holding one RecyclerView,
 * into typed fields. Inflating goes through bind just as binding an existing root does. Either the
 * RecyclerView is found and a binding holding the root and list is returned, or a
 * NullPointerException naming the absent id is thrown.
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

public final class FragmentFavoriteMosqueListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView favoriteMosqueListRecyclerView;

  private FragmentFavoriteMosqueListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView favoriteMosqueListRecyclerView) {
    this.rootView = rootView;
    this.favoriteMosqueListRecyclerView = favoriteMosqueListRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteMosqueListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteMosqueListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when a parent is given, so that attaching happens
    // once, below, and only on request.
    View root = inflater.inflate(R.layout.fragment_favorite_mosque_list, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteMosqueListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.favoriteMosqueListRecyclerView;
      // findChildViewById looks only below rootView, never at rootView itself.
      RecyclerView favoriteMosqueListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteMosqueListRecyclerView == null) {
        break missingId;
      }

      // The cast requires the bound root to be a FrameLayout. A root of another type throws a
      // ClassCastException here.
      return new FragmentFavoriteMosqueListBinding((FrameLayout) rootView,
          favoriteMosqueListRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
