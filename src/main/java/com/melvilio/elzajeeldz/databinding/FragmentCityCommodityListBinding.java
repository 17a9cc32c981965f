/*
 * Binds fragment_city_commodity_list and exposes its FrameLayout root twice: once through getRoot
 * and once as the public field CityCommodityListRecyclerView. It also exposes a child
 * RecyclerView. bind casts the root, looks up the recycler by ID and throws if it is missing.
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

import com.melvilio.elzajeeldz.R;

public final class FragmentCityCommodityListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same FrameLayout object as rootView, assigned from the root in bind.
   */
  @NonNull
  public final FrameLayout CityCommodityListRecyclerView;

  @NonNull
  public final RecyclerView cityCommodityListRecyclerView;

  private FragmentCityCommodityListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout CityCommodityListRecyclerView,
      @NonNull RecyclerView cityCommodityListRecyclerView) {
    this.rootView = rootView;
    this.CityCommodityListRecyclerView = CityCommodityListRecyclerView;
    this.cityCommodityListRecyclerView = cityCommodityListRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCityCommodityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCityCommodityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater leaves the view unattached. addView below attaches it when requested and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_city_commodity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCityCommodityListBinding bind(@NonNull View rootView) {
    // The root is taken by cast instead of by lookup, because findChildViewById searches only
    // below rootView. A root that is not a FrameLayout throws ClassCastException here.
    FrameLayout CityCommodityListRecyclerView = (FrameLayout) rootView;

    // Only this child is required. If it is absent, the exception names its ID in
    // package:type/entry form.
    int id = R.id.cityCommodityListRecyclerView;
    RecyclerView cityCommodityListRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (cityCommodityListRecyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentCityCommodityListBinding((FrameLayout) rootView,
        CityCommodityListRecyclerView, cityCommodityListRecyclerView);
  }
}
