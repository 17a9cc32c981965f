/*
 * Connects the fragment_vendor_state_list_nurseries layout to code through its ConstraintLayout
 * root and the RecyclerView nurseriesStateListVendorRecyclerView. bind is the one place instances
 * are created. The inflate overloads build the view tree and then call bind, so both fail the same
 * way when the list is absent.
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

public final class FragmentVendorStateListNurseriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView nurseriesStateListVendorRecyclerView;

  private FragmentVendorStateListNurseriesBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView nurseriesStateListVendorRecyclerView) {
    this.rootView = rootView;
    this.nurseriesStateListVendorRecyclerView = nurseriesStateListVendorRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVendorStateListNurseriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVendorStateListNurseriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout attributes resolve against it, while false makes
    // the returned view the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_vendor_state_list_nurseries, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVendorStateListNurseriesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nurseriesStateListVendorRecyclerView;
      RecyclerView nurseriesStateListVendorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (nurseriesStateListVendorRecyclerView == null) {
        // Leaving the labelled block skips the constructor and falls through to the error path.
        break missingId;
      }

      return new FragmentVendorStateListNurseriesBinding((ConstraintLayout) rootView, nurseriesStateListVendorRecyclerView);
    }
    // id was last set to nurseriesStateListVendorRecyclerView's id, so that is the only name this
    // message can carry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
