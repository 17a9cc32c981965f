/*
 * Binds the fragment_market_industry_country layout: a FrameLayout root with a RecyclerView,
 * countryIndustryMarketRecyclerView, and a FloatingActionButton, fabLocationIndustryCountryMarket.
 * Both inflate overloads end in bind, which resolves the list and then the button and throws
 * naming the first ID it cannot find. The fields are final and set once, so the binding refers to
 * one view tree for its lifetime.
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

public final class FragmentMarketIndustryCountryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView countryIndustryMarketRecyclerView;

  @NonNull
  public final FloatingActionButton fabLocationIndustryCountryMarket;

  /**
   * Argument order matches the field order. bind passes both arguments only after each lookup has
   * returned non-null.
   */
  private FragmentMarketIndustryCountryBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView countryIndustryMarketRecyclerView, @NonNull FloatingActionButton fabLocationIndustryCountryMarket) {
    this.rootView = rootView;
    this.countryIndustryMarketRecyclerView = countryIndustryMarketRecyclerView;
    this.fabLocationIndustryCountryMarket = fabLocationIndustryCountryMarket;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketIndustryCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketIndustryCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root rather than parent. Attaching
    // happens below, and only when asked.
    View root = inflater.inflate(R.layout.fragment_market_industry_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketIndustryCountryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first: if both views are absent, the message names
      // countryIndustryMarketRecyclerView and the button is never looked up.
      id = R.id.countryIndustryMarketRecyclerView;
      RecyclerView countryIndustryMarketRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (countryIndustryMarketRecyclerView == null) {
        break missingId;
      }

      id = R.id.fabLocationIndustryCountryMarket;
      // A view with this ID that is not a FloatingActionButton throws ClassCastException at this
      // assignment.
      FloatingActionButton fabLocationIndustryCountryMarket = ViewBindings.findChildViewById(rootView, id);
      if (fabLocationIndustryCountryMarket == null) {
        break missingId;
      }

      return new FragmentMarketIndustryCountryBinding((FrameLayout) rootView, countryIndustryMarketRecyclerView, fabLocationIndustryCountryMarket);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
