/*
 * Wraps the fragment_visit_card_state layout, whose only bound child is a RecyclerView held next
 * to the FrameLayout root. inflate creates the tree and delegates to bind, so a root from either
 * path must carry that id or construction stops with a NullPointerException naming it.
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

public final class FragmentVisitCardStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView VisitCardStateRecyclerView;

  private FragmentVisitCardStateBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView VisitCardStateRecyclerView) {
    this.rootView = rootView;
    this.VisitCardStateRecyclerView = VisitCardStateRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisitCardStateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is returned detached, with no container to size its
    // layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitCardStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_visit_card_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitCardStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.VisitCardStateRecyclerView;
      RecyclerView VisitCardStateRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (VisitCardStateRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a FrameLayout, so
      // bind expects a FrameLayout root that holds the RecyclerView id.
      return new FragmentVisitCardStateBinding((FrameLayout) rootView, VisitCardStateRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
