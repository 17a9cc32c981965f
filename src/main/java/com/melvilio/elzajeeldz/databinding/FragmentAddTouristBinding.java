/*
 * Gives typed access to the fragment_add_tourist layout: a RecyclerView, AddTouristRecyclerView,
 * and a FloatingActionButton, fabAddTourist, below a FrameLayout root. The inflate overloads
 * create the view tree and call bind on its root. bind checks the recycler, then the fab, and
 * throws a NullPointerException with the resource name of the first one absent.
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

public final class FragmentAddTouristBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView AddTouristRecyclerView;

  @NonNull
  public final FloatingActionButton fabAddTourist;

  private FragmentAddTouristBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView AddTouristRecyclerView,
      @NonNull FloatingActionButton fabAddTourist) {
    this.rootView = rootView;
    this.AddTouristRecyclerView = AddTouristRecyclerView;
    this.fabAddTourist = fabAddTourist;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddTouristBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddTouristBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here; attaching via addView below instead means inflate returns the
    // layout root, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_tourist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddTouristBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on a miss, id holds the missing one.
    int id;
    missingId: {
      id = R.id.AddTouristRecyclerView;
      RecyclerView AddTouristRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (AddTouristRecyclerView == null) {
        break missingId;
      }

      // Reassigning id first makes a failed lookup here report fabAddTourist, not the recycler
      // already found.
      id = R.id.fabAddTourist;
      FloatingActionButton fabAddTourist = ViewBindings.findChildViewById(rootView, id);
      if (fabAddTourist == null) {
        break missingId;
      }

      return new FragmentAddTouristBinding((FrameLayout) rootView, AddTouristRecyclerView,
          fabAddTourist);
    }
    // The break skips the constructor, so no partly filled binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
