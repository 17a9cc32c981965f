/*
 * Binds the fragment_industry_country layout, a FrameLayout root holding a RecyclerView and a
 * FloatingActionButton. Callers inflate through either inflate overload, or pass an existing root
 * to bind. bind checks the RecyclerView first and the button second, recording each id before its
 * lookup. The first missing view ends the block and is named in a NullPointerException. Only when
 * both views are present does it build the binding.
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

public final class FragmentIndustryCountryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView countryIndustryRecyclerView;

  @NonNull
  public final FloatingActionButton fabLocationIndustryCountry;

  private FragmentIndustryCountryBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView countryIndustryRecyclerView,
      @NonNull FloatingActionButton fabLocationIndustryCountry) {
    this.rootView = rootView;
    this.countryIndustryRecyclerView = countryIndustryRecyclerView;
    this.fabLocationIndustryCountry = fabLocationIndustryCountry;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndustryCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndustryCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_industry_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndustryCountryBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      // If the RecyclerView is absent, the button is never looked up and the error names
      // countryIndustryRecyclerView.
      id = R.id.countryIndustryRecyclerView;
      RecyclerView countryIndustryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (countryIndustryRecyclerView == null) {
        break missingId;
      }

      // id switches to the button's id only after the RecyclerView lookup succeeded.
      id = R.id.fabLocationIndustryCountry;
      FloatingActionButton fabLocationIndustryCountry = ViewBindings.findChildViewById(rootView, id);
      if (fabLocationIndustryCountry == null) {
        break missingId;
      }

      return new FragmentIndustryCountryBinding((FrameLayout) rootView,
          countryIndustryRecyclerView, fabLocationIndustryCountry);
    }
    // Reads the resource name of the id that failed, so a missing button gives a message ending in
    // :id/fabLocationIndustryCountry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
