/*
 * Binds the fragment_services_state_list layout, whose FrameLayout root must contain the
 * RecyclerView servicesStateListRecycler. Callers get an instance from inflate, which inflates and
 * then binds, or from bind on a view they already have; either way the field is non-null once
 * construction succeeds.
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

public final class FragmentServicesStateListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView servicesStateListRecycler;

  private FragmentServicesStateListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView servicesStateListRecycler) {
    this.rootView = rootView;
    this.servicesStateListRecycler = servicesStateListRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root is neither attached nor given layout params from a container; the
   * caller places it.
   */
  @NonNull
  public static FragmentServicesStateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicesStateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_services_state_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicesStateListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup skip the return and fall through to the throw below.
    missingId: {
      id = R.id.servicesStateListRecycler;
      RecyclerView servicesStateListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (servicesStateListRecycler == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException.
      return new FragmentServicesStateListBinding((FrameLayout) rootView,
          servicesStateListRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
