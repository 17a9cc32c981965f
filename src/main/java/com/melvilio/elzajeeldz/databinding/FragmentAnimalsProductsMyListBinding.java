/*
 * Exposes the fragment_animals_products_my_list layout through typed fields. inflate creates it
 * and optionally attaches it to a parent, then bind resolves the RecyclerView by ID and throws if
 * it is absent.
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

public final class FragmentAnimalsProductsMyListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Guaranteed present by bind, so callers need no null check before using it.
   */
  @NonNull
  public final RecyclerView animalsProductsMyListRecyclerView;

  private FragmentAnimalsProductsMyListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView animalsProductsMyListRecyclerView) {
    this.rootView = rootView;
    this.animalsProductsMyListRecyclerView = animalsProductsMyListRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnimalsProductsMyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root view is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnimalsProductsMyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_animals_products_my_list, parent, false);
    // If attachToParent is true but parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnimalsProductsMyListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before the lookup so that, on failure, the code after the block knows which
      // view was missing.
      id = R.id.animalsProductsMyListRecyclerView;
      RecyclerView animalsProductsMyListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (animalsProductsMyListRecyclerView == null) {
        break missingId;
      }

      return new FragmentAnimalsProductsMyListBinding((FrameLayout) rootView, animalsProductsMyListRecyclerView);
    }
    // Resolves the numeric ID to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
