/*
 * Exposes fragment_animals_seller_list through a holder. inflate inflates the layout and gives its
 * root to bind, which requires one RecyclerView and returns it with the FrameLayout root.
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

public final class FragmentAnimalsSellerListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field and the view ID share the same name, leading capital included; bind never stores a
   * null here.
   */
  @NonNull
  public final RecyclerView AnimalsSellerListRecyclerView;

  private FragmentAnimalsSellerListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView AnimalsSellerListRecyclerView) {
    this.rootView = rootView;
    this.AnimalsSellerListRecyclerView = AnimalsSellerListRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnimalsSellerListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnimalsSellerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_animals_seller_list, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnimalsSellerListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.AnimalsSellerListRecyclerView;
      RecyclerView AnimalsSellerListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      // A null here skips construction and lands on the throw, with id naming this RecyclerView.
      if (AnimalsSellerListRecyclerView == null) {
        break missingId;
      }

      return new FragmentAnimalsSellerListBinding((FrameLayout) rootView, AnimalsSellerListRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view becomes a NullPointerException with a readable resource name rather than a
    // null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
