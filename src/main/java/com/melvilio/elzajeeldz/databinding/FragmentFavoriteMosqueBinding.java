/*
 * Binds the fragment_favorite_mosque layout, a FrameLayout root with one RecyclerView, into typed
 * fields. The inflate methods inflate the layout and then call bind. bind looks up the
 * RecyclerView and either returns a binding with non-null views or throws, naming the missing id.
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

public final class FragmentFavoriteMosqueBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView mosqueFavoriteRecyclerView;

  private FragmentFavoriteMosqueBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView mosqueFavoriteRecyclerView) {
    this.rootView = rootView;
    this.mosqueFavoriteRecyclerView = mosqueFavoriteRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteMosqueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteMosqueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is used only for layout parameters here. Attaching is controlled solely by
    // attachToParent.
    View root = inflater.inflate(R.layout.fragment_favorite_mosque, parent, false);
    if (attachToParent) {
      // The caller must supply a non-null parent when asking to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteMosqueBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mosqueFavoriteRecyclerView;
      // With a single lookup, id at the break can only be this RecyclerView id, so the error
      // always names it.
      RecyclerView mosqueFavoriteRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mosqueFavoriteRecyclerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws a ClassCastException.
      return new FragmentFavoriteMosqueBinding((FrameLayout) rootView, mosqueFavoriteRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
