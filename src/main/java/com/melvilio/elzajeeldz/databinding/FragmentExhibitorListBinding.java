/*
 * Binds R.layout.fragment_exhibitor_list, a FrameLayout root with a required RecyclerView with id
 * exhibitorListRecyclerView. inflate builds the tree and delegates to bind, which finds the list,
 * then either builds the binding or throws with the missing id.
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

public final class FragmentExhibitorListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Never null on an existing instance, because bind throws before construction if the list is
   * absent.
   */
  @NonNull
  public final RecyclerView exhibitorListRecyclerView;

  private FragmentExhibitorListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView exhibitorListRecyclerView) {
    this.rootView = rootView;
    this.exhibitorListRecyclerView = exhibitorListRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExhibitorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExhibitorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root its layout params without attaching it, so the root
    // itself comes back. A true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_exhibitor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExhibitorListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.exhibitorListRecyclerView;
      // Returns null when nothing under rootView carries this id, which sends control to the throw
      // below.
      RecyclerView exhibitorListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (exhibitorListRecyclerView == null) {
        break missingId;
      }

      // Casts the root to FrameLayout; a root of another class fails with ClassCastException.
      return new FragmentExhibitorListBinding((FrameLayout) rootView, exhibitorListRecyclerView);
    }
    // Only one lookup exists, so the name resolved here is always that of
    // exhibitorListRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
