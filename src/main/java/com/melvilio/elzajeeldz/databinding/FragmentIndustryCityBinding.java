/*
 * Binds the fragment_industry_city layout, a FrameLayout root with a RecyclerView and a
 * FloatingActionButton. The inflate overloads inflate the layout detached, attach it only on
 * request, and pass the root to bind. bind finds the children in declaration order, with the
 * RecyclerView first, and keeps the current id in id. That lets the exception name whichever child
 * was missing first.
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

public final class FragmentIndustryCityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView cityIndustryRecyclerView;

  @NonNull
  public final FloatingActionButton fabLocationCityIndustry;

  private FragmentIndustryCityBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView cityIndustryRecyclerView,
      @NonNull FloatingActionButton fabLocationCityIndustry) {
    this.rootView = rootView;
    this.cityIndustryRecyclerView = cityIndustryRecyclerView;
    this.fabLocationCityIndustry = fabLocationCityIndustry;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndustryCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndustryCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_industry_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndustryCityBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      // First lookup; a missing RecyclerView leaves the block with id equal to
      // R.id.cityIndustryRecyclerView.
      id = R.id.cityIndustryRecyclerView;
      RecyclerView cityIndustryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cityIndustryRecyclerView == null) {
        break missingId;
      }

      // Reached only when the RecyclerView exists; id now points at the button, so the button is
      // the one reported if it is absent.
      id = R.id.fabLocationCityIndustry;
      FloatingActionButton fabLocationCityIndustry = ViewBindings.findChildViewById(rootView, id);
      if (fabLocationCityIndustry == null) {
        break missingId;
      }

      return new FragmentIndustryCityBinding((FrameLayout) rootView, cityIndustryRecyclerView,
          fabLocationCityIndustry);
    }
    // Translates the numeric id into its resource name for the message, for instance one ending in
    // :id/fabLocationCityIndustry when only the button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
