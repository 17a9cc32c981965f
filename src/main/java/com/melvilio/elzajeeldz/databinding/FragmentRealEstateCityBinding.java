/*
 * Wraps the fragment_real_estate_city layout: a FrameLayout root with a list and a location
 * button. The inflate overloads create the view tree and pass its root to bind, which resolves the
 * list first and then the button, returning an instance with both fields set or throwing a
 * NullPointerException named after the first absent id.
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

public final class FragmentRealEstateCityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView cityRealEstateRecyclerView;

  @NonNull
  public final FloatingActionButton fabLocationCityRealEstate;

  /**
   * Private; only bind calls it, once both views are known to exist.
   */
  private FragmentRealEstateCityBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView cityRealEstateRecyclerView,
      @NonNull FloatingActionButton fabLocationCityRealEstate) {
    this.rootView = rootView;
    this.cityRealEstateRecyclerView = cityRealEstateRecyclerView;
    this.fabLocationCityRealEstate = fabLocationCityRealEstate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRealEstateCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRealEstateCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; attaching, when requested, is done here with addView,
    // so a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.fragment_real_estate_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRealEstateCityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If the list is found but the button is not, id is R.id.fabLocationCityRealEstate at the
    // break and that name appears in the message.
    missingId: {
      id = R.id.cityRealEstateRecyclerView;
      RecyclerView cityRealEstateRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cityRealEstateRecyclerView == null) {
        break missingId;
      }

      id = R.id.fabLocationCityRealEstate;
      FloatingActionButton fabLocationCityRealEstate = ViewBindings.findChildViewById(rootView, id);
      if (fabLocationCityRealEstate == null) {
        break missingId;
      }

      return new FragmentRealEstateCityBinding((FrameLayout) rootView, cityRealEstateRecyclerView,
          fabLocationCityRealEstate);
    }
    // Reachable only through a break, since the success path returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
