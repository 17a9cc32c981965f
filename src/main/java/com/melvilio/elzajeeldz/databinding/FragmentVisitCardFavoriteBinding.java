/*
 * Holds the FrameLayout root of fragment_visit_card_favorite and its RecyclerView
 * visitCardFavoriteRecyclerView. Instances come only from bind, reached directly or through either
 * inflate overload. bind builds one only when the list is found under the root.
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

public final class FragmentVisitCardFavoriteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView visitCardFavoriteRecyclerView;

  private FragmentVisitCardFavoriteBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView visitCardFavoriteRecyclerView) {
    this.rootView = rootView;
    this.visitCardFavoriteRecyclerView = visitCardFavoriteRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root as a FrameLayout, the type bind's cast handed to the constructor.
    return rootView;
  }

  @NonNull
  public static FragmentVisitCardFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitCardFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the inflated root itself; with true it would return the parent,
    // which is not the view bind expects.
    View root = inflater.inflate(R.layout.fragment_visit_card_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitCardFavoriteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.visitCardFavoriteRecyclerView;
      // The search covers the views under rootView; null means no view there has this id.
      RecyclerView visitCardFavoriteRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (visitCardFavoriteRecyclerView == null) {
        break missingId;
      }

      return new FragmentVisitCardFavoriteBinding((FrameLayout) rootView, visitCardFavoriteRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of the view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
