/*
 * Wraps the fragment_handmade_list_favorite layout, a FrameLayout root holding one RecyclerView,
 * in a typed holder. The one-argument inflate defers to the three-argument one with no parent.
 * That one inflates the tree and passes it to bind, which finds the RecyclerView by ID or throws.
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

public final class FragmentHandmadeListFavoriteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView handmadeListFavoriteRecycler;

  /**
   * Private, so instances come only from bind after its lookup has succeeded.
   */
  private FragmentHandmadeListFavoriteBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView handmadeListFavoriteRecycler) {
    this.rootView = rootView;
    this.handmadeListFavoriteRecycler = handmadeListFavoriteRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHandmadeListFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHandmadeListFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_handmade_list_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHandmadeListFavoriteBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a failed lookup breaks out to the throw below instead of returning, and id
    // still holds the ID that was being sought.
    missingId: {
      id = R.id.handmadeListFavoriteRecycler;
      RecyclerView handmadeListFavoriteRecycler = ViewBindings.findChildViewById(rootView, id);
      if (handmadeListFavoriteRecycler == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new FragmentHandmadeListFavoriteBinding((FrameLayout) rootView, handmadeListFavoriteRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
