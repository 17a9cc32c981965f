/*
 * Binds the fragment_health_home layout, a FrameLayout root holding one RecyclerView and two
 * FloatingActionButtons, into one object. inflate creates the tree and hands its root to bind.
 * bind looks up the three children in a fixed order and throws with the resource name of the first
 * one missing. Any binding it returns therefore holds all four references non-null.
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

public final class FragmentHealthHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView HealthRecyclerView;

  /**
   * Looked up second, only after the recycler has been found.
   */
  @NonNull
  public final FloatingActionButton fabHealthSettings;

  /**
   * Looked up last, with its own id, so it must be a different view from fabHealthSettings in the
   * layout.
   */
  @NonNull
  public final FloatingActionButton fabHealthSettings1;

  private FragmentHealthHomeBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView HealthRecyclerView,
      @NonNull FloatingActionButton fabHealthSettings,
      @NonNull FloatingActionButton fabHealthSettings1) {
    this.rootView = rootView;
    this.HealthRecyclerView = HealthRecyclerView;
    this.fabHealthSettings = fabHealthSettings;
    this.fabHealthSettings1 = fabHealthSettings1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the inflated root instead of the parent; the addView below
    // attaches it when asked and fails if parent is null.
    View root = inflater.inflate(R.layout.fragment_health_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthHomeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the missing one.
    int id;
    // Every failed lookup breaks out of this labelled block, skipping construction and reaching
    // the throw below.
    missingId: {
      id = R.id.HealthRecyclerView;
      RecyclerView HealthRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (HealthRecyclerView == null) {
        break missingId;
      }

      // Setting id before each lookup decides what the error names: with the recycler found but
      // fabHealthSettings missing, the message names fabHealthSettings, even if fabHealthSettings1
      // is missing too, because the search stops at the first gap.
      id = R.id.fabHealthSettings;
      FloatingActionButton fabHealthSettings = ViewBindings.findChildViewById(rootView, id);
      if (fabHealthSettings == null) {
        break missingId;
      }

      // Reached only when the two earlier views exist, so a failure here can only name
      // fabHealthSettings1.
      id = R.id.fabHealthSettings1;
      FloatingActionButton fabHealthSettings1 = ViewBindings.findChildViewById(rootView, id);
      if (fabHealthSettings1 == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root that is not a FrameLayout throws ClassCastException.
      return new FragmentHealthHomeBinding((FrameLayout) rootView, HealthRecyclerView,
          fabHealthSettings, fabHealthSettings1);
    }
    // getResourceName turns the failed id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
