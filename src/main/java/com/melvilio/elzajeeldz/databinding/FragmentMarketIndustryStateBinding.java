/*
 * Binds the fragment_market_industry_state layout: a FrameLayout root with a FloatingActionButton,
 * fabLocationIndustryStateMarket, and a RecyclerView, stateIndustryMarketRecyclerView. inflate
 * builds the tree and passes it to bind, which checks the button before the list and throws naming
 * the first ID it cannot find. Once built, the binding's fields do not change.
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

public final class FragmentMarketIndustryStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton fabLocationIndustryStateMarket;

  @NonNull
  public final RecyclerView stateIndustryMarketRecyclerView;

  /**
   * The button comes before the list here, matching both the field order and the lookup order in
   * bind.
   */
  private FragmentMarketIndustryStateBinding(@NonNull FrameLayout rootView, @NonNull FloatingActionButton fabLocationIndustryStateMarket, @NonNull RecyclerView stateIndustryMarketRecyclerView) {
    this.rootView = rootView;
    this.fabLocationIndustryStateMarket = fabLocationIndustryStateMarket;
    this.stateIndustryMarketRecyclerView = stateIndustryMarketRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketIndustryStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketIndustryStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. attachToRoot false keeps the inflated
    // root, not the parent, as the value passed to bind.
    View root = inflater.inflate(R.layout.fragment_market_industry_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketIndustryStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button is checked first: if both views are absent, the message names
      // fabLocationIndustryStateMarket and the list is never looked up.
      id = R.id.fabLocationIndustryStateMarket;
      FloatingActionButton fabLocationIndustryStateMarket = ViewBindings.findChildViewById(rootView, id);
      if (fabLocationIndustryStateMarket == null) {
        break missingId;
      }

      id = R.id.stateIndustryMarketRecyclerView;
      RecyclerView stateIndustryMarketRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stateIndustryMarketRecyclerView == null) {
        break missingId;
      }

      // The root element must be a FrameLayout, otherwise this cast throws ClassCastException
      // after both lookups have succeeded.
      return new FragmentMarketIndustryStateBinding((FrameLayout) rootView, fabLocationIndustryStateMarket, stateIndustryMarketRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
