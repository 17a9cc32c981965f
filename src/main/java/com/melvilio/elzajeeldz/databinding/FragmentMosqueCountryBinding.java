/*
 * Binds the country mosque layout, a FrameLayout root with a RecyclerView and a
 * FloatingActionButton, to typed final fields. Inflation from R.layout.fragment_mosque_country
 * always ends in bind, which resolves both children by id and calls the private constructor only
 * when neither lookup returned null.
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

public final class FragmentMosqueCountryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView countryMosqueRecyclerView;

  @NonNull
  public final FloatingActionButton fabLocationCountryMosque;

  private FragmentMosqueCountryBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView countryMosqueRecyclerView,
      @NonNull FloatingActionButton fabLocationCountryMosque) {
    this.rootView = rootView;
    this.countryMosqueRecyclerView = countryMosqueRecyclerView;
    this.fabLocationCountryMosque = fabLocationCountryMosque;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMosqueCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root is returned detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMosqueCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent only provides layout params here, and attaching
    // is a separate addView step.
    View root = inflater.inflate(R.layout.fragment_mosque_country, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMosqueCountryBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on a miss, id holds the one that was not found.
    int id;
    // If countryMosqueRecyclerView resolves but fabLocationCountryMosque does not, id still holds
    // R.id.fabLocationCountryMosque when the block is left.
    missingId: {
      id = R.id.countryMosqueRecyclerView;
      RecyclerView countryMosqueRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (countryMosqueRecyclerView == null) {
        break missingId;
      }

      id = R.id.fabLocationCountryMosque;
      FloatingActionButton fabLocationCountryMosque = ViewBindings.findChildViewById(rootView, id);
      if (fabLocationCountryMosque == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new FragmentMosqueCountryBinding((FrameLayout) rootView, countryMosqueRecyclerView,
          fabLocationCountryMosque);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the resource, e.g.
    // "com.melvilio.elzajeeldz:id/fabLocationCountryMosque".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
