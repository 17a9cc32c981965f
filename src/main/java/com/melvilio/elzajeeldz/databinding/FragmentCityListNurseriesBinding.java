/*
 * Binds fragment_city_list_nurseries: a FrameLayout root holding a RecyclerView and a
 * FloatingActionButton. Both inflate overloads end in bind, which finds the recycler first and the
 * button second and builds the binding only if both exist. Both public fields are therefore
 * non-null on any instance; otherwise bind throws with the name of the first missing view.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melvilio.elzajeeldz.R;

public final class FragmentCityListNurseriesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView cityListNurseriesRecyclerView;

  @NonNull
  public final FloatingActionButton fabLocationListCityNurseries;

  private FragmentCityListNurseriesBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView cityListNurseriesRecyclerView,
      @NonNull FloatingActionButton fabLocationListCityNurseries) {
    this.rootView = rootView;
    this.cityListNurseriesRecyclerView = cityListNurseriesRecyclerView;
    this.fabLocationListCityNurseries = fabLocationListCityNurseries;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCityListNurseriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCityListNurseriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attachment to the addView below. That call runs only when
    // attachToParent is true and needs a non-null parent then.
    View root = inflater.inflate(R.layout.fragment_city_list_nurseries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCityListNurseriesBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets either lookup jump to one shared throw, and id keeps the last ID
    // tried. With no recycler, the message names cityListNurseriesRecyclerView and the button is
    // not searched.
    missingId: {
      id = R.id.cityListNurseriesRecyclerView;
      RecyclerView cityListNurseriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cityListNurseriesRecyclerView == null) {
        break missingId;
      }

      id = R.id.fabLocationListCityNurseries;
      FloatingActionButton fabLocationListCityNurseries = ViewBindings.findChildViewById(rootView, id);
      if (fabLocationListCityNurseries == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new FragmentCityListNurseriesBinding((FrameLayout) rootView,
          cityListNurseriesRecyclerView, fabLocationListCityNurseries);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
