/*
 * Binds the product layout, whose FrameLayout root holds a RecyclerView and two
 * FloatingActionButtons from Material Components, and exposes them as final fields. The inflate
 * overloads inflate the layout and pass its root to bind. bind resolves the list first and then
 * the two buttons, building the instance only when all three are found. The fields never change
 * after construction.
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

public final class FragmentAddRealEstateInformationsProductBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView addRealEstateInformationsProductRecyclerView;

  @NonNull
  public final FloatingActionButton fabAddLocationRealEstateInformationsProduct;

  @NonNull
  public final FloatingActionButton fabAddRealEstateInformationsProduct;

  /**
   * The constructor is private, and bind is its only caller, so every argument is already checked
   * for null.
   */
  private FragmentAddRealEstateInformationsProductBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView addRealEstateInformationsProductRecyclerView,
      @NonNull FloatingActionButton fabAddLocationRealEstateInformationsProduct,
      @NonNull FloatingActionButton fabAddRealEstateInformationsProduct) {
    this.rootView = rootView;
    this.addRealEstateInformationsProductRecyclerView = addRealEstateInformationsProductRecyclerView;
    this.fabAddLocationRealEstateInformationsProduct = fabAddLocationRealEstateInformationsProduct;
    this.fabAddRealEstateInformationsProduct = fabAddRealEstateInformationsProduct;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddRealEstateInformationsProductBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The parent is null and nothing is attached, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddRealEstateInformationsProductBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. The view is attached below, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_real_estate_informations_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child makes bind throw even though the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAddRealEstateInformationsProductBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block with id set to the ID just tried. For example, if
    // both floating buttons are missing, the list is found, the break happens at
    // fabAddLocationRealEstateInformationsProduct, and only that name is reported.
    missingId: {
      id = R.id.addRealEstateInformationsProductRecyclerView;
      RecyclerView addRealEstateInformationsProductRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addRealEstateInformationsProductRecyclerView == null) {
        break missingId;
      }

      id = R.id.fabAddLocationRealEstateInformationsProduct;
      FloatingActionButton fabAddLocationRealEstateInformationsProduct = ViewBindings.findChildViewById(rootView, id);
      if (fabAddLocationRealEstateInformationsProduct == null) {
        break missingId;
      }

      id = R.id.fabAddRealEstateInformationsProduct;
      FloatingActionButton fabAddRealEstateInformationsProduct = ViewBindings.findChildViewById(rootView, id);
      if (fabAddRealEstateInformationsProduct == null) {
        break missingId;
      }

      return new FragmentAddRealEstateInformationsProductBinding((FrameLayout) rootView,
          addRealEstateInformationsProductRecyclerView,
          fabAddLocationRealEstateInformationsProduct, fabAddRealEstateInformationsProduct);
    }
    // getResourceName gives the full name of the missing ID for the message. It throws
    // Resources.NotFoundException if the ID is not part of these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
