/*
 * Wraps the fragment_country_construction_materials layout and holds its root FrameLayout, a
 * RecyclerView and a FloatingActionButton. Both inflate overloads hand the inflated view to bind,
 * which can also be used on a view inflated elsewhere. bind looks up the RecyclerView first and
 * the button second, and stops at the first one that is absent. It then throws with that id's
 * resource name, so a binding is returned only when both are present.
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

public final class FragmentCountryConstructionMaterialsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView countryConstructionMaterialsRecyclerView;

  @NonNull
  public final FloatingActionButton fabLocationCountryConstructionMaterials;

  /**
   * Private, so only bind creates instances, after both lookups have succeeded.
   */
  private FragmentCountryConstructionMaterialsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView countryConstructionMaterialsRecyclerView,
      @NonNull FloatingActionButton fabLocationCountryConstructionMaterials) {
    this.rootView = rootView;
    this.countryConstructionMaterialsRecyclerView = countryConstructionMaterialsRecyclerView;
    this.fabLocationCountryConstructionMaterials = fabLocationCountryConstructionMaterials;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCountryConstructionMaterialsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountryConstructionMaterialsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the parent only supplies layout params, and addView
    // below attaches when asked.
    View root = inflater.inflate(R.layout.fragment_country_construction_materials, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCountryConstructionMaterialsBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.countryConstructionMaterialsRecyclerView;
      RecyclerView countryConstructionMaterialsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (countryConstructionMaterialsRecyclerView == null) {
        break missingId;
      }

      // id is reassigned before this lookup. So if the RecyclerView exists but the button does
      // not, the error names fabLocationCountryConstructionMaterials.
      id = R.id.fabLocationCountryConstructionMaterials;
      FloatingActionButton fabLocationCountryConstructionMaterials = ViewBindings.findChildViewById(rootView, id);
      if (fabLocationCountryConstructionMaterials == null) {
        break missingId;
      }

      // Throws ClassCastException when the root view is not a FrameLayout.
      return new FragmentCountryConstructionMaterialsBinding((FrameLayout) rootView,
          countryConstructionMaterialsRecyclerView, fabLocationCountryConstructionMaterials);
    }
    // Only reached through a break, so id is the id of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
