/*
 * Binds the products layout, a FrameLayout root with one RecyclerView, to typed fields. inflate
 * builds a new tree, and bind wraps an existing one, throwing if the list is missing.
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

public final class FragmentProductsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field is camel case, but the lookup in bind uses the underscore id products_recyclerview.
   */
  @NonNull
  public final RecyclerView productsRecyclerview;

  private FragmentProductsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView productsRecyclerview) {
    this.rootView = rootView;
    this.productsRecyclerview = productsRecyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; a parent only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_products, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.products_recyclerview;
      RecyclerView productsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (productsRecyclerview == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout.
      return new FragmentProductsBinding((FrameLayout) rootView, productsRecyclerview);
    }
    // Reached only when the list is missing, so the message always names products_recyclerview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
