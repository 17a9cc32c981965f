/*
 * Binds the nurseries city-vendor layout, a ConstraintLayout root containing one RecyclerView. The
 * flow runs inflate, then an optional addView, then bind, which verifies the child by id. The
 * binding object holds only the two final references and does no work of its own afterwards.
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

public final class FragmentNurseriesCityVendorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView nurseriesCityVendorRecyclerView;

  private FragmentNurseriesCityVendorBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView nurseriesCityVendorRecyclerView) {
    this.rootView = rootView;
    this.nurseriesCityVendorRecyclerView = nurseriesCityVendorRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNurseriesCityVendorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNurseriesCityVendorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is fixed here. The parent only supplies layout parameters, because
    // attachToRoot is false.
    View root = inflater.inflate(R.layout.fragment_nurseries_city_vendor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNurseriesCityVendorBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block is used instead of nested ifs. Every failed lookup leaves the block with id
    // set and reaches one shared throw.
    missingId: {
      id = R.id.nurseriesCityVendorRecyclerView;
      RecyclerView nurseriesCityVendorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (nurseriesCityVendorRecyclerView == null) {
        break missingId;
      }

      return new FragmentNurseriesCityVendorBinding((ConstraintLayout) rootView, nurseriesCityVendorRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so callers never see a partly built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
