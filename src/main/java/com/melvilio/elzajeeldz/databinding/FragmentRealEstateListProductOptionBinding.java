/*
 * Wraps fragment_real_estate_list_product_option, a FrameLayout root containing a
 * FloatingActionButton and a RecyclerView. inflate creates the tree and forwards it to bind, which
 * looks up the button first and then the list. The holder is built only when both are present;
 * otherwise the first missing view is reported in a NullPointerException.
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

public final class FragmentRealEstateListProductOptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton fabPostRealEstateInformations;

  @NonNull
  public final RecyclerView realEstateListProductOptionRecyclerView;

  private FragmentRealEstateListProductOptionBinding(@NonNull FrameLayout rootView, @NonNull FloatingActionButton fabPostRealEstateInformations, @NonNull RecyclerView realEstateListProductOptionRecyclerView) {
    this.rootView = rootView;
    this.fabPostRealEstateInformations = fabPostRealEstateInformations;
    this.realEstateListProductOptionRecyclerView = realEstateListProductOptionRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRealEstateListProductOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRealEstateListProductOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is separate, so the inflated root is what
    // bind receives.
    View root = inflater.inflate(R.layout.fragment_real_estate_list_product_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRealEstateListProductOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fabPostRealEstateInformations;
      // A null result here breaks out before the list is ever looked up, so a layout missing both
      // views reports only fabPostRealEstateInformations.
      FloatingActionButton fabPostRealEstateInformations = ViewBindings.findChildViewById(rootView, id);
      if (fabPostRealEstateInformations == null) {
        break missingId;
      }

      // Reassigning id before this lookup is what makes the shared throw name the list, not the
      // button, when only the list is missing.
      id = R.id.realEstateListProductOptionRecyclerView;
      RecyclerView realEstateListProductOptionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (realEstateListProductOptionRecyclerView == null) {
        break missingId;
      }

      // Both views were found, so every field of the holder is set and non-null.
      return new FragmentRealEstateListProductOptionBinding((FrameLayout) rootView, fabPostRealEstateInformations, realEstateListProductOptionRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
