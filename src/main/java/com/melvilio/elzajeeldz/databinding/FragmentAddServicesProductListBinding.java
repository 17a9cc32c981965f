/*
 * Gives typed access to the views of the fragment_add_services_product_list layout: a RecyclerView
 * and a FloatingActionButton under a FrameLayout root. Both inflate overloads build the tree from
 * that layout and pass its root to bind. bind looks up each child by id and either returns a
 * binding holding all three views or throws a NullPointerException naming the first id it could
 * not find. The fields are final, so a binding always refers to the one tree it was bound to.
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

public final class FragmentAddServicesProductListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView addServicesProductRecycler;

  @NonNull
  public final FloatingActionButton fabAddServicesProductList;

  private FragmentAddServicesProductListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView addServicesProductRecycler,
      @NonNull FloatingActionButton fabAddServicesProductList) {
    this.rootView = rootView;
    this.addServicesProductRecycler = addServicesProductRecycler;
    this.fabAddServicesProductList = fabAddServicesProductList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddServicesProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddServicesProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than parent, which is what bind needs; the addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_add_services_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddServicesProductListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on a miss, id holds the missing one.
    int id;
    missingId: {
      id = R.id.addServicesProductRecycler;
      RecyclerView addServicesProductRecycler = ViewBindings.findChildViewById(rootView, id);
      if (addServicesProductRecycler == null) {
        break missingId;
      }

      id = R.id.fabAddServicesProductList;
      FloatingActionButton fabAddServicesProductList = ViewBindings.findChildViewById(rootView, id);
      if (fabAddServicesProductList == null) {
        break missingId;
      }

      return new FragmentAddServicesProductListBinding((FrameLayout) rootView,
          addServicesProductRecycler, fabAddServicesProductList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
