/*
 * Binds the state mosque layout, a FrameLayout root with a FloatingActionButton and a
 * RecyclerView, to typed final fields. Inflation from R.layout.fragment_mosque_state goes through
 * bind, which looks both children up by id and reaches the private constructor only after both are
 * found, so neither field is ever null.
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

public final class FragmentMosqueStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton fabLocationStateMosque;

  @NonNull
  public final RecyclerView stateMosqueRecyclerView;

  private FragmentMosqueStateBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton fabLocationStateMosque,
      @NonNull RecyclerView stateMosqueRecyclerView) {
    this.rootView = rootView;
    this.fabLocationStateMosque = fabLocationStateMosque;
    this.stateMosqueRecyclerView = stateMosqueRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMosqueStateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false: the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMosqueStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent only supplies layout params, and the addView
    // below attaches when asked.
    View root = inflater.inflate(R.layout.fragment_mosque_state, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMosqueStateBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on a miss, id holds the one that was not found.
    int id;
    // fabLocationStateMosque is checked first, so with both views missing the reported id is
    // fabLocationStateMosque, not the RecyclerView.
    missingId: {
      id = R.id.fabLocationStateMosque;
      FloatingActionButton fabLocationStateMosque = ViewBindings.findChildViewById(rootView, id);
      if (fabLocationStateMosque == null) {
        break missingId;
      }

      id = R.id.stateMosqueRecyclerView;
      RecyclerView stateMosqueRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stateMosqueRecyclerView == null) {
        break missingId;
      }

      // A root of a type other than FrameLayout fails this cast with ClassCastException.
      return new FragmentMosqueStateBinding((FrameLayout) rootView, fabLocationStateMosque,
          stateMosqueRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, e.g.
    // "com.melvilio.elzajeeldz:id/stateMosqueRecyclerView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
