/*
 * Holds views of the sector layout: a LinearLayout root and one required RecyclerView. Creation
 * always ends in bind, which finds the list among the root's descendants and throws if it is
 * absent, so an instance never holds a null field.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class FragmentSectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView sectorRecyclerView;

  private FragmentSectorBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView sectorRecyclerView) {
    this.rootView = rootView;
    this.sectorRecyclerView = sectorRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added only when attachToParent is true, so that flag requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSectorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.sectorRecyclerView;
      // findChildViewById searches the root's descendants; a null result jumps past the return to
      // the error path below.
      RecyclerView sectorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sectorRecyclerView == null) {
        break missingId;
      }

      return new FragmentSectorBinding((LinearLayout) rootView, sectorRecyclerView);
    }
    // For a missing list, the message is the fixed prefix followed by the id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
