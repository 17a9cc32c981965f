/*
 * Holds references to the fragment_associations_country_list layout's FrameLayout root and its
 * RecyclerView. bind is the single point where the child is resolved by ID, and both inflate
 * overloads route through it after inflation.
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

public final class FragmentAssociationsCountryListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Set once in the constructor and never null, because bind throws before construction when the
   * view is absent.
   */
  @NonNull
  public final RecyclerView assCountryListRecycler;

  private FragmentAssociationsCountryListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView assCountryListRecycler) {
    this.rootView = rootView;
    this.assCountryListRecycler = assCountryListRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssociationsCountryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssociationsCountryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root even when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_associations_country_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssociationsCountryListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: a layout without assCountryListRecycler yields NullPointerException with message
      // Missing required view with ID: com.melvilio.elzajeeldz:id/assCountryListRecycler.
      id = R.id.assCountryListRecycler;
      RecyclerView assCountryListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (assCountryListRecycler == null) {
        break missingId;
      }

      // Reached only when the lookup returned a view; the cast assumes a FrameLayout root.
      return new FragmentAssociationsCountryListBinding((FrameLayout) rootView, assCountryListRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
