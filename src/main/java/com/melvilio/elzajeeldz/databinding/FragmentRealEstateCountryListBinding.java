/*
 * Gives typed access to the fragment_real_estate_country_list layout: its FrameLayout root and the
 * realEstateCountryListRecyclerView list. Views flow from inflate into bind, which resolves the
 * list and builds the holder. bind can also be given an existing view tree with the same ids.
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

public final class FragmentRealEstateCountryListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView realEstateCountryListRecyclerView;

  private FragmentRealEstateCountryListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView realEstateCountryListRecyclerView) {
    this.rootView = rootView;
    this.realEstateCountryListRecyclerView = realEstateCountryListRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout stored by the constructor; the field is private, so this is the only
    // way to reach the root.
    return rootView;
  }

  @NonNull
  public static FragmentRealEstateCountryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so no layout params are derived from a parent and the root
    // comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRealEstateCountryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_real_estate_country_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRealEstateCountryListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.realEstateCountryListRecyclerView;
      RecyclerView realEstateCountryListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      // No view under rootView has the id, so control leaves the block and the throw below reports
      // realEstateCountryListRecyclerView by name.
      if (realEstateCountryListRecyclerView == null) {
        break missingId;
      }

      return new FragmentRealEstateCountryListBinding((FrameLayout) rootView, realEstateCountryListRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
