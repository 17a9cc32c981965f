/*
 * Binds the nurseries country-vendor layout, whose ConstraintLayout root contains a single
 * required RecyclerView, to a binding with two final fields. Calls flow from inflate to bind, and
 * bind alone decides success. It returns a new binding or throws with the missing view's resource
 * name. No state is shared between instances or calls.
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

public final class FragmentNurseriesCountryVendorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView nurseriesCountryVendorRecyclerView;

  private FragmentNurseriesCountryVendorBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView nurseriesCountryVendorRecyclerView) {
    this.rootView = rootView;
    this.nurseriesCountryVendorRecyclerView = nurseriesCountryVendorRecyclerView;
  }

  /**
   * Returns the root exactly as it was passed to bind; no new lookup occurs.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNurseriesCountryVendorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNurseriesCountryVendorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_nurseries_country_vendor, parent, false);
    // With attachToParent false, the view is returned unattached, and adding it anywhere is left
    // to the caller.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNurseriesCountryVendorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nurseriesCountryVendorRecyclerView;
      RecyclerView nurseriesCountryVendorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (nurseriesCountryVendorRecyclerView == null) {
        break missingId;
      }

      return new FragmentNurseriesCountryVendorBinding((ConstraintLayout) rootView, nurseriesCountryVendorRecyclerView);
    }
    // Example: a root lacking the list exits the block with id =
    // R.id.nurseriesCountryVendorRecyclerView, and that entry's full name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
