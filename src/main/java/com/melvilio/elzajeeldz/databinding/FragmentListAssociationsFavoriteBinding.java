/*
 * Binds the fragment_list_associations_favorite layout, whose root must be a FrameLayout, and
 * holds its required RecyclerView. Both inflate overloads lead to bind, which performs one lookup
 * and either returns a binding with both fields non-null or throws a NullPointerException naming
 * the absent view.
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

public final class FragmentListAssociationsFavoriteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView listAssociationsFavoriteRecycler;

  private FragmentListAssociationsFavoriteBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView listAssociationsFavoriteRecycler) {
    this.rootView = rootView;
    this.listAssociationsFavoriteRecycler = listAssociationsFavoriteRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListAssociationsFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no parent-derived layout params and remains detached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListAssociationsFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is consulted only for layout params; addView below does the attaching, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_list_associations_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListAssociationsFavoriteBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.listAssociationsFavoriteRecycler;
      RecyclerView listAssociationsFavoriteRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listAssociationsFavoriteRecycler == null) {
        break missingId;
      }

      return new FragmentListAssociationsFavoriteBinding((FrameLayout) rootView,
          listAssociationsFavoriteRecycler);
    }
    // id still holds the failed lookup, so the message names that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
