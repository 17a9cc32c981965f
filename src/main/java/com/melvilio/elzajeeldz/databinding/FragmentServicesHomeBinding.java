/*
 * Binds the fragment_services_home layout: a FrameLayout root holding a FloatingActionButton and a
 * RecyclerView. Both inflate overloads pass the inflated root to bind. bind looks up the two
 * children in a fixed order and stops at the first one missing. The result is either a binding
 * with both fields set or a NullPointerException naming that view's id.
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

public final class FragmentServicesHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton fabSettingsServices;

  @NonNull
  public final RecyclerView servicesRecyclerView;

  private FragmentServicesHomeBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton fabSettingsServices,
      @NonNull RecyclerView servicesRecyclerView) {
    this.rootView = rootView;
    this.fabSettingsServices = fabSettingsServices;
    this.servicesRecyclerView = servicesRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServicesHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicesHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, not the parent; the parent is
    // used only for layout params.
    View root = inflater.inflate(R.layout.fragment_services_home, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must be non-null then.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicesHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Unlike the city and country bindings, this one checks the FAB first. So a layout missing
    // both views reports fabSettingsServices, not servicesRecyclerView.
    missingId: {
      id = R.id.fabSettingsServices;
      FloatingActionButton fabSettingsServices = ViewBindings.findChildViewById(rootView, id);
      if (fabSettingsServices == null) {
        break missingId;
      }

      id = R.id.servicesRecyclerView;
      RecyclerView servicesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      // If the FAB was found but the recycler was not, id now holds servicesRecyclerView, so that
      // is the name in the error.
      if (servicesRecyclerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentServicesHomeBinding((FrameLayout) rootView, fabSettingsServices,
          servicesRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
