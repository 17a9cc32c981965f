/*
 * Gives typed access to the views of fragment_animals_products_city_seller. Callers get an
 * instance from inflate, which inflates the layout, optionally adds it to a parent, and delegates
 * to bind to locate the single RecyclerView.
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

public final class FragmentAnimalsProductsCitySellerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView AnimalsProductsCitySellerRecyclerView;

  /**
   * Private, so every instance comes from bind after its lookup has succeeded.
   */
  private FragmentAnimalsProductsCitySellerBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView AnimalsProductsCitySellerRecyclerView) {
    this.rootView = rootView;
    this.AnimalsProductsCitySellerRecyclerView = AnimalsProductsCitySellerRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnimalsProductsCitySellerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnimalsProductsCitySellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from parent's layout params
    // while leaving attachment to the next step.
    View root = inflater.inflate(R.layout.fragment_animals_products_city_seller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnimalsProductsCitySellerBinding bind(@NonNull View rootView) {
    int id;
    // This is the only required child; if it is missing, the break reaches the throw with id
    // naming it.
    missingId: {
      id = R.id.AnimalsProductsCitySellerRecyclerView;
      RecyclerView AnimalsProductsCitySellerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (AnimalsProductsCitySellerRecyclerView == null) {
        break missingId;
      }

      return new FragmentAnimalsProductsCitySellerBinding((FrameLayout) rootView, AnimalsProductsCitySellerRecyclerView);
    }
    // getResourceName turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
