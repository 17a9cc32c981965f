/*
 * Gives typed access to the fragment_tourist_country_list layout: its LinearLayout root and the
 * RecyclerView touristCountryListRecyclerView. Both inflate overloads end in bind, which finds the
 * list by id, so a binding exists only when that view is present.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class FragmentTouristCountryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView touristCountryListRecyclerView;

  private FragmentTouristCountryListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView touristCountryListRecyclerView) {
    this.rootView = rootView;
    this.touristCountryListRecyclerView = touristCountryListRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTouristCountryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTouristCountryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view; the parent only supplies layout
    // params, and the view is attached by hand below.
    View root = inflater.inflate(R.layout.fragment_tourist_country_list, parent, false);
    if (attachToParent) {
      // The parent is nullable, so attachToParent true with a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTouristCountryListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the missing view's id.
    missingId: {
      id = R.id.touristCountryListRecyclerView;
      RecyclerView touristCountryListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (touristCountryListRecyclerView == null) {
        break missingId;
      }

      return new FragmentTouristCountryListBinding((LinearLayout) rootView, touristCountryListRecyclerView);
    }
    // Turns the numeric id into its resource name, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
