/*
 * Binds the mosque layout, a FrameLayout root with a FloatingActionButton and a RecyclerView, to
 * typed final fields. inflate builds the tree from R.layout.fragment_mosque and passes it to bind,
 * which calls the private constructor only after both children are found, so the fields are never
 * null.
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

public final class FragmentMosqueBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton fabMosqueSettings;

  @NonNull
  public final RecyclerView mosqueRecyclerView;

  private FragmentMosqueBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton fabMosqueSettings,
      @NonNull RecyclerView mosqueRecyclerView) {
    this.rootView = rootView;
    this.fabMosqueSettings = fabMosqueSettings;
    this.mosqueRecyclerView = mosqueRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMosqueBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent, so the root gets no container layout params
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMosqueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; parent is used only for layout params, and
    // attaching is done by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mosque, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMosqueBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on a miss, id holds the one that was not found.
    int id;
    // If fabMosqueSettings is found but mosqueRecyclerView is not, id is left at
    // R.id.mosqueRecyclerView and the break leads to an error naming that view.
    missingId: {
      id = R.id.fabMosqueSettings;
      FloatingActionButton fabMosqueSettings = ViewBindings.findChildViewById(rootView, id);
      if (fabMosqueSettings == null) {
        break missingId;
      }

      id = R.id.mosqueRecyclerView;
      RecyclerView mosqueRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mosqueRecyclerView == null) {
        break missingId;
      }

      // Casting to FrameLayout makes a root of another type fail with ClassCastException.
      return new FragmentMosqueBinding((FrameLayout) rootView, fabMosqueSettings, mosqueRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
