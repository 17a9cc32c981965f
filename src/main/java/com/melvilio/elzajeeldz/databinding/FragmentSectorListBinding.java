/*
 * Binds the sector list layout, a FrameLayout root with one required RecyclerView, through a fixed
 * chain: inflate detached, optionally add to the parent, then bind by id. bind either returns a
 * complete binding or throws NullPointerException naming the absent id, and the fields are final
 * after construction.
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

public final class FragmentSectorListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView sectorListRecyclerView;

  private FragmentSectorListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView sectorListRecyclerView) {
    this.rootView = rootView;
    this.sectorListRecyclerView = sectorListRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSectorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSectorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation gives the root layout params from the parent while leaving the add step
    // to the check below.
    View root = inflater.inflate(R.layout.fragment_sector_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSectorListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.sectorListRecyclerView;
      RecyclerView sectorListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sectorListRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; binding a view of another type throws
      // ClassCastException.
      return new FragmentSectorListBinding((FrameLayout) rootView, sectorListRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name rather than the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
