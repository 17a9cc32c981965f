/*
 * Inflates fragment_tourist_country and exposes a RecyclerView and a FloatingActionButton below a
 * LinearLayout root. The inflate overloads pass the new root to bind. bind checks the recycler
 * first, then the button, and builds the holder only if both are found. Otherwise it throws a
 * NullPointerException whose message is the resource name of the first absent id.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melvilio.elzajeeldz.R;

public final class FragmentTouristCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView countryTouristRecyclerView;

  @NonNull
  public final FloatingActionButton fabLocationTouristCountry;

  /**
   * Private, so the two public fields are always set from views that bind has already confirmed
   * exist.
   */
  private FragmentTouristCountryBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView countryTouristRecyclerView, @NonNull FloatingActionButton fabLocationTouristCountry) {
    this.rootView = rootView;
    this.countryTouristRecyclerView = countryTouristRecyclerView;
    this.fabLocationTouristCountry = fabLocationTouristCountry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTouristCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTouristCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the result is the LinearLayout root and not the parent.
    // addView attaches it when attachToParent is true, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_tourist_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTouristCountryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The recycler lookup comes first. If it fails, fabLocationTouristCountry is never searched
      // and is not mentioned in the error.
      id = R.id.countryTouristRecyclerView;
      RecyclerView countryTouristRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (countryTouristRecyclerView == null) {
        break missingId;
      }

      // This lookup is reached only once the recycler has been found.
      id = R.id.fabLocationTouristCountry;
      FloatingActionButton fabLocationTouristCountry = ViewBindings.findChildViewById(rootView, id);
      if (fabLocationTouristCountry == null) {
        break missingId;
      }

      // The cast requires a LinearLayout as the layout root, which is the type getRoot returns.
      return new FragmentTouristCountryBinding((LinearLayout) rootView, countryTouristRecyclerView, fabLocationTouristCountry);
    }
    // For example, a layout that lacks only the button reaches here with id set to
    // R.id.fabLocationTouristCountry, and the message ends in id/fabLocationTouristCountry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
