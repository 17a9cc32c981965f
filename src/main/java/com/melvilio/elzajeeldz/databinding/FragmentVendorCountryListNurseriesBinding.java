/*
 * Wraps the fragment_vendor_country_list_nurseries layout. getRoot exposes its ConstraintLayout
 * root, and a final field holds the RecyclerView nurseriesCountryListVendorRecyclerView. Every
 * construction path runs through inflate to bind or straight to bind. The private constructor is
 * called only from bind, after the list has been found.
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

public final class FragmentVendorCountryListNurseriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView nurseriesCountryListVendorRecyclerView;

  private FragmentVendorCountryListNurseriesBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView nurseriesCountryListVendorRecyclerView) {
    this.rootView = rootView;
    this.nurseriesCountryListVendorRecyclerView = nurseriesCountryListVendorRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVendorCountryListNurseriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVendorCountryListNurseriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vendor_country_list_nurseries, parent, false);
    // Attaching after inflation keeps bind's input the layout root; inflating with true would
    // return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVendorCountryListNurseriesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nurseriesCountryListVendorRecyclerView;
      // findChildViewById returns null, rather than throwing, when no view under rootView has this
      // id.
      RecyclerView nurseriesCountryListVendorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (nurseriesCountryListVendorRecyclerView == null) {
        break missingId;
      }

      return new FragmentVendorCountryListNurseriesBinding((ConstraintLayout) rootView, nurseriesCountryListVendorRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException whose message ends with the view's full resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
