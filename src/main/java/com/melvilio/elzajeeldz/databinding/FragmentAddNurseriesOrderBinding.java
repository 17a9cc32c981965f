/*
 * Binds fragment_add_nurseries_order, a ConstraintLayout root with one required RecyclerView. Each
 * inflate overload builds the tree and passes it to bind. bind returns the binding when
 * addNurseriesOrderRecyclerView is present below the root. Otherwise it throws a
 * NullPointerException with that ID's name.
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

public final class FragmentAddNurseriesOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView addNurseriesOrderRecyclerView;

  /**
   * Only bind constructs this class, and only with a non-null RecyclerView.
   */
  private FragmentAddNurseriesOrderBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView addNurseriesOrderRecyclerView) {
    this.rootView = rootView;
    this.addNurseriesOrderRecyclerView = addNurseriesOrderRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddNurseriesOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddNurseriesOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; setting attachToParent adds it afterwards and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_nurseries_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddNurseriesOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup searches within the root's children, not the root view itself.
      id = R.id.addNurseriesOrderRecyclerView;
      RecyclerView addNurseriesOrderRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addNurseriesOrderRecyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast fails.
      return new FragmentAddNurseriesOrderBinding((ConstraintLayout) rootView, addNurseriesOrderRecyclerView);
    }
    // With a single lookup, this always reports addNurseriesOrderRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
