/*
 * Binds fragment_city_construction_materials_list, a FrameLayout root with one required
 * RecyclerView. inflate creates the layout and passes it to bind, which looks up the recycler and
 * throws when it is absent. Any instance therefore has a non-null
 * cityConstructionMaterialsListRecycler.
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

public final class FragmentCityConstructionMaterialsListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView cityConstructionMaterialsListRecycler;

  private FragmentCityConstructionMaterialsListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView cityConstructionMaterialsListRecycler) {
    this.rootView = rootView;
    this.cityConstructionMaterialsListRecycler = cityConstructionMaterialsListRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCityConstructionMaterialsListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCityConstructionMaterialsListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. The addView below attaches it only when attachToParent is true, and
    // fails with a null parent.
    View root = inflater.inflate(R.layout.fragment_city_construction_materials_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCityConstructionMaterialsListBinding bind(@NonNull View rootView) {
    int id = R.id.cityConstructionMaterialsListRecycler;
    // findChildViewById looks only through the children of rootView, so the root itself can never
    // match this ID.
    RecyclerView cityConstructionMaterialsListRecycler = ViewBindings.findChildViewById(rootView, id);
    if (cityConstructionMaterialsListRecycler == null) {
      // The message carries the resource name of this ID in package:type/entry form.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a FrameLayout.
    return new FragmentCityConstructionMaterialsListBinding((FrameLayout) rootView,
        cityConstructionMaterialsListRecycler);
  }
}
