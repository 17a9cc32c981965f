/*
 * Ties the fragment_visit_card_favorite_list layout to its FrameLayout root and the RecyclerView
 * favoriteVisitCardListRecycler. Creating the binding through inflate or through bind ends in the
 * same lookup by id. The binding object keeps both views for as long as it lives.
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

public final class FragmentVisitCardFavoriteListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView favoriteVisitCardListRecycler;

  private FragmentVisitCardFavoriteListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView favoriteVisitCardListRecycler) {
    this.rootView = rootView;
    this.favoriteVisitCardListRecycler = favoriteVisitCardListRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisitCardFavoriteListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, no layout params are built from the layout root's attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitCardFavoriteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_visit_card_favorite_list, parent, false);
    if (attachToParent) {
      // addView with no index places the root last among the parent's children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitCardFavoriteListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.favoriteVisitCardListRecycler;
      // This layout requires only one view, so this is the only lookup.
      RecyclerView favoriteVisitCardListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (favoriteVisitCardListRecycler == null) {
        break missingId;
      }

      return new FragmentVisitCardFavoriteListBinding((FrameLayout) rootView, favoriteVisitCardListRecycler);
    }
    // Reached only after a failed lookup, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
