/*
 * Exposes the RecyclerView of the fragment_list_transport_favorite layout, held under the field
 * listTransportFavoriteRecycler, alongside the FrameLayout root. The inflate overloads inflate the
 * layout and pass it to bind, which checks that the list exists below the root and throws with the
 * missing id's name if not, so a built binding always has a non-null list.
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

/**
 * A view Binding object that provides access to the views in the
 * com/melvilio/elzajeeldz/R.layout.fragment_list_transport_favorite
 */
public final class FragmentListTransportFavoriteBinding implements ViewBinding {
  /**
   * Root of the tree handed to bind, cast to FrameLayout there and returned by getRoot.
   */
  @NonNull private final FrameLayout rootView;

  @NonNull public final RecyclerView listTransportFavoriteRecycler;

  private FragmentListTransportFavoriteBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView listTransportFavoriteRecycler) {
    this.rootView = rootView;
    this.listTransportFavoriteRecycler = listTransportFavoriteRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListTransportFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListTransportFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent, so bind receives the layout
    // root.
    final View view = inflater.inflate(R.layout.fragment_list_transport_favorite, parent, false);
    if (attachToParent) {
      // Manual attach; parent must not be null when attachToParent is true.
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentListTransportFavoriteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before the lookup so that a break leaves it naming the view that was not
      // found.
      id = R.id.listTransportFavoriteRecycler;
      RecyclerView listTransportFavoriteRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listTransportFavoriteRecycler == null) {
        break missingId;
      }

      return new FragmentListTransportFavoriteBinding((FrameLayout) rootView,
          listTransportFavoriteRecycler);
    }
    // getResourceName turns the id into a readable name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
