/*
 * Binds the fragment_animals_products_country_category layout. The inflate overloads inflate it
 * under an optional parent and pass the root to bind, which looks up one RecyclerView and returns
 * a holder exposing it alongside the FrameLayout root.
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

public final class FragmentAnimalsProductsCountryCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Public and final, so callers read it directly and cannot reassign it.
   */
  @NonNull
  public final RecyclerView AnimalsProductsCountryCategoryRecyclerView;

  private FragmentAnimalsProductsCountryCategoryBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView AnimalsProductsCountryCategoryRecyclerView) {
    this.rootView = rootView;
    this.AnimalsProductsCountryCategoryRecyclerView = AnimalsProductsCountryCategoryRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same root view bind received, cast to FrameLayout.
    return rootView;
  }

  @NonNull
  public static FragmentAnimalsProductsCountryCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnimalsProductsCountryCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the returned View is the layout root even when a parent is given.
    View root = inflater.inflate(R.layout.fragment_animals_products_country_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnimalsProductsCountryCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.AnimalsProductsCountryCategoryRecyclerView;
      RecyclerView AnimalsProductsCountryCategoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this ID was found under the root; control leaves the
      // labeled block instead of constructing.
      if (AnimalsProductsCountryCategoryRecyclerView == null) {
        break missingId;
      }

      return new FragmentAnimalsProductsCountryCategoryBinding((FrameLayout) rootView, AnimalsProductsCountryCategoryRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as a NullPointerException naming the resource, not as a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
