/*
 * Binds the nurseries-genus layout, a ConstraintLayout root with a single RecyclerView, to a
 * binding whose fields are fixed at construction. Callers may inflate a fresh tree or bind an
 * existing one. Either way, bind checks for the list and returns a binding or throws naming the
 * absent id.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class FragmentNurseriesGenusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView nurseriesGenusRecyclerView;

  /**
   * Only bind constructs instances, after the child lookup succeeds.
   */
  private FragmentNurseriesGenusBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView nurseriesGenusRecyclerView) {
    this.rootView = rootView;
    this.nurseriesGenusRecyclerView = nurseriesGenusRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNurseriesGenusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNurseriesGenusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching afterwards keeps root pointing at the
    // layout's own top view, which bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_nurseries_genus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNurseriesGenusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nurseriesGenusRecyclerView;
      RecyclerView nurseriesGenusRecyclerView = ViewBindings.findChildViewById(rootView, id);
      // When the lookup returns null, break leaves the block with id set to this list's id.
      if (nurseriesGenusRecyclerView == null) {
        break missingId;
      }

      return new FragmentNurseriesGenusBinding((ConstraintLayout) rootView, nurseriesGenusRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
