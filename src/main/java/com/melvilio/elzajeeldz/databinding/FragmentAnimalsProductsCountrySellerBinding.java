/*
 * Wraps fragment_animals_products_country_seller in a small holder. inflate turns the layout
 * resource into views and calls bind, and bind checks that the one RecyclerView exists before
 * constructing the holder with it and the root.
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

public final class FragmentAnimalsProductsCountrySellerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView AnimalsProductsCountrySellerRecyclerView;

  /**
   * Reached only from bind, after the RecyclerView lookup has succeeded.
   */
  private FragmentAnimalsProductsCountrySellerBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView AnimalsProductsCountrySellerRecyclerView) {
    this.rootView = rootView;
    this.AnimalsProductsCountrySellerRecyclerView = AnimalsProductsCountrySellerRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnimalsProductsCountrySellerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument form with a null parent and no attachment, so the addView
    // path is never reached from here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnimalsProductsCountrySellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false in both overloads; whether to attach is decided by
    // the flag below.
    View root = inflater.inflate(R.layout.fragment_animals_products_country_seller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnimalsProductsCountrySellerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.AnimalsProductsCountrySellerRecyclerView;
      RecyclerView AnimalsProductsCountrySellerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (AnimalsProductsCountrySellerRecyclerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type fails at this cast with
      // ClassCastException.
      return new FragmentAnimalsProductsCountrySellerBinding((FrameLayout) rootView, AnimalsProductsCountrySellerRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to the resource name of the missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
