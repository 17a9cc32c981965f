/*
 * Binds the fragment_vendor_city_list_nurseries layout to a ConstraintLayout root and the
 * RecyclerView nurseriesCityListVendorRecyclerView. Callers get an instance from inflate, which
 * builds the view tree, or from bind, which wraps a tree that already exists. inflate always ends
 * in bind, where the lookup by id either succeeds or throws.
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

public final class FragmentVendorCityListNurseriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView nurseriesCityListVendorRecyclerView;

  private FragmentVendorCityListNurseriesBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView nurseriesCityListVendorRecyclerView) {
    this.rootView = rootView;
    this.nurseriesCityListVendorRecyclerView = nurseriesCityListVendorRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVendorCityListNurseriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVendorCityListNurseriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on; the inflater returns the unattached root, and addView below
    // attaches it when asked.
    View root = inflater.inflate(R.layout.fragment_vendor_city_list_nurseries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVendorCityListNurseriesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that, after a break, the error path reports this id.
      id = R.id.nurseriesCityListVendorRecyclerView;
      RecyclerView nurseriesCityListVendorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (nurseriesCityListVendorRecyclerView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout requires the layout's root element to be one, or a
      // ClassCastException follows.
      return new FragmentVendorCityListNurseriesBinding((ConstraintLayout) rootView, nurseriesCityListVendorRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
