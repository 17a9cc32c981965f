/*
 * Wraps the fragment_services_country layout: a FrameLayout root with a RecyclerView and a
 * FloatingActionButton. The inflate overloads chain into bind. bind checks the two children in a
 * fixed order and stops at the first one that is absent. The result is either a binding with both
 * views set or a NullPointerException whose message names the id of the view that was missing.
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

public final class FragmentServicesCountryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView countryServicesRecyclerView;

  @NonNull
  public final FloatingActionButton fabLocationServicesCountry;

  private FragmentServicesCountryBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView countryServicesRecyclerView,
      @NonNull FloatingActionButton fabLocationServicesCountry) {
    this.rootView = rootView;
    this.countryServicesRecyclerView = countryServicesRecyclerView;
    this.fabLocationServicesCountry = fabLocationServicesCountry;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServicesCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicesCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater returns the layout's root view, which bind needs. The
    // parent is used only for layout params.
    View root = inflater.inflate(R.layout.fragment_services_country, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true; parent must be non-null then.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicesCountryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup and read after the block. Because the recycler is
    // checked before the FAB, a layout missing both reports countryServicesRecyclerView.
    missingId: {
      id = R.id.countryServicesRecyclerView;
      RecyclerView countryServicesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (countryServicesRecyclerView == null) {
        break missingId;
      }

      id = R.id.fabLocationServicesCountry;
      FloatingActionButton fabLocationServicesCountry = ViewBindings.findChildViewById(rootView, id);
      // When the recycler exists but the FAB does not, id already holds
      // fabLocationServicesCountry, so that is the name reported.
      if (fabLocationServicesCountry == null) {
        break missingId;
      }

      // rootView must be a FrameLayout or this cast throws ClassCastException.
      return new FragmentServicesCountryBinding((FrameLayout) rootView, countryServicesRecyclerView,
          fabLocationServicesCountry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
