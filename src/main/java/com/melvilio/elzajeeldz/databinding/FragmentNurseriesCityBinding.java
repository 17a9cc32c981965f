/*
 * Binds the nurseries-city layout: a ConstraintLayout root with a RecyclerView and a location
 * floating action button, both required. bind looks up the list first, then the button. It returns
 * only when both are present; otherwise it throws with the name of the first absent one. Inflation
 * never attaches through the inflater itself, so the view passed to bind is always the layout's
 * own root.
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

public final class FragmentNurseriesCityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView cityNurseriesRecyclerView;

  @NonNull
  public final FloatingActionButton fabLocationCityNurseries;

  /**
   * Argument order follows the lookup order in bind: list, then button.
   */
  private FragmentNurseriesCityBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView cityNurseriesRecyclerView, @NonNull FloatingActionButton fabLocationCityNurseries) {
    this.rootView = rootView;
    this.cityNurseriesRecyclerView = cityNurseriesRecyclerView;
    this.fabLocationCityNurseries = fabLocationCityNurseries;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNurseriesCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNurseriesCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_nurseries_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNurseriesCityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cityNurseriesRecyclerView;
      RecyclerView cityNurseriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cityNurseriesRecyclerView == null) {
        break missingId;
      }

      // Reached only after the list was found. If the button alone is missing, id now names it for
      // the error.
      id = R.id.fabLocationCityNurseries;
      FloatingActionButton fabLocationCityNurseries = ViewBindings.findChildViewById(rootView, id);
      if (fabLocationCityNurseries == null) {
        break missingId;
      }

      return new FragmentNurseriesCityBinding((ConstraintLayout) rootView, cityNurseriesRecyclerView, fabLocationCityNurseries);
    }
    // Example: neither child is present. The first check breaks out with id =
    // R.id.cityNurseriesRecyclerView, so only the list is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
