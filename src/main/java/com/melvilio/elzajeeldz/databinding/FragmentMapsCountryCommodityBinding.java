/*
 * Ties the fragment_maps_country_commodity layout to a typed object. inflate produces the view
 * tree, and bind requires a RecyclerView with id CountryCommodityRecyclerView under the root. If
 * that view is absent, bind fails with a NullPointerException that names the id. The binding keeps
 * the FrameLayout root and the list in final fields, so they do not change after construction.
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

public final class FragmentMapsCountryCommodityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView CountryCommodityRecyclerView;

  private FragmentMapsCountryCommodityBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView CountryCommodityRecyclerView) {
    this.rootView = rootView;
    this.CountryCommodityRecyclerView = CountryCommodityRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapsCountryCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapsCountryCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to the addView call so that
    // the returned view is the layout root.
    View root = inflater.inflate(R.layout.fragment_maps_country_commodity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapsCountryCommodityBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.CountryCommodityRecyclerView;
      // findChildViewById searches the descendants of rootView for this id and returns null when
      // none is present, which the check below turns into the error path.
      RecyclerView CountryCommodityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (CountryCommodityRecyclerView == null) {
        break missingId;
      }

      return new FragmentMapsCountryCommodityBinding((FrameLayout) rootView,
          CountryCommodityRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
