/*
 * Binds the fragment_take_me_with_you_favorite layout, whose FrameLayout root holds a single
 * RecyclerView. inflate creates the view tree and hands it to bind. bind looks the recycler up by
 * id and throws if it is absent, so the two fields are always set together.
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

public final class FragmentTakeMeWithYouFavoriteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView favoriteTakeMeWithYouRecycler;

  private FragmentTakeMeWithYouFavoriteBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView favoriteTakeMeWithYouRecycler) {
    this.rootView = rootView;
    this.favoriteTakeMeWithYouRecycler = favoriteTakeMeWithYouRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTakeMeWithYouFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTakeMeWithYouFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that root is the FrameLayout itself. A true
    // attachToParent then adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.fragment_take_me_with_you_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTakeMeWithYouFavoriteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.favoriteTakeMeWithYouRecycler;
      RecyclerView favoriteTakeMeWithYouRecycler = ViewBindings.findChildViewById(rootView, id);
      if (favoriteTakeMeWithYouRecycler == null) {
        break missingId;
      }

      // Unlike the other bindings here, the root is cast to FrameLayout, so binding a view from a
      // layout with another root type throws ClassCastException.
      return new FragmentTakeMeWithYouFavoriteBinding((FrameLayout) rootView, favoriteTakeMeWithYouRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
