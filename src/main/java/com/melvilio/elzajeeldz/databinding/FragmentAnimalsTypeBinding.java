/*
 * Binds fragment_animals_type. inflate creates the view tree and calls bind, which fetches the one
 * RecyclerView by ID and wraps it with the FrameLayout root in a holder with final fields.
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

public final class FragmentAnimalsTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Set once by the constructor and never null, since bind throws before constructing otherwise.
   */
  @NonNull
  public final RecyclerView animalsTypeRecyclerView;

  private FragmentAnimalsTypeBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView animalsTypeRecyclerView) {
    this.rootView = rootView;
    this.animalsTypeRecyclerView = animalsTypeRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnimalsTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnimalsTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_animals_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnimalsTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.animalsTypeRecyclerView;
      // Looks under rootView for this ID; a null result exits the labeled block with id unchanged.
      RecyclerView animalsTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (animalsTypeRecyclerView == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout, else the cast throws ClassCastException.
      return new FragmentAnimalsTypeBinding((FrameLayout) rootView, animalsTypeRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name of the missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
