/*
 * Binds the fragment_associations_country layout, exposing a RecyclerView and a
 * FloatingActionButton inside a FrameLayout root. Both inflate overloads inflate the tree and hand
 * it to bind. bind finds the two children in a fixed order and only constructs the binding when
 * both exist, so callers can use the fields without null checks.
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

public final class FragmentAssociationsCountryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView countryAssociationsRecyclerView;

  @NonNull
  public final FloatingActionButton fabLocationCountryAssociations;

  private FragmentAssociationsCountryBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView countryAssociationsRecyclerView, @NonNull FloatingActionButton fabLocationCountryAssociations) {
    this.rootView = rootView;
    this.countryAssociationsRecyclerView = countryAssociationsRecyclerView;
    this.fabLocationCountryAssociations = fabLocationCountryAssociations;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssociationsCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false; the returned root is not in any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssociationsCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_associations_country, parent, false);
    // attachToParent true with a null parent fails here, so callers that attach must supply the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssociationsCountryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The RecyclerView is checked first: if both children are missing, the exception names
      // countryAssociationsRecyclerView.
      id = R.id.countryAssociationsRecyclerView;
      RecyclerView countryAssociationsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (countryAssociationsRecyclerView == null) {
        break missingId;
      }

      // id is reassigned so a failure on this lookup reports fabLocationCountryAssociations
      // instead of the previous ID.
      id = R.id.fabLocationCountryAssociations;
      FloatingActionButton fabLocationCountryAssociations = ViewBindings.findChildViewById(rootView, id);
      if (fabLocationCountryAssociations == null) {
        break missingId;
      }

      return new FragmentAssociationsCountryBinding((FrameLayout) rootView, countryAssociationsRecyclerView, fabLocationCountryAssociations);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
