/*
 * Binds the kitchen country list layout, a FrameLayout wrapping one RecyclerView. inflate turns
 * the layout resource into views and bind fetches kitchenCountryListRecyclerView from below the
 * root. An instance is created only after that fetch succeeds.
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

public final class FragmentKitchenCountryListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView kitchenCountryListRecyclerView;

  private FragmentKitchenCountryListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView kitchenCountryListRecyclerView) {
    this.rootView = rootView;
    this.kitchenCountryListRecyclerView = kitchenCountryListRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKitchenCountryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent. The root is neither attached nor given
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKitchenCountryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_kitchen_country_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKitchenCountryListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.kitchenCountryListRecyclerView;
      RecyclerView kitchenCountryListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (kitchenCountryListRecyclerView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after the recycler lookup has succeeded.
      // Another root type raises ClassCastException at this point.
      return new FragmentKitchenCountryListBinding((FrameLayout) rootView, kitchenCountryListRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
