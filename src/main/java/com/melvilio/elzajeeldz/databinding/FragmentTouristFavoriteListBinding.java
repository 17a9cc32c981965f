/*
 * Binds the fragment_tourist_favorite_list layout, a FrameLayout root with the RecyclerView whose
 * ID is favoriteTouristListRecycler. The inflate overloads create the view tree and pass its root
 * to bind. bind resolves the RecyclerView and either returns the binding or throws when the view
 * is absent.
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

public final class FragmentTouristFavoriteListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView favoriteTouristListRecycler;

  private FragmentTouristFavoriteListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView favoriteTouristListRecycler) {
    this.rootView = rootView;
    this.favoriteTouristListRecycler = favoriteTouristListRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTouristFavoriteListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no parent-derived layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTouristFavoriteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by this call; when attachToParent is true, addView attaches it,
    // and that requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tourist_favorite_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTouristFavoriteListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.favoriteTouristListRecycler;
      RecyclerView favoriteTouristListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (favoriteTouristListRecycler == null) {
        break missingId;
      }

      return new FragmentTouristFavoriteListBinding((FrameLayout) rootView, favoriteTouristListRecycler);
    }
    // Reached only through the break, when id still holds R.id.favoriteTouristListRecycler, so the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
