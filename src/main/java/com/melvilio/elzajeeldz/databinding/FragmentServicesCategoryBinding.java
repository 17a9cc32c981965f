/*
 * Wraps the services category layout, a FrameLayout root with one required RecyclerView. Every
 * creation path ends in bind, which looks the list up by id and throws with the id's resource name
 * if it is missing. A returned binding therefore always carries both the root and the list.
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

public final class FragmentServicesCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView servicesCategoryRecyclerView;

  private FragmentServicesCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView servicesCategoryRecyclerView) {
    this.rootView = rootView;
    this.servicesCategoryRecyclerView = servicesCategoryRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServicesCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; layout params are left to whoever adds the
    // root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicesCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, when requested, happens through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_services_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicesCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.servicesCategoryRecyclerView;
      RecyclerView servicesCategoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (servicesCategoryRecyclerView == null) {
        break missingId;
      }

      // Casts the root to FrameLayout after the list was found; a root of another type throws
      // ClassCastException.
      return new FragmentServicesCategoryBinding((FrameLayout) rootView,
          servicesCategoryRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
