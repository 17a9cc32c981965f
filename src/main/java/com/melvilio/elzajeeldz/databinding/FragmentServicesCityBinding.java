/*
 * Maps the fragment_services_city layout onto typed fields: a FrameLayout root holding a
 * RecyclerView and a FloatingActionButton. Both inflate overloads lead into bind. bind looks up
 * each child by id and then either builds the binding or throws, naming the first id it could not
 * find. All fields are final and set once in the private constructor, so a returned binding always
 * has both views present.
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

public final class FragmentServicesCityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView cityServicesRecyclerView;

  @NonNull
  public final FloatingActionButton fabLocationCityServices;

  private FragmentServicesCityBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView cityServicesRecyclerView,
      @NonNull FloatingActionButton fabLocationCityServices) {
    this.rootView = rootView;
    this.cityServicesRecyclerView = cityServicesRecyclerView;
    this.fabLocationCityServices = fabLocationCityServices;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServicesCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicesCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be resolved against it. Passing
    // false makes the inflater return the layout's own root rather than the parent, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.fragment_services_city, parent, false);
    if (attachToParent) {
      // This branch runs only when attachToParent is true, so it needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicesCityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it holds the id that failed. The recycler is
    // checked first, so if both views are absent the message names cityServicesRecyclerView.
    missingId: {
      id = R.id.cityServicesRecyclerView;
      RecyclerView cityServicesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cityServicesRecyclerView == null) {
        break missingId;
      }

      id = R.id.fabLocationCityServices;
      FloatingActionButton fabLocationCityServices = ViewBindings.findChildViewById(rootView, id);
      if (fabLocationCityServices == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type fails here
      // with a ClassCastException.
      return new FragmentServicesCityBinding((FrameLayout) rootView, cityServicesRecyclerView,
          fabLocationCityServices);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
