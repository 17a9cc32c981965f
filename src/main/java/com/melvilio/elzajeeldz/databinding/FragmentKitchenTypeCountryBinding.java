/*
 * Wraps the kitchen-type-country layout's FrameLayout root and its single RecyclerView. inflate
 * builds the tree, and bind checks that the list exists before returning a binding, or throws with
 * the ID's resource name.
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

/**
 * Binding of R.layout.fragment_kitchen_type_country (KitchenTypeCountryFragment): its list, kitchenTypeCountryRecyclerView.
 */
public final class FragmentKitchenTypeCountryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView kitchenTypeCountryRecyclerView;

  /**
   * Private; bind supplies both arguments, and only after the lookup succeeds.
   */
  private FragmentKitchenTypeCountryBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView kitchenTypeCountryRecyclerView) {
    this.rootView = rootView;
    this.kitchenTypeCountryRecyclerView = kitchenTypeCountryRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKitchenTypeCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKitchenTypeCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root. Attaching is done below so the
    // value handed to bind is the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.fragment_kitchen_type_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKitchenTypeCountryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.kitchenTypeCountryRecyclerView;
      // Null here means no view below rootView has this ID. The break skips the return and reaches
      // the throw with id still set.
      RecyclerView kitchenTypeCountryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (kitchenTypeCountryRecyclerView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException at this cast.
      return new FragmentKitchenTypeCountryBinding((FrameLayout) rootView, kitchenTypeCountryRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
