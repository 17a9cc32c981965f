/*
 * Binds the fragment_health_favorite_list layout, a FrameLayout root holding one RecyclerView,
 * into an object that exposes both. Both inflate overloads end in bind, which looks up the
 * recycler by id. If the recycler is absent, bind throws with its resource name, so a returned
 * binding always has both fields set.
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

public final class FragmentHealthFavoriteListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Filled only from the lookup of R.id.favoriteHealthListRecycler.
   */
  @NonNull
  public final RecyclerView favoriteHealthListRecycler;

  private FragmentHealthFavoriteListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView favoriteHealthListRecycler) {
    this.rootView = rootView;
    this.favoriteHealthListRecycler = favoriteHealthListRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthFavoriteListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthFavoriteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with false returns the inflated FrameLayout rather than the parent; addView below
    // attaches it on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_health_favorite_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthFavoriteListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the missing one.
    int id;
    // Break sends a failed lookup past the constructor straight to the throw.
    missingId: {
      id = R.id.favoriteHealthListRecycler;
      RecyclerView favoriteHealthListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (favoriteHealthListRecycler == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is any other view type.
      return new FragmentHealthFavoriteListBinding((FrameLayout) rootView,
          favoriteHealthListRecycler);
    }
    // Resolves the failed id to its package:type/name string for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
