/*
 * Provides a typed view holder for fragment_nurseries_order: a ConstraintLayout root plus the
 * nurseriesOrderRecyclerView list. inflate creates the views and delegates to bind, which can also
 * be used on its own with a view inflated elsewhere. The constructor is private, so bind is the
 * only place instances are built.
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

public final class FragmentNurseriesOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView nurseriesOrderRecyclerView;

  private FragmentNurseriesOrderBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView nurseriesOrderRecyclerView) {
    this.rootView = rootView;
    this.nurseriesOrderRecyclerView = nurseriesOrderRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNurseriesOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNurseriesOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_nurseries_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNurseriesOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nurseriesOrderRecyclerView;
      RecyclerView nurseriesOrderRecyclerView = ViewBindings.findChildViewById(rootView, id);
      // A missing list exits the labeled block, and execution resumes at the throw below with id
      // still holding R.id.nurseriesOrderRecyclerView.
      if (nurseriesOrderRecyclerView == null) {
        break missingId;
      }

      return new FragmentNurseriesOrderBinding((ConstraintLayout) rootView, nurseriesOrderRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
