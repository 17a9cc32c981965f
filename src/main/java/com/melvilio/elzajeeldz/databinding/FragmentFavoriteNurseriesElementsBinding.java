/*
 * Binds the fragment_favorite_nurseries_elements layout, a FrameLayout root with one RecyclerView,
 * into typed fields. Each inflate path inflates the layout and then calls bind. bind resolves the
 * RecyclerView by id and returns a binding only if it exists; otherwise it throws a
 * NullPointerException carrying the resource name of that id.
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

public final class FragmentFavoriteNurseriesElementsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView favoriteNurseriesElementsRecycler;

  private FragmentFavoriteNurseriesElementsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView favoriteNurseriesElementsRecycler) {
    this.rootView = rootView;
    this.favoriteNurseriesElementsRecycler = favoriteNurseriesElementsRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteNurseriesElementsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteNurseriesElementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent, if any, only shapes the layout parameters. Attaching is
    // done explicitly through addView.
    View root = inflater.inflate(R.layout.fragment_favorite_nurseries_elements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteNurseriesElementsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.favoriteNurseriesElementsRecycler;
      // A null result sends control out of the labelled block to the error path, skipping the
      // constructor call.
      RecyclerView favoriteNurseriesElementsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (favoriteNurseriesElementsRecycler == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout. If it is not, a ClassCastException is
      // thrown even though the lookup succeeded.
      return new FragmentFavoriteNurseriesElementsBinding((FrameLayout) rootView,
          favoriteNurseriesElementsRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
