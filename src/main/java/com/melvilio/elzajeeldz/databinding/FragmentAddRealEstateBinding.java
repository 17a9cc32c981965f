/*
 * Gives typed access to the fragment_add_real_estate layout. Either inflate method builds the view
 * tree and passes its root to bind. bind finds the RecyclerView and the FloatingActionButton by id
 * and throws if either is absent. The root and both children are then held in final fields, so
 * callers read them without repeating lookups.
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

public final class FragmentAddRealEstateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView addRealEstateRecyclerView;

  @NonNull
  public final FloatingActionButton fabRealEstateListProduct;

  /**
   * Private, so every instance comes through bind, after both children were found.
   */
  private FragmentAddRealEstateBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView addRealEstateRecyclerView, @NonNull FloatingActionButton fabRealEstateListProduct) {
    this.rootView = rootView;
    this.addRealEstateRecyclerView = addRealEstateRecyclerView;
    this.fabRealEstateListProduct = fabRealEstateListProduct;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddRealEstateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddRealEstateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params. The addView below
    // does the attaching, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_real_estate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddRealEstateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so after a break it holds the id of the first missing view,
      // in this order.
      id = R.id.addRealEstateRecyclerView;
      RecyclerView addRealEstateRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addRealEstateRecyclerView == null) {
        break missingId;
      }

      id = R.id.fabRealEstateListProduct;
      FloatingActionButton fabRealEstateListProduct = ViewBindings.findChildViewById(rootView, id);
      if (fabRealEstateListProduct == null) {
        break missingId;
      }

      return new FragmentAddRealEstateBinding((FrameLayout) rootView, addRealEstateRecyclerView, fabRealEstateListProduct);
    }
    // Turns the int id into a readable name such as
    // com.melvilio.elzajeeldz:id/fabRealEstateListProduct for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
