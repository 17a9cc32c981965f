/*
 * Wraps the fragment_country layout and holds its root FrameLayout, a RecyclerView and two
 * FloatingActionButtons. Both inflate overloads pass the inflated view to bind, which can also run
 * on a view inflated elsewhere. bind checks the three children in order and stops at the first one
 * that is absent. It then throws, naming that id, so a binding is returned only when all three
 * exist.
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

public final class FragmentCountryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView countryRecyclerView;

  @NonNull
  public final FloatingActionButton fabLocationCountry;

  @NonNull
  public final FloatingActionButton fabMapsJob;

  /**
   * Private, so an instance is built only after bind has found every child.
   */
  private FragmentCountryBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView countryRecyclerView, @NonNull FloatingActionButton fabLocationCountry,
      @NonNull FloatingActionButton fabMapsJob) {
    this.rootView = rootView;
    this.countryRecyclerView = countryRecyclerView;
    this.fabLocationCountry = fabLocationCountry;
    this.fabMapsJob = fabMapsJob;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so the parent only lends layout params and the
    // attach, if requested, is done below.
    View root = inflater.inflate(R.layout.fragment_country, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCountryBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.countryRecyclerView;
      RecyclerView countryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (countryRecyclerView == null) {
        break missingId;
      }

      // Each lookup first overwrites id. If countryRecyclerView was found but this button is
      // missing, the message names fabLocationCountry and fabMapsJob is never searched for.
      id = R.id.fabLocationCountry;
      FloatingActionButton fabLocationCountry = ViewBindings.findChildViewById(rootView, id);
      if (fabLocationCountry == null) {
        break missingId;
      }

      id = R.id.fabMapsJob;
      FloatingActionButton fabMapsJob = ViewBindings.findChildViewById(rootView, id);
      if (fabMapsJob == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a FrameLayout.
      return new FragmentCountryBinding((FrameLayout) rootView, countryRecyclerView,
          fabLocationCountry, fabMapsJob);
    }
    // Only a break reaches here, so id holds the first lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
