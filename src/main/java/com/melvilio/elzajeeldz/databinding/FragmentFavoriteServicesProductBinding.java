/*
 * Binds the fragment_favorite_services_product layout, a FrameLayout root with one RecyclerView,
 * into typed fields. Both inflate methods delegate to bind after inflating. bind looks up the
 * RecyclerView and either builds the binding or throws a NullPointerException whose message names
 * the missing id.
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

public final class FragmentFavoriteServicesProductBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView favoriteServicesProductRecycler;

  private FragmentFavoriteServicesProductBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView favoriteServicesProductRecycler) {
    this.rootView = rootView;
    this.favoriteServicesProductRecycler = favoriteServicesProductRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteServicesProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteServicesProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters. Whether the root joins the
    // parent depends on attachToParent alone.
    View root = inflater.inflate(R.layout.fragment_favorite_services_product, parent, false);
    if (attachToParent) {
      // This call requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteServicesProductBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.favoriteServicesProductRecycler;
      // Only one child is checked, so any failure here always reports this RecyclerView id.
      RecyclerView favoriteServicesProductRecycler = ViewBindings.findChildViewById(rootView, id);
      if (favoriteServicesProductRecycler == null) {
        break missingId;
      }

      // The root must be a FrameLayout for the cast to succeed.
      return new FragmentFavoriteServicesProductBinding((FrameLayout) rootView,
          favoriteServicesProductRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
