/*
 * Binds fragment_list_nurseries_favorite, exposing its FrameLayout root and the RecyclerView
 * inside. Both inflate overloads end in bind, which finds the RecyclerView by id and throws when
 * it is missing, so listNurseriesFavoriteRecyclerView is non-null on every instance; a root of
 * another type fails the FrameLayout cast with ClassCastException.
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

public final class FragmentListNurseriesFavoriteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView listNurseriesFavoriteRecyclerView;

  private FragmentListNurseriesFavoriteBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView listNurseriesFavoriteRecyclerView) {
    this.rootView = rootView;
    this.listNurseriesFavoriteRecyclerView = listNurseriesFavoriteRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListNurseriesFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListNurseriesFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than parent, so bind searches and
    // casts the inflated view; parent still supplies layout params, and the addView below requires
    // it to be non-null.
    View root = inflater.inflate(R.layout.fragment_list_nurseries_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListNurseriesFavoriteBinding bind(@NonNull View rootView) {
    // Look up the required child view; a missing one fails with its resource name.
    int id;
    // On success, control leaves through the return inside the block; a null lookup breaks out to
    // the error path, where id still holds the view that was not found.
    missingId: {
      id = R.id.listNurseriesFavoriteRecyclerView;
      RecyclerView listNurseriesFavoriteRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (listNurseriesFavoriteRecyclerView == null) {
        break missingId;
      }

      return new FragmentListNurseriesFavoriteBinding((FrameLayout) rootView,
          listNurseriesFavoriteRecyclerView);
    }
    // A missing view yields a name like
    // com.melvilio.elzajeeldz:id/listNurseriesFavoriteRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
