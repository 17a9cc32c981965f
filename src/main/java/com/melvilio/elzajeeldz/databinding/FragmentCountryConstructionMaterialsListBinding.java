/*
 * Wraps the fragment_country_construction_materials_list layout and holds its root FrameLayout and
 * one RecyclerView. Both inflate overloads send the inflated view to bind, which can also take a
 * view inflated elsewhere. bind returns a binding when the RecyclerView is found. Otherwise it
 * throws, naming the missing id.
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

public final class FragmentCountryConstructionMaterialsListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView countryConstructionMaterialsListRecycler;

  /**
   * Private, so instances come only from bind, once its lookup has succeeded.
   */
  private FragmentCountryConstructionMaterialsListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView countryConstructionMaterialsListRecycler) {
    this.rootView = rootView;
    this.countryConstructionMaterialsListRecycler = countryConstructionMaterialsListRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCountryConstructionMaterialsListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountryConstructionMaterialsListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False here means the parent is used only for layout params, and any attach is done by
    // addView below.
    View root = inflater.inflate(R.layout.fragment_country_construction_materials_list, parent, false);
    if (attachToParent) {
      // With a null parent and attachToParent true, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCountryConstructionMaterialsListBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.countryConstructionMaterialsListRecycler;
      // A null result means rootView has no child with this id.
      RecyclerView countryConstructionMaterialsListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (countryConstructionMaterialsListRecycler == null) {
        break missingId;
      }

      // Throws ClassCastException if the given view is not a FrameLayout.
      return new FragmentCountryConstructionMaterialsListBinding((FrameLayout) rootView,
          countryConstructionMaterialsListRecycler);
    }
    // Only the break gets here, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
