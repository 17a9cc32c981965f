/*
 * Gives typed access to the views of the fragment_nurseries_type layout: a FrameLayout root and
 * the one RecyclerView inside it. Both inflate methods end in bind, which can also be called on a
 * view inflated elsewhere. bind finds the RecyclerView once, and the binding then holds the same
 * two views for its life.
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

public final class FragmentNurseriesTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView nurseriesTypeRecyclerView;

  private FragmentNurseriesTypeBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView nurseriesTypeRecyclerView) {
    this.rootView = rootView;
    this.nurseriesTypeRecyclerView = nurseriesTypeRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNurseriesTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNurseriesTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new layout root, not parent, so bind gets
    // the right view. parent only supplies layout params, and a true flag adds the view below,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_nurseries_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNurseriesTypeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.nurseriesTypeRecyclerView;
      // Yields null when no view below rootView has this id, which leads to the exception after
      // the block.
      RecyclerView nurseriesTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (nurseriesTypeRecyclerView == null) {
        break missingId;
      }

      return new FragmentNurseriesTypeBinding((FrameLayout) rootView, nurseriesTypeRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
