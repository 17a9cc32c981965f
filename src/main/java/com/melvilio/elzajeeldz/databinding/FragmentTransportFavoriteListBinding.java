/*
 * Wraps the fragment_transport_favorite_list layout: a FrameLayout root and one RecyclerView found
 * by id. inflate builds the tree and calls bind. bind either returns a holder with both views or
 * throws a NullPointerException naming the id it could not find, so a returned instance never has
 * a null field.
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

public final class FragmentTransportFavoriteListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView favoriteTransportListRecycler;

  private FragmentTransportFavoriteListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView favoriteTransportListRecycler) {
    this.rootView = rootView;
    this.favoriteTransportListRecycler = favoriteTransportListRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransportFavoriteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransportFavoriteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only reads the parent for layout parameters. Attaching happens in the addView
    // call below, which needs parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_transport_favorite_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransportFavoriteListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the error.
    int id;
    missingId: {
      id = R.id.favoriteTransportListRecycler;
      RecyclerView favoriteTransportListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (favoriteTransportListRecycler == null) {
        break missingId;
      }

      return new FragmentTransportFavoriteListBinding((FrameLayout) rootView,
          favoriteTransportListRecycler);
    }
    // getResourceName maps the number back to its resource name, so the message names
    // favoriteTransportListRecycler rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
