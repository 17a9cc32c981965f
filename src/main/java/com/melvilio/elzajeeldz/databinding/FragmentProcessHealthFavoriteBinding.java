/*
 * Binds a layout with a FrameLayout root and a single RecyclerView, giving callers typed access to
 * the list and the root. inflate builds the tree, and bind checks for the one required child,
 * throwing with its resource name if it is absent.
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

public final class FragmentProcessHealthFavoriteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child that is bound. This class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView healthProcessFavoriteRecyclerView;

  private FragmentProcessHealthFavoriteBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView healthProcessFavoriteRecyclerView) {
    this.rootView = rootView;
    this.healthProcessFavoriteRecyclerView = healthProcessFavoriteRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProcessHealthFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProcessHealthFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here. When attachToParent is true, the root is added
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_process_health_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProcessHealthFavoriteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With only one lookup, a break can only leave id at healthProcessFavoriteRecyclerView.
    missingId: {
      id = R.id.healthProcessFavoriteRecyclerView;
      RecyclerView healthProcessFavoriteRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (healthProcessFavoriteRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new FragmentProcessHealthFavoriteBinding((FrameLayout) rootView,
          healthProcessFavoriteRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
