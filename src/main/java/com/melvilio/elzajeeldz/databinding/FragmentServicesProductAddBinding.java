/*
 * Binds the fragment_services_product_add layout, whose FrameLayout root must contain a
 * RecyclerView with id servicesProductAddRecycler. Both inflate methods lead into bind, which
 * looks up that single view and either returns a binding holding it or throws an exception naming
 * the missing id.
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

public final class FragmentServicesProductAddBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView servicesProductAddRecycler;

  private FragmentServicesProductAddBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView servicesProductAddRecycler) {
    this.rootView = rootView;
    this.servicesProductAddRecycler = servicesProductAddRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServicesProductAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicesProductAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_services_product_add, parent, false);
    // Requires a non-null parent when true; the inflater was told not to attach, so the root
    // returned above is the layout root, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicesProductAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.servicesProductAddRecycler;
      RecyclerView servicesProductAddRecycler = ViewBindings.findChildViewById(rootView, id);
      if (servicesProductAddRecycler == null) {
        break missingId;
      }

      return new FragmentServicesProductAddBinding((FrameLayout) rootView,
          servicesProductAddRecycler);
    }
    // Reached only when the lookup above returned null; with one required view, id here is always
    // R.id.servicesProductAddRecycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
