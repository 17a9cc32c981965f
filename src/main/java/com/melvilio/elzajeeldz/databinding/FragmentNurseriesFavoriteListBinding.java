/*
 * Binds the favorite nurseries list layout: a FrameLayout root and one RecyclerView named
 * favoriteNurseriesListRecyclerView. The path is inflate, an optional addView, then bind. In bind
 * the list is looked up by id, and the binding is built only if it exists.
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

public final class FragmentNurseriesFavoriteListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView favoriteNurseriesListRecyclerView;

  private FragmentNurseriesFavoriteListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView favoriteNurseriesListRecyclerView) {
    this.rootView = rootView;
    this.favoriteNurseriesListRecyclerView = favoriteNurseriesListRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached inflate: no parent is passed, so none is consulted for layout params
   * and nothing is attached.
   */
  @NonNull
  public static FragmentNurseriesFavoriteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNurseriesFavoriteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_nurseries_favorite_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNurseriesFavoriteListBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and lands on the error lines with id still
    // set.
    missingId: {
      id = R.id.favoriteNurseriesListRecyclerView;
      RecyclerView favoriteNurseriesListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteNurseriesListRecyclerView == null) {
        break missingId;
      }

      return new FragmentNurseriesFavoriteListBinding((FrameLayout) rootView, favoriteNurseriesListRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The fixed prefix is joined to the resource name with concat. No null check is needed, since
    // getResourceName returns a name or throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
