/*
 * Holds the fragment_real_estate_country layout's FrameLayout root, its list and its location
 * button. The inflate overloads create the tree and optionally attach it, then every path reaches
 * bind, which resolves the list before the button. An instance exists only when both were found,
 * and the final fields keep pointing to those same views.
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

public final class FragmentRealEstateCountryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView countryRealEstateRecyclerView;

  @NonNull
  public final FloatingActionButton fabLocationRealEstateCountry;

  /**
   * Private, so every instance comes from bind with both views checked.
   */
  private FragmentRealEstateCountryBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView countryRealEstateRecyclerView,
      @NonNull FloatingActionButton fabLocationRealEstateCountry) {
    this.rootView = rootView;
    this.countryRealEstateRecyclerView = countryRealEstateRecyclerView;
    this.fabLocationRealEstateCountry = fabLocationRealEstateCountry;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRealEstateCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRealEstateCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent needs a non-null parent because addView is called on it; inflating with
    // attach false keeps the layout root as the view passed to bind.
    View root = inflater.inflate(R.layout.fragment_real_estate_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRealEstateCountryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // For example, a layout with the button but no list breaks at the first check, so id is
    // countryRealEstateRecyclerView and the button is never searched.
    missingId: {
      id = R.id.countryRealEstateRecyclerView;
      RecyclerView countryRealEstateRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (countryRealEstateRecyclerView == null) {
        break missingId;
      }

      id = R.id.fabLocationRealEstateCountry;
      FloatingActionButton fabLocationRealEstateCountry = ViewBindings.findChildViewById(rootView, id);
      if (fabLocationRealEstateCountry == null) {
        break missingId;
      }

      // The cast is unchecked; a root of any other type throws ClassCastException here.
      return new FragmentRealEstateCountryBinding((FrameLayout) rootView,
          countryRealEstateRecyclerView, fabLocationRealEstateCountry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
