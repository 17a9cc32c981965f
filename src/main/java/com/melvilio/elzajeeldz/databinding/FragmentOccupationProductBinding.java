/*
 * Gives typed access to the fragment_occupation_product layout, a FrameLayout root wrapping one
 * RecyclerView. Callers inflate through either inflate method or call bind on an existing root.
 * bind either returns a binding whose field is non-null or throws.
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

public final class FragmentOccupationProductBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView occupationProductRecyclerView;

  private FragmentOccupationProductBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView occupationProductRecyclerView) {
    this.rootView = rootView;
    this.occupationProductRecyclerView = occupationProductRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOccupationProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOccupationProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root rather than parent.
    // Attaching, when asked for, happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_occupation_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOccupationProductBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.occupationProductRecyclerView;
      RecyclerView occupationProductRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (occupationProductRecyclerView == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded, and the cast requires rootView to be a
      // FrameLayout.
      return new FragmentOccupationProductBinding((FrameLayout) rootView,
          occupationProductRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
