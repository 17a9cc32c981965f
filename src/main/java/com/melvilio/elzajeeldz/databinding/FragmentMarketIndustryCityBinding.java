/*
 * Gives typed access to the fragment_market_industry_city layout, holding its FrameLayout root, a
 * RecyclerView and a FloatingActionButton. bind looks the two children up in order, list first,
 * and stops at the first one missing. It then throws a NullPointerException that names that view's
 * id, so the binding is built only when both are found. inflate creates the views, optionally
 * attaches them to a parent, then calls bind.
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

public final class FragmentMarketIndustryCityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView cityIndustryMarketRecyclerView;

  @NonNull
  public final FloatingActionButton fabLocationCityIndustryMarket;

  private FragmentMarketIndustryCityBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView cityIndustryMarketRecyclerView,
      @NonNull FloatingActionButton fabLocationCityIndustryMarket) {
    this.rootView = rootView;
    this.cityIndustryMarketRecyclerView = cityIndustryMarketRecyclerView;
    this.fabLocationCityIndustryMarket = fabLocationCityIndustryMarket;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketIndustryCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketIndustryCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself. Attaching to parent is done below, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.fragment_market_industry_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketIndustryCityBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // If both the list and the button are absent, the error names the list, because its lookup
      // comes first and breaks before the button is tried.
      id = R.id.cityIndustryMarketRecyclerView;
      RecyclerView cityIndustryMarketRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cityIndustryMarketRecyclerView == null) {
        break missingId;
      }

      // id is overwritten here, so a failure at this step reports the button's id rather than the
      // list's.
      id = R.id.fabLocationCityIndustryMarket;
      FloatingActionButton fabLocationCityIndustryMarket = ViewBindings.findChildViewById(rootView, id);
      if (fabLocationCityIndustryMarket == null) {
        break missingId;
      }

      return new FragmentMarketIndustryCityBinding((FrameLayout) rootView,
          cityIndustryMarketRecyclerView, fabLocationCityIndustryMarket);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
