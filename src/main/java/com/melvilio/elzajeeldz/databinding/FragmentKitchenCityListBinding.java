/*
 * Binds the kitchen city list layout, a FrameLayout with one RecyclerView. inflate produces the
 * view tree and bind looks up kitchenCityListRecyclerView inside it. The private constructor is
 * reached only after that view is found, so both fields are non-null on any returned instance.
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

public final class FragmentKitchenCityListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView kitchenCityListRecyclerView;

  private FragmentKitchenCityListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView kitchenCityListRecyclerView) {
    this.rootView = rootView;
    this.kitchenCityListRecyclerView = kitchenCityListRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKitchenCityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKitchenCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_kitchen_city_list, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKitchenCityListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.kitchenCityListRecyclerView;
      RecyclerView kitchenCityListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (kitchenCityListRecyclerView == null) {
        break missingId;
      }

      return new FragmentKitchenCityListBinding((FrameLayout) rootView, kitchenCityListRecyclerView);
    }
    // Converts the failed ID into its full resource name, for example one ending in
    // id/kitchenCityListRecyclerView, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
