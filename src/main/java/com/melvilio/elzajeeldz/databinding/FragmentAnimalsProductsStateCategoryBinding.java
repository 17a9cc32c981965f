/*
 * Holds the views of fragment_animals_products_state_category. inflate produces the tree under an
 * optional parent, then bind finds the RecyclerView by ID and constructs the holder; a missing
 * view ends in an exception instead of a null field.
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

public final class FragmentAnimalsProductsStateCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Named as its view ID, with the same leading capital letter.
   */
  @NonNull
  public final RecyclerView AnimalsProductsStateCategoryRecyclerView;

  private FragmentAnimalsProductsStateCategoryBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView AnimalsProductsStateCategoryRecyclerView) {
    this.rootView = rootView;
    this.AnimalsProductsStateCategoryRecyclerView = AnimalsProductsStateCategoryRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnimalsProductsStateCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnimalsProductsStateCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false gives the root the parent's layout params without
    // adding it.
    View root = inflater.inflate(R.layout.fragment_animals_products_state_category, parent, false);
    // The caller must pass a non-null parent whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnimalsProductsStateCategoryBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit point for a failed lookup: break skips the return and
    // lands on the throw.
    missingId: {
      id = R.id.AnimalsProductsStateCategoryRecyclerView;
      RecyclerView AnimalsProductsStateCategoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (AnimalsProductsStateCategoryRecyclerView == null) {
        break missingId;
      }

      return new FragmentAnimalsProductsStateCategoryBinding((FrameLayout) rootView, AnimalsProductsStateCategoryRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
