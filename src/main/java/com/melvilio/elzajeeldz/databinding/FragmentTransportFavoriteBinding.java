/*
 * Gives typed access to the fragment_transport_favorite layout, a FrameLayout root wrapping one
 * RecyclerView. The inflate overloads produce the view tree, and bind checks for the list by id.
 * bind returns a holder of both views or throws a NullPointerException with the missing view's
 * resource name.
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

public final class FragmentTransportFavoriteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView transportFavoriteRecyclerView;

  private FragmentTransportFavoriteBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView transportFavoriteRecyclerView) {
    this.rootView = rootView;
    this.transportFavoriteRecyclerView = transportFavoriteRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout root, the top of the tree whose list this holder references.
    return rootView;
  }

  @NonNull
  public static FragmentTransportFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching, so the root has no
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransportFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_transport_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransportFavoriteBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the error.
    int id;
    missingId: {
      id = R.id.transportFavoriteRecyclerView;
      RecyclerView transportFavoriteRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (transportFavoriteRecyclerView == null) {
        break missingId;
      }

      // Only reached when the list was found; the cast requires the layout's top view to be a
      // FrameLayout, or it throws ClassCastException.
      return new FragmentTransportFavoriteBinding((FrameLayout) rootView,
          transportFavoriteRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
