/*
 * Turns the fragment_nurseries_my_list_products layout into an object with a ConstraintLayout root
 * and the nurseriesMyListProductsRecyclerView field. inflate builds the view tree and forwards the
 * root to bind. bind resolves the list by id once, so callers read the field instead of searching
 * the tree again.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class FragmentNurseriesMyListProductsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView nurseriesMyListProductsRecyclerView;

  private FragmentNurseriesMyListProductsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView nurseriesMyListProductsRecyclerView) {
    this.rootView = rootView;
    this.nurseriesMyListProductsRecyclerView = nurseriesMyListProductsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNurseriesMyListProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNurseriesMyListProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_nurseries_my_list_products, parent, false);
    // Attaching after inflation, instead of letting the inflater do it, keeps root pointing at the
    // layout's own top view. A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNurseriesMyListProductsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nurseriesMyListProductsRecyclerView;
      RecyclerView nurseriesMyListProductsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (nurseriesMyListProductsRecyclerView == null) {
        break missingId;
      }

      return new FragmentNurseriesMyListProductsBinding((ConstraintLayout) rootView, nurseriesMyListProductsRecyclerView);
    }
    // getResourceName gives the full resource name of the failed id, so the message names the view
    // as package:id/nurseriesMyListProductsRecyclerView rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
