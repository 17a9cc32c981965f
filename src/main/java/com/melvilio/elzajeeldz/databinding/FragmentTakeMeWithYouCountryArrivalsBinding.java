/*
 * Binds the fragment_take_me_with_you_country_arrivals layout, a ConstraintLayout root holding a
 * location floating action button and a RecyclerView, each kept in a public final field. The
 * constructor is private, so instances come only from the static inflate and bind methods. inflate
 * produces the view and bind checks that both children exist before wrapping them, so a finished
 * binding never holds a null view.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melvilio.elzajeeldz.R;

public final class FragmentTakeMeWithYouCountryArrivalsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabLocationTakeMeWithYouCountryArrivals;

  @NonNull
  public final RecyclerView takeMeWithYouCountryArrivalsRecyclerView;

  private FragmentTakeMeWithYouCountryArrivalsBinding(@NonNull ConstraintLayout rootView, @NonNull FloatingActionButton fabLocationTakeMeWithYouCountryArrivals, @NonNull RecyclerView takeMeWithYouCountryArrivalsRecyclerView) {
    this.rootView = rootView;
    this.fabLocationTakeMeWithYouCountryArrivals = fabLocationTakeMeWithYouCountryArrivals;
    this.takeMeWithYouCountryArrivalsRecyclerView = takeMeWithYouCountryArrivalsRecyclerView;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTakeMeWithYouCountryArrivalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTakeMeWithYouCountryArrivalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends its layout params to root, but attaching is done afterwards by addView, which
    // fails if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_take_me_with_you_country_arrivals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTakeMeWithYouCountryArrivalsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fabLocationTakeMeWithYouCountryArrivals;
      FloatingActionButton fabLocationTakeMeWithYouCountryArrivals = ViewBindings.findChildViewById(rootView, id);
      if (fabLocationTakeMeWithYouCountryArrivals == null) {
        break missingId;
      }

      id = R.id.takeMeWithYouCountryArrivalsRecyclerView;
      RecyclerView takeMeWithYouCountryArrivalsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (takeMeWithYouCountryArrivalsRecyclerView == null) {
        break missingId;
      }

      return new FragmentTakeMeWithYouCountryArrivalsBinding((ConstraintLayout) rootView, fabLocationTakeMeWithYouCountryArrivals, takeMeWithYouCountryArrivalsRecyclerView);
    }
    // Reached only through a break. getResourceName turns the int id into a package:type/name
    // string, so the message reads Missing required view with ID: followed by the package and, for
    // example, id/takeMeWithYouCountryArrivalsRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
