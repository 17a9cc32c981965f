/*
 * Exposes the nurseries city-list layout through a binding whose root is a ConstraintLayout and
 * whose only child field is nurseriesCityListRecyclerView. Both inflate forms funnel into bind.
 * bind performs the single required lookup, then constructs the binding or fails fast.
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

public final class FragmentNurseriesCityListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView nurseriesCityListRecyclerView;

  /**
   * Fields are final and set once here, so a binding never changes which views it refers to.
   */
  private FragmentNurseriesCityListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView nurseriesCityListRecyclerView) {
    this.rootView = rootView;
    this.nurseriesCityListRecyclerView = nurseriesCityListRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no parent is involved, and the view comes back
   * detached.
   */
  @NonNull
  public static FragmentNurseriesCityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNurseriesCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_nurseries_city_list, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws NullPointerException, so a
      // parent is required whenever attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNurseriesCityListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nurseriesCityListRecyclerView;
      RecyclerView nurseriesCityListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (nurseriesCityListRecyclerView == null) {
        break missingId;
      }

      return new FragmentNurseriesCityListBinding((ConstraintLayout) rootView, nurseriesCityListRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
