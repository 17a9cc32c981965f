/*
 * Inflates fragment_associations_favorite and exposes its FrameLayout root and its RecyclerView.
 * The flow is inflate, then bind, then the private constructor. bind checks that the RecyclerView
 * exists and otherwise throws with the missing resource name.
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

public final class FragmentAssociationsFavoriteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView associationsFavoriteRecyclerView;

  private FragmentAssociationsFavoriteBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView associationsFavoriteRecyclerView) {
    this.rootView = rootView;
    this.associationsFavoriteRecyclerView = associationsFavoriteRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssociationsFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssociationsFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps the inflated root, which bind needs, as
    // the value rather than the parent.
    View root = inflater.inflate(R.layout.fragment_associations_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssociationsFavoriteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.associationsFavoriteRecyclerView;
      // A null result means the ID is nowhere under rootView; control jumps past the return to the
      // throw.
      RecyclerView associationsFavoriteRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (associationsFavoriteRecyclerView == null) {
        break missingId;
      }

      return new FragmentAssociationsFavoriteBinding((FrameLayout) rootView, associationsFavoriteRecyclerView);
    }
    // Resolves id to its full name, for example
    // com.melvilio.elzajeeldz:id/associationsFavoriteRecyclerView, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
