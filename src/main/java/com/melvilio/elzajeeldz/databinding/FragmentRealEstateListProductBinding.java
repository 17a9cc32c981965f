/*
 * Typed holder for fragment_real_estate_list_product, with a FrameLayout root and the
 * realEstateListProductRecyclerView list. Every path to an instance goes through bind. bind runs
 * either after inflate has created and optionally attached the tree, or directly on a tree built
 * elsewhere, and it throws if the list is absent.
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

public final class FragmentRealEstateListProductBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView realEstateListProductRecyclerView;

  private FragmentRealEstateListProductBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView realEstateListProductRecyclerView) {
    this.rootView = rootView;
    this.realEstateListProductRecyclerView = realEstateListProductRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRealEstateListProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRealEstateListProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps root equal to the layout's own top
    // view. A true flag with no parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_real_estate_list_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRealEstateListProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.realEstateListProductRecyclerView;
      RecyclerView realEstateListProductRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (realEstateListProductRecyclerView == null) {
        break missingId;
      }

      // Casts the root to FrameLayout; a differently typed root passed to bind throws
      // ClassCastException here.
      return new FragmentRealEstateListProductBinding((FrameLayout) rootView, realEstateListProductRecyclerView);
    }
    // Builds the message from the failed id's resource name, for example one ending in
    // id/realEstateListProductRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
