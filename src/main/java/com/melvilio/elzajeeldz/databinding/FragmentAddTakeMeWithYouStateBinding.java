/*
 * Holds typed references into the fragment_add_take_me_with_you_state layout, a FrameLayout root
 * with a RecyclerView and a FloatingActionButton. Callers get an instance from inflate, which
 * builds the tree and forwards its root to bind, or from bind directly on a tree they already
 * have. bind resolves both children by id and throws a NullPointerException naming the first one
 * not found.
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

public final class FragmentAddTakeMeWithYouStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView addTakeMeWithYouStateRecyclerView;

  @NonNull
  public final FloatingActionButton fabLocationAddTakeMeWithYouState;

  private FragmentAddTakeMeWithYouStateBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView addTakeMeWithYouStateRecyclerView,
      @NonNull FloatingActionButton fabLocationAddTakeMeWithYouState) {
    this.rootView = rootView;
    this.addTakeMeWithYouStateRecyclerView = addTakeMeWithYouStateRecyclerView;
    this.fabLocationAddTakeMeWithYouState = fabLocationAddTakeMeWithYouState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddTakeMeWithYouStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddTakeMeWithYouStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_take_me_with_you_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddTakeMeWithYouStateBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on a miss, id holds the missing one.
    int id;
    missingId: {
      id = R.id.addTakeMeWithYouStateRecyclerView;
      // findChildViewById is generic, so the result is cast to RecyclerView at this assignment; a
      // view of another type under this id would throw ClassCastException.
      RecyclerView addTakeMeWithYouStateRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addTakeMeWithYouStateRecyclerView == null) {
        break missingId;
      }

      id = R.id.fabLocationAddTakeMeWithYouState;
      FloatingActionButton fabLocationAddTakeMeWithYouState = ViewBindings.findChildViewById(rootView, id);
      if (fabLocationAddTakeMeWithYouState == null) {
        break missingId;
      }

      // The cast holds only when the layout's top view is a FrameLayout.
      return new FragmentAddTakeMeWithYouStateBinding((FrameLayout) rootView,
          addTakeMeWithYouStateRecyclerView, fabLocationAddTakeMeWithYouState);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
