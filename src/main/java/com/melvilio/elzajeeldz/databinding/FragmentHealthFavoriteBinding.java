/*
 * Binds the fragment_health_favorite layout, a FrameLayout root holding one RecyclerView, into an
 * object that exposes both. The inflate overloads build the views and hand the root to bind. bind
 * looks up the recycler by id and, if it is absent, throws with its resource name, so every
 * returned binding holds two non-null references.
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

public final class FragmentHealthFavoriteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Taken from the lookup of R.id.HealthFavoriteRecyclerView and fixed at construction.
   */
  @NonNull
  public final RecyclerView HealthFavoriteRecyclerView;

  private FragmentHealthFavoriteBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView HealthFavoriteRecyclerView) {
    this.rootView = rootView;
    this.HealthFavoriteRecyclerView = HealthFavoriteRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the new root instead of the parent; the attaching below is
    // manual and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_health_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthFavoriteBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the missing one.
    int id;
    // When the lookup returns null, break skips the return and falls to the throw with id
    // unchanged.
    missingId: {
      id = R.id.HealthFavoriteRecyclerView;
      RecyclerView HealthFavoriteRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (HealthFavoriteRecyclerView == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root that is not a FrameLayout throws ClassCastException.
      return new FragmentHealthFavoriteBinding((FrameLayout) rootView, HealthFavoriteRecyclerView);
    }
    // getResourceName supplies the package:type/name form of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
