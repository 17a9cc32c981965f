/*
 * Binds the nurseries-favorite layout, rooted at a FrameLayout, and exposes its single
 * RecyclerView. Both inflate overloads route through bind, which performs the only validation. The
 * list must be present under the root, or a NullPointerException names the missing id.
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

public final class FragmentNurseriesFavoriteBinding implements ViewBinding {
  /**
   * Declared as FrameLayout, matching the cast in bind, so getRoot can return the concrete type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView nurseriesFavoriteRecyclerView;

  private FragmentNurseriesFavoriteBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView nurseriesFavoriteRecyclerView) {
    this.rootView = rootView;
    this.nurseriesFavoriteRecyclerView = nurseriesFavoriteRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNurseriesFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNurseriesFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root, which is what bind
    // expects. Adding it to parent happens only on request.
    View root = inflater.inflate(R.layout.fragment_nurseries_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNurseriesFavoriteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nurseriesFavoriteRecyclerView;
      RecyclerView nurseriesFavoriteRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (nurseriesFavoriteRecyclerView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException.
      return new FragmentNurseriesFavoriteBinding((FrameLayout) rootView, nurseriesFavoriteRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
