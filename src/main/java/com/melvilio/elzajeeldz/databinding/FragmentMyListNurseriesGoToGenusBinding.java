/*
 * Inflates fragment_my_list_nurseries_go_to_genus and captures its ConstraintLayout root with the
 * RecyclerView inside it. inflate hands the root to bind, which verifies the RecyclerView by id
 * before constructing. An instance therefore always carries both views and nothing else.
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

public final class FragmentMyListNurseriesGoToGenusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView nurseriesGoToGenusMyListRecyclerView;

  private FragmentMyListNurseriesGoToGenusBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView nurseriesGoToGenusMyListRecyclerView) {
    this.rootView = rootView;
    this.nurseriesGoToGenusMyListRecyclerView = nurseriesGoToGenusMyListRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyListNurseriesGoToGenusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyListNurseriesGoToGenusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false whatever attachToParent says, so the inflater never attaches.
    // The optional addView below does the attaching, and it requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_list_nurseries_go_to_genus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyListNurseriesGoToGenusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nurseriesGoToGenusMyListRecyclerView;
      RecyclerView nurseriesGoToGenusMyListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (nurseriesGoToGenusMyListRecyclerView == null) {
        break missingId;
      }

      // Reached only when the lookup returned a view. The root is cast to ConstraintLayout, which
      // throws ClassCastException if the layout root has another type.
      return new FragmentMyListNurseriesGoToGenusBinding((ConstraintLayout) rootView, nurseriesGoToGenusMyListRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
