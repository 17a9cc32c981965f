/*
 * Binds the city kitchen layout: a FrameLayout root, a RecyclerView, and a FloatingActionButton.
 * Either inflate method builds the tree from R.layout.fragment_kitchen_city, then calls bind,
 * which resolves both children in order and builds the instance. If either lookup fails, bind
 * throws instead of returning a partial object.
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

public final class FragmentKitchenCityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView cityKitchenRecyclerView;

  @NonNull
  public final FloatingActionButton fabLocationCityKitchen;

  private FragmentKitchenCityBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView cityKitchenRecyclerView, @NonNull FloatingActionButton fabLocationCityKitchen) {
    this.rootView = rootView;
    this.cityKitchenRecyclerView = cityKitchenRecyclerView;
    this.fabLocationCityKitchen = fabLocationCityKitchen;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKitchenCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKitchenCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching is done separately below, so the
    // value handed to bind is always the inflated root, never parent.
    View root = inflater.inflate(R.layout.fragment_kitchen_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKitchenCityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order. If both views were missing, only cityKitchenRecyclerView
      // would be reported, because the block exits at the first null.
      id = R.id.cityKitchenRecyclerView;
      RecyclerView cityKitchenRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cityKitchenRecyclerView == null) {
        break missingId;
      }

      id = R.id.fabLocationCityKitchen;
      FloatingActionButton fabLocationCityKitchen = ViewBindings.findChildViewById(rootView, id);
      if (fabLocationCityKitchen == null) {
        break missingId;
      }

      // Reached only when both lookups are non-null. Casting the root to FrameLayout throws
      // ClassCastException if the layout's top element is some other type.
      return new FragmentKitchenCityBinding((FrameLayout) rootView, cityKitchenRecyclerView, fabLocationCityKitchen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
