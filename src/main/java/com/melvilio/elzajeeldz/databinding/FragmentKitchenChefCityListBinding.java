/*
 * Gives typed access to the fragment_kitchen_chef_city_list layout, a FrameLayout root with one
 * RecyclerView. The inflate overloads inflate it unattached, add it to the parent when asked, and
 * call bind. bind builds the binding once the RecyclerView is found, and otherwise throws a
 * NullPointerException naming kitchenChefCityListRecycler.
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

public final class FragmentKitchenChefCityListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView kitchenChefCityListRecycler;

  /**
   * This is reached only from bind after the lookup has succeeded, so kitchenChefCityListRecycler
   * is never null on an instance.
   */
  private FragmentKitchenChefCityListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView kitchenChefCityListRecycler) {
    this.rootView = rootView;
    this.kitchenChefCityListRecycler = kitchenChefCityListRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKitchenChefCityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKitchenChefCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself; attaching, if wanted, happens in addView
    // below.
    View root = inflater.inflate(R.layout.fragment_kitchen_chef_city_list, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKitchenChefCityListBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.kitchenChefCityListRecycler;
      // This searches inside rootView and returns null, not an exception, when the id is missing.
      RecyclerView kitchenChefCityListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (kitchenChefCityListRecycler == null) {
        break missingId;
      }

      // The root must be a FrameLayout; otherwise this cast throws ClassCastException.
      return new FragmentKitchenChefCityListBinding((FrameLayout) rootView,
          kitchenChefCityListRecycler);
    }
    // Resolves the id to its full name, for example
    // "com.melvilio.elzajeeldz:id/kitchenChefCityListRecycler".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
