/*
 * Links the fragment_nurseries_state_vendor layout to code through a ConstraintLayout root and the
 * nurseriesStateVendorRecyclerView field. inflate produces the views and calls bind. bind checks
 * that the list exists under the root and returns a holder, or throws a NullPointerException whose
 * message carries the missing resource name.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class FragmentNurseriesStateVendorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView nurseriesStateVendorRecyclerView;

  private FragmentNurseriesStateVendorBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView nurseriesStateVendorRecyclerView) {
    this.rootView = rootView;
    this.nurseriesStateVendorRecyclerView = nurseriesStateVendorRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNurseriesStateVendorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNurseriesStateVendorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute layout params. The manual addView below attaches it, so
    // with attachToParent true a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_nurseries_state_vendor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNurseriesStateVendorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nurseriesStateVendorRecyclerView;
      RecyclerView nurseriesStateVendorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (nurseriesStateVendorRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout; passing bind some other kind
      // of view fails with a ClassCastException.
      return new FragmentNurseriesStateVendorBinding((ConstraintLayout) rootView, nurseriesStateVendorRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
