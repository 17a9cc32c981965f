/*
 * Binds the fragment_favorite layout, a FrameLayout root with a floating action button and a
 * RecyclerView, into typed fields. The inflate methods produce the root and then call bind. bind
 * checks the button first and the list second, and it either returns a binding holding both views
 * or throws a NullPointerException that names the first absent id.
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

public final class FragmentFavoriteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton addFavoriteQrCodeFab;

  @NonNull
  public final RecyclerView favoriteRecyclerView;

  private FragmentFavoriteBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton addFavoriteQrCodeFab,
      @NonNull RecyclerView favoriteRecyclerView) {
    this.rootView = rootView;
    this.addFavoriteQrCodeFab = addFavoriteQrCodeFab;
    this.favoriteRecyclerView = favoriteRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root correct layout parameters while
    // leaving the decision to attach to the attachToParent flag below.
    View root = inflater.inflate(R.layout.fragment_favorite, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.addFavoriteQrCodeFab;
      // ViewBindings.findChildViewById searches the views inside rootView and returns null when
      // none has the id. The root itself is never the match.
      FloatingActionButton addFavoriteQrCodeFab = ViewBindings.findChildViewById(rootView, id);
      if (addFavoriteQrCodeFab == null) {
        break missingId;
      }

      // Reached only when the button was found. If this lookup then fails, id already names the
      // RecyclerView, so the thrown message points at it rather than at the button.
      id = R.id.favoriteRecyclerView;
      RecyclerView favoriteRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteRecyclerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new FragmentFavoriteBinding((FrameLayout) rootView, addFavoriteQrCodeFab,
          favoriteRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
