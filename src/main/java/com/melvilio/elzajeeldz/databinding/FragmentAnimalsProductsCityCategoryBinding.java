/*
 * Holds typed references for the fragment_animals_products_city_category layout. Either inflate
 * method inflates it and routes the root through bind, which requires one RecyclerView child and
 * fails fast when the ID is absent.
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

public final class FragmentAnimalsProductsCityCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Named exactly as the view ID used in bind, capital letter included.
   */
  @NonNull
  public final RecyclerView AnimalsProductsCityCategoryRecyclerView;

  private FragmentAnimalsProductsCityCategoryBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView AnimalsProductsCityCategoryRecyclerView) {
    this.rootView = rootView;
    this.AnimalsProductsCityCategoryRecyclerView = AnimalsProductsCityCategoryRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnimalsProductsCityCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnimalsProductsCityCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_animals_products_city_category, parent, false);
    // addView runs only after inflation succeeds, and a null parent here throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnimalsProductsCityCategoryBinding bind(@NonNull View rootView) {
    int id;
    // If the RecyclerView lookup returns null, control jumps past the constructor call with id
    // still set to the RecyclerView's ID.
    missingId: {
      id = R.id.AnimalsProductsCityCategoryRecyclerView;
      RecyclerView AnimalsProductsCityCategoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (AnimalsProductsCityCategoryRecyclerView == null) {
        break missingId;
      }

      // Casting to FrameLayout means a root of any other view type throws ClassCastException.
      return new FragmentAnimalsProductsCityCategoryBinding((FrameLayout) rootView, AnimalsProductsCityCategoryRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
