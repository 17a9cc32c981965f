/*
 * Binds fragment_city_construction_materials, a FrameLayout root with a RecyclerView and a
 * FloatingActionButton inside. inflate builds the view tree and delegates to bind, which searches
 * for the recycler and then the button. It returns a binding only when both are present, after
 * which callers reach the widgets through the two final public fields and the root through
 * getRoot.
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

public final class FragmentCityConstructionMaterialsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView cityConstructionMaterialsRecyclerView;

  @NonNull
  public final FloatingActionButton fabLocationCityConstructionMaterials;

  private FragmentCityConstructionMaterialsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView cityConstructionMaterialsRecyclerView,
      @NonNull FloatingActionButton fabLocationCityConstructionMaterials) {
    this.rootView = rootView;
    this.cityConstructionMaterialsRecyclerView = cityConstructionMaterialsRecyclerView;
    this.fabLocationCityConstructionMaterials = fabLocationCityConstructionMaterials;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCityConstructionMaterialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCityConstructionMaterialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching. Attachment happens through addView below only when
    // attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.fragment_city_construction_materials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCityConstructionMaterialsBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and reaches the throw with id still set to the
    // failed lookup. For example, a missing button yields a message naming
    // fabLocationCityConstructionMaterials.
    missingId: {
      id = R.id.cityConstructionMaterialsRecyclerView;
      RecyclerView cityConstructionMaterialsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cityConstructionMaterialsRecyclerView == null) {
        break missingId;
      }

      id = R.id.fabLocationCityConstructionMaterials;
      FloatingActionButton fabLocationCityConstructionMaterials = ViewBindings.findChildViewById(rootView, id);
      if (fabLocationCityConstructionMaterials == null) {
        break missingId;
      }

      // The FrameLayout cast fails with ClassCastException for any other root type.
      return new FragmentCityConstructionMaterialsBinding((FrameLayout) rootView,
          cityConstructionMaterialsRecyclerView, fabLocationCityConstructionMaterials);
    }
    // The numeric ID is turned into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
