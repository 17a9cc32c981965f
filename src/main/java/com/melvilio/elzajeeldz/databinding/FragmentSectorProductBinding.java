/*
 * Wraps the sector product layout, rooted in a FrameLayout, and exposes its required RecyclerView.
 * Both inflate overloads end in bind, which resolves the list by id. getRoot returns the same root
 * view that was inflated or passed in, so the binding and the caller share one view tree.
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

public final class FragmentSectorProductBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView sectorProductRecyclerView;

  private FragmentSectorProductBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView sectorProductRecyclerView) {
    this.rootView = rootView;
    this.sectorProductRecyclerView = sectorProductRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSectorProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): nothing is attached and the root has no
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSectorProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sector_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSectorProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.sectorProductRecyclerView;
      // Only one view is required here, so this lookup alone decides between returning a binding
      // and throwing.
      RecyclerView sectorProductRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sectorProductRecyclerView == null) {
        break missingId;
      }

      return new FragmentSectorProductBinding((FrameLayout) rootView, sectorProductRecyclerView);
    }
    // When this line is reached, id still holds sectorProductRecyclerView, the only id assigned in
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
