/*
 * Holds typed references into the fragment_handmade_favorite_list layout: its FrameLayout root and
 * one RecyclerView. Both inflate paths create the view tree and pass it to bind, which looks up
 * the RecyclerView by ID and either builds the holder or throws naming the missing ID.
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

public final class FragmentHandmadeFavoriteListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Never null on a built instance, since bind throws before construction when the lookup fails.
   */
  @NonNull
  public final RecyclerView favoriteHandmadeListRecycler;

  private FragmentHandmadeFavoriteListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView favoriteHandmadeListRecycler) {
    this.rootView = rootView;
    this.favoriteHandmadeListRecycler = favoriteHandmadeListRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHandmadeFavoriteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHandmadeFavoriteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply its layout parameters, while false keeps it from
    // attaching; attaching, if asked, is done below, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_handmade_favorite_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHandmadeFavoriteListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.favoriteHandmadeListRecycler;
      RecyclerView favoriteHandmadeListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (favoriteHandmadeListRecycler == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a FrameLayout, otherwise a
      // ClassCastException is thrown.
      return new FragmentHandmadeFavoriteListBinding((FrameLayout) rootView, favoriteHandmadeListRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
