/*
 * Provides typed access to the fragment_services_health_favorite layout: a FrameLayout root with a
 * single RecyclerView. inflate builds the tree, optionally adds it to a parent, and passes the
 * root to bind. bind checks that the recycler exists before building the binding. If the recycler
 * is missing, bind throws with its resource name.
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

public final class FragmentServicesHealthFavoriteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView servicesHealthFavoriteRecycler;

  private FragmentServicesHealthFavoriteBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView servicesHealthFavoriteRecycler) {
    this.rootView = rootView;
    this.servicesHealthFavoriteRecycler = servicesHealthFavoriteRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServicesHealthFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicesHealthFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflater returns the layout root, which bind needs. The
    // parent still determines layout params.
    View root = inflater.inflate(R.layout.fragment_services_health_favorite, parent, false);
    if (attachToParent) {
      // This path is taken only with attachToParent true and then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicesHealthFavoriteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // One lookup only, so a failure always names servicesHealthFavoriteRecycler via id.
    missingId: {
      id = R.id.servicesHealthFavoriteRecycler;
      RecyclerView servicesHealthFavoriteRecycler = ViewBindings.findChildViewById(rootView, id);
      if (servicesHealthFavoriteRecycler == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a FrameLayout.
      return new FragmentServicesHealthFavoriteBinding((FrameLayout) rootView,
          servicesHealthFavoriteRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
