/*
 * Turns fragment_animals_products_state_seller into a typed holder. The inflate methods inflate
 * the layout and delegate to bind, which locates one RecyclerView under the root and stores it
 * together with the root cast to FrameLayout.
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

public final class FragmentAnimalsProductsStateSellerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Non-null in every instance, because bind stops with an exception when the view is not found.
   */
  @NonNull
  public final RecyclerView AnimalsProductsStateSellerRecyclerView;

  private FragmentAnimalsProductsStateSellerBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView AnimalsProductsStateSellerRecyclerView) {
    this.rootView = rootView;
    this.AnimalsProductsStateSellerRecyclerView = AnimalsProductsStateSellerRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Hands back the root passed to bind, typed as FrameLayout.
    return rootView;
  }

  @NonNull
  public static FragmentAnimalsProductsStateSellerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnimalsProductsStateSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_animals_products_state_seller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws only after the root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAnimalsProductsStateSellerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.AnimalsProductsStateSellerRecyclerView;
      // Searches below rootView for this ID; null means the view was not found.
      RecyclerView AnimalsProductsStateSellerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (AnimalsProductsStateSellerRecyclerView == null) {
        break missingId;
      }

      return new FragmentAnimalsProductsStateSellerBinding((FrameLayout) rootView, AnimalsProductsStateSellerRecyclerView);
    }
    // Builds the message from the resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
