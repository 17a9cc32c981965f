/*
 * Binds the fragment_services_type layout, a FrameLayout root holding the RecyclerView
 * servicesTypeRecyclerView. inflate inflates the layout and optionally adds it to a parent before
 * handing it to bind, which is the single place the view is found and checked.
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

public final class FragmentServicesTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView servicesTypeRecyclerView;

  private FragmentServicesTypeBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView servicesTypeRecyclerView) {
    this.rootView = rootView;
    this.servicesTypeRecyclerView = servicesTypeRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServicesTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicesTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added below instead, so the
    // value passed to bind is always the layout's own root.
    View root = inflater.inflate(R.layout.fragment_services_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicesTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.servicesTypeRecyclerView;
      // Searches below rootView; null means the id is absent, and control leaves the block.
      RecyclerView servicesTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (servicesTypeRecyclerView == null) {
        break missingId;
      }

      return new FragmentServicesTypeBinding((FrameLayout) rootView, servicesTypeRecyclerView);
    }
    // id still holds R.id.servicesTypeRecyclerView here, the only lookup that can have failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
