/*
 * Wraps the inflated fragment_country_list_nurseries layout so callers reach its RecyclerView and
 * FloatingActionButton through typed fields instead of repeated id lookups. Either inflate
 * overload builds the view tree and hands it to bind, which resolves every required child once and
 * constructs the holder with final fields. Callers holding an existing view can pass it straight
 * to bind, and getRoot then returns the top FrameLayout to display.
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

public final class FragmentCountryListNurseriesBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts the view it receives to FrameLayout, so
   * a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView countryListNurseriesRecyclerView;

  @NonNull
  public final FloatingActionButton fabLocationListNurseriesCountry;

  private FragmentCountryListNurseriesBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView countryListNurseriesRecyclerView,
      @NonNull FloatingActionButton fabLocationListNurseriesCountry) {
    this.rootView = rootView;
    this.countryListNurseriesRecyclerView = countryListNurseriesRecyclerView;
    this.fabLocationListNurseriesCountry = fabLocationListNurseriesCountry;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCountryListNurseriesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountryListNurseriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so it only supplies layout parameters;
    // attaching is done separately below, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_country_list_nurseries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCountryListNurseriesBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first view in this
    // order that is absent; if both views are missing, the message names the RecyclerView's id.
    missingId: {
      id = R.id.countryListNurseriesRecyclerView;
      RecyclerView countryListNurseriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (countryListNurseriesRecyclerView == null) {
        break missingId;
      }

      id = R.id.fabLocationListNurseriesCountry;
      FloatingActionButton fabLocationListNurseriesCountry = ViewBindings.findChildViewById(rootView, id);
      if (fabLocationListNurseriesCountry == null) {
        break missingId;
      }

      return new FragmentCountryListNurseriesBinding((FrameLayout) rootView,
          countryListNurseriesRecyclerView, fabLocationListNurseriesCountry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
