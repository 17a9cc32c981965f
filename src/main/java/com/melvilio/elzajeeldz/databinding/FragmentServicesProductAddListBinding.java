/*
 * Binds the fragment_services_product_add_list layout: a FrameLayout root holding one
 * RecyclerView, servicesProductAddListRecycler, exposed as a final field. The inflate methods
 * inflate the layout and pass its root to bind, which is also the entry point for a view inflated
 * elsewhere.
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

public final class FragmentServicesProductAddListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView servicesProductAddListRecycler;

  private FragmentServicesProductAddListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView servicesProductAddListRecycler) {
    this.rootView = rootView;
    this.servicesProductAddListRecycler = servicesProductAddListRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServicesProductAddListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicesProductAddListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root while still using parent,
    // when given, for its layout params.
    View root = inflater.inflate(R.layout.fragment_services_product_add_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicesProductAddListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.servicesProductAddListRecycler;
      // Looks only among views beneath rootView; a null result sends control past the block to the
      // throw.
      RecyclerView servicesProductAddListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (servicesProductAddListRecycler == null) {
        break missingId;
      }

      // Casts the root to FrameLayout; a layout whose root is another type fails here with
      // ClassCastException.
      return new FragmentServicesProductAddListBinding((FrameLayout) rootView,
          servicesProductAddListRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
