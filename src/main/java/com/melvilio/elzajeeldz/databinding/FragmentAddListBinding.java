/*
 * Binds the fragment_add_list layout to typed references: a FrameLayout root holding a
 * RecyclerView and a FloatingActionButton. Both inflate overloads funnel into bind, which resolves
 * each child by id once, so callers read these fields instead of searching the tree again.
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

public final class FragmentAddListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView addListRecyclerView;

  @NonNull
  public final FloatingActionButton addProductFab;

  private FragmentAddListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView addListRecyclerView, @NonNull FloatingActionButton addProductFab) {
    this.rootView = rootView;
    this.addListRecyclerView = addListRecyclerView;
    this.addProductFab = addProductFab;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params, while attaching
    // stays under this method's control; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first missing view; if the RecyclerView and the
    // FAB are both absent, id still holds R.id.addListRecyclerView, so only that name is reported.
    missingId: {
      id = R.id.addListRecyclerView;
      RecyclerView addListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addListRecyclerView == null) {
        break missingId;
      }

      id = R.id.addProductFab;
      FloatingActionButton addProductFab = ViewBindings.findChildViewById(rootView, id);
      if (addProductFab == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout; any other root type fails here with
      // a ClassCastException.
      return new FragmentAddListBinding((FrameLayout) rootView, addListRecyclerView, addProductFab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
