/*
 * Holds typed references into the fragment_handmade_state layout: the FrameLayout root, a
 * FloatingActionButton and a RecyclerView. Either inflate overload builds the tree and hands it to
 * bind. bind looks up the button first and then the list, stopping at the first missing ID and
 * throwing with its resource name.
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

public final class FragmentHandmadeStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton fabLocationStateHandmade;

  @NonNull
  public final RecyclerView stateHandmadeRecyclerView;

  /**
   * Private; reached only from bind after both lookups have returned non-null.
   */
  private FragmentHandmadeStateBinding(@NonNull FrameLayout rootView, @NonNull FloatingActionButton fabLocationStateHandmade, @NonNull RecyclerView stateHandmadeRecyclerView) {
    this.rootView = rootView;
    this.fabLocationStateHandmade = fabLocationStateHandmade;
    this.stateHandmadeRecyclerView = stateHandmadeRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHandmadeStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHandmadeStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters during inflation, but attaching waits for the check
    // below.
    View root = inflater.inflate(R.layout.fragment_handmade_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHandmadeStateBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress: if fabLocationStateHandmade is missing, the error names it
    // and the RecyclerView is never searched; if only stateHandmadeRecyclerView is missing, id has
    // moved on and the error names that one.
    missingId: {
      id = R.id.fabLocationStateHandmade;
      FloatingActionButton fabLocationStateHandmade = ViewBindings.findChildViewById(rootView, id);
      if (fabLocationStateHandmade == null) {
        break missingId;
      }

      id = R.id.stateHandmadeRecyclerView;
      RecyclerView stateHandmadeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stateHandmadeRecyclerView == null) {
        break missingId;
      }

      return new FragmentHandmadeStateBinding((FrameLayout) rootView, fabLocationStateHandmade, stateHandmadeRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
