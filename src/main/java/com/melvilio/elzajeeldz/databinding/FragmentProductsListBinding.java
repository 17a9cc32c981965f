/*
 * Binds the product-list layout to typed fields under a FrameLayout root: two floating action
 * buttons and a RecyclerView. inflate builds the tree and passes its root to bind. bind finds all
 * three children in order and throws, naming the first one missing, before any instance exists.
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

public final class FragmentProductsListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * addProductsFab and addSettingFcb are both FloatingActionButtons from the Material library.
   * Only the id each is looked up by tells them apart.
   */
  @NonNull
  public final FloatingActionButton addProductsFab;

  @NonNull
  public final FloatingActionButton addSettingFcb;

  /**
   * The lookup for this field uses the mixed-style id product_list_recyclerView, not the field's
   * own spelling.
   */
  @NonNull
  public final RecyclerView productListRecyclerView;

  private FragmentProductsListBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton addProductsFab, @NonNull FloatingActionButton addSettingFcb,
      @NonNull RecyclerView productListRecyclerView) {
    this.rootView = rootView;
    this.addProductsFab = addProductsFab;
    this.addSettingFcb = addSettingFcb;
    this.productListRecyclerView = productListRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; attaching, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_products_list, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductsListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Three checks in order. If addSettingFcb is absent, the block breaks with id at that button,
    // and the RecyclerView is never looked up.
    missingId: {
      id = R.id.addProductsFab;
      FloatingActionButton addProductsFab = ViewBindings.findChildViewById(rootView, id);
      if (addProductsFab == null) {
        break missingId;
      }

      id = R.id.addSettingFcb;
      FloatingActionButton addSettingFcb = ViewBindings.findChildViewById(rootView, id);
      if (addSettingFcb == null) {
        break missingId;
      }

      id = R.id.product_list_recyclerView;
      RecyclerView productListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productListRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException.
      return new FragmentProductsListBinding((FrameLayout) rootView, addProductsFab, addSettingFcb,
          productListRecyclerView);
    }
    // Reached only by a break, so id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
