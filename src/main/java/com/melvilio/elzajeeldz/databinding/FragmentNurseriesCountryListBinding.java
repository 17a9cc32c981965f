/*
 * Gives typed access to the nurseries country-list layout: its ConstraintLayout root and one
 * RecyclerView. inflate turns the layout resource into views and, if asked, attaches them. bind
 * then looks up the list by id and builds the binding or throws.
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

public final class FragmentNurseriesCountryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView nurseriesCountryListRecyclerView;

  private FragmentNurseriesCountryListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView nurseriesCountryListRecyclerView) {
    this.rootView = rootView;
    this.nurseriesCountryListRecyclerView = nurseriesCountryListRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNurseriesCountryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses the parent only as a source of layout params, then attaches by hand, so the returned root
   * is the layout's own view rather than the parent.
   */
  @NonNull
  public static FragmentNurseriesCountryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_nurseries_country_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNurseriesCountryListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before the lookup so the error path after the block can report it.
      id = R.id.nurseriesCountryListRecyclerView;
      RecyclerView nurseriesCountryListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (nurseriesCountryListRecyclerView == null) {
        break missingId;
      }

      // The only normal exit from the block; it runs once the list is known non-null.
      return new FragmentNurseriesCountryListBinding((ConstraintLayout) rootView, nurseriesCountryListRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
