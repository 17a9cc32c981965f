/*
 * Binds the type layout, whose FrameLayout root holds one RecyclerView, and exposes it as a final
 * field. The inflate overloads inflate the layout and pass its root to bind. bind finds the list
 * and builds the instance, or throws if it is absent.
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

public final class FragmentAddRealEstateTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView addRealEstateTypeRecyclerView;

  private FragmentAddRealEstateTypeBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView addRealEstateTypeRecyclerView) {
    this.rootView = rootView;
    this.addRealEstateTypeRecyclerView = addRealEstateTypeRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddRealEstateTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root is inflated without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddRealEstateTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params. The view is added below, so attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_real_estate_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddRealEstateTypeBinding bind(@NonNull View rootView) {
    // With only one child, a single direct check replaces the labelled block.
    int id = R.id.addRealEstateTypeRecyclerView;
    RecyclerView addRealEstateTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (addRealEstateTypeRecyclerView == null) {
      // The full resource name of the missing ID goes into the message, and getResourceName throws
      // Resources.NotFoundException for an unknown ID.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new FragmentAddRealEstateTypeBinding((FrameLayout) rootView, addRealEstateTypeRecyclerView);
  }
}
