/*
 * Binds the fragment_list_associations layout: two FloatingActionButtons and a RecyclerView, all
 * required, under a FrameLayout root. Both inflate overloads end in bind, which looks the three
 * views up in a fixed order and stops at the first one that is absent. The resulting object only
 * hands out the references it was built with and keeps no other state.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melvilio.elzajeeldz.R;

public final class FragmentListAssociationsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton fabAddFavoriteAssociations;

  @NonNull
  public final FloatingActionButton fabFavoriteAssociations;

  @NonNull
  public final RecyclerView listAssociationsRecyclerView;

  private FragmentListAssociationsBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton fabAddFavoriteAssociations,
      @NonNull FloatingActionButton fabFavoriteAssociations,
      @NonNull RecyclerView listAssociationsRecyclerView) {
    this.rootView = rootView;
    this.fabAddFavoriteAssociations = fabAddFavoriteAssociations;
    this.fabFavoriteAssociations = fabFavoriteAssociations;
    this.listAssociationsRecyclerView = listAssociationsRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListAssociationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListAssociationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params without attaching; addView below attaches by hand, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_list_associations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListAssociationsBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below.
    int id;
    // id is reassigned before each lookup, so on a break it names the first view not found. If
    // both buttons resolve but the RecyclerView does not, id equals
    // R.id.listAssociationsRecyclerView and the message names it; later lookups are skipped once
    // one fails.
    missingId: {
      id = R.id.fabAddFavoriteAssociations;
      FloatingActionButton fabAddFavoriteAssociations = ViewBindings.findChildViewById(rootView, id);
      if (fabAddFavoriteAssociations == null) {
        break missingId;
      }

      id = R.id.fabFavoriteAssociations;
      FloatingActionButton fabFavoriteAssociations = ViewBindings.findChildViewById(rootView, id);
      if (fabFavoriteAssociations == null) {
        break missingId;
      }

      id = R.id.listAssociationsRecyclerView;
      RecyclerView listAssociationsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (listAssociationsRecyclerView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the argument order matches the constructor's
      // parameter order.
      return new FragmentListAssociationsBinding((FrameLayout) rootView,
          fabAddFavoriteAssociations, fabFavoriteAssociations, listAssociationsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
