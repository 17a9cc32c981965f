/*
 * Binds the fragment_home_favorite layout, a FrameLayout root holding one RecyclerView that
 * callers reach through homeFavoriteRecyclerView. The inflate overloads produce the root view and
 * pass it to bind. bind searches the root's descendants for the RecyclerView id and either returns
 * a binding holding both views or throws NullPointerException with the missing id's resource name.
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

public final class FragmentHomeFavoriteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView homeFavoriteRecyclerView;

  private FragmentHomeFavoriteBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView homeFavoriteRecyclerView) {
    this.rootView = rootView;
    this.homeFavoriteRecyclerView = homeFavoriteRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to take layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeFavoriteBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.homeFavoriteRecyclerView;
      RecyclerView homeFavoriteRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (homeFavoriteRecyclerView == null) {
        break missingId;
      }

      // Reached only after the lookup succeeded, so both constructor arguments are non-null here.
      return new FragmentHomeFavoriteBinding((FrameLayout) rootView, homeFavoriteRecyclerView);
    }
    // The label falls through to here only from the break, and id then names the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
