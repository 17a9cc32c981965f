/*
 * Inflates fragment_my_list_nurseries_category and exposes its ConstraintLayout root plus the
 * RecyclerView under it. Every path to an instance runs through bind. bind resolves the
 * RecyclerView by id and either constructs the binding or throws a NullPointerException that names
 * the absent id.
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

public final class FragmentMyListNurseriesCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView myListNurseriesCategoryRecyclerView;

  private FragmentMyListNurseriesCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView myListNurseriesCategoryRecyclerView) {
    this.rootView = rootView;
    this.myListNurseriesCategoryRecyclerView = myListNurseriesCategoryRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyListNurseriesCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): there is no parent for layout params and no
    // attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyListNurseriesCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_list_nurseries_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyListNurseriesCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before the lookup so that, if the lookup fails, the shared error path after
      // the block knows which id to report, here myListNurseriesCategoryRecyclerView.
      id = R.id.myListNurseriesCategoryRecyclerView;
      RecyclerView myListNurseriesCategoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myListNurseriesCategoryRecyclerView == null) {
        break missingId;
      }

      return new FragmentMyListNurseriesCategoryBinding((ConstraintLayout) rootView, myListNurseriesCategoryRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
