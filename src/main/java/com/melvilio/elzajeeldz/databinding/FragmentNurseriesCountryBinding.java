/*
 * Binds the nurseries-country layout, a ConstraintLayout holding a RecyclerView and a location
 * floating action button, as final public fields. bind verifies the list first and then the
 * button, breaking to a single error path on the first null. There, the id last assigned is turned
 * into a readable resource name. Both inflate methods produce only the root and leave all
 * validation to bind, so a direct bind call on an existing view follows the same checks.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melvilio.elzajeeldz.R;

public final class FragmentNurseriesCountryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView countryNurseriesRecyclerView;

  @NonNull
  public final FloatingActionButton fabLocationNurseriesCountry;

  /**
   * Set only from bind, once both children are known non-null.
   */
  private FragmentNurseriesCountryBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView countryNurseriesRecyclerView, @NonNull FloatingActionButton fabLocationNurseriesCountry) {
    this.rootView = rootView;
    this.countryNurseriesRecyclerView = countryNurseriesRecyclerView;
    this.fabLocationNurseriesCountry = fabLocationNurseriesCountry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNurseriesCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNurseriesCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_nurseries_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNurseriesCountryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.countryNurseriesRecyclerView;
      RecyclerView countryNurseriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (countryNurseriesRecyclerView == null) {
        break missingId;
      }

      // If this button is missing while the list exists, id now holds this id and the error names
      // it.
      id = R.id.fabLocationNurseriesCountry;
      FloatingActionButton fabLocationNurseriesCountry = ViewBindings.findChildViewById(rootView, id);
      if (fabLocationNurseriesCountry == null) {
        break missingId;
      }

      // Because of this cast, a root of another view class fails with ClassCastException instead
      // of the missing-view error.
      return new FragmentNurseriesCountryBinding((ConstraintLayout) rootView, countryNurseriesRecyclerView, fabLocationNurseriesCountry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
