/*
 * Binds the fragment_health_services_list layout, a FrameLayout root with one RecyclerView whose
 * id is healthServicesRecyclerView. inflate hands the inflated root to bind, and bind either
 * returns the binding with that view set or throws a NullPointerException naming the id.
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

public final class FragmentHealthServicesListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child this binding exposes. It is final and non-null after bind, so it does not need
   * re-checking at each use.
   */
  @NonNull
  public final RecyclerView healthServicesRecyclerView;

  private FragmentHealthServicesListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView healthServicesRecyclerView) {
    this.rootView = rootView;
    this.healthServicesRecyclerView = healthServicesRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthServicesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root detached and without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthServicesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always returns the layout root here, because the attach flag is false. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_health_services_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthServicesListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing view, reported below.
    int id;
    // One lookup, so the reported id can only be healthServicesRecyclerView. Finding the view
    // means the block returns and never reaches the throw.
    missingId: {
      id = R.id.healthServicesRecyclerView;
      RecyclerView healthServicesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (healthServicesRecyclerView == null) {
        break missingId;
      }

      // A non-FrameLayout root fails this cast even though the recycler lookup succeeded.
      return new FragmentHealthServicesListBinding((FrameLayout) rootView,
          healthServicesRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
