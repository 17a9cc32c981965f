/*
 * Gives typed access to the views of the fragment_take_me_with_you_city_arrivals layout, a
 * floating action button and a RecyclerView under a ConstraintLayout root. Callers either inflate
 * the layout through one of the two inflate overloads or pass an already inflated view to bind.
 * Both paths end in bind, which resolves each child by id and fails on the first one it cannot
 * find.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melvilio.elzajeeldz.R;

public final class FragmentTakeMeWithYouCityArrivalsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabLocationTakeMeWithYouCityArrivals;

  @NonNull
  public final RecyclerView takeMeWithYouCityArrivalsRecyclerView;

  private FragmentTakeMeWithYouCityArrivalsBinding(@NonNull ConstraintLayout rootView, @NonNull FloatingActionButton fabLocationTakeMeWithYouCityArrivals, @NonNull RecyclerView takeMeWithYouCityArrivalsRecyclerView) {
    this.rootView = rootView;
    this.fabLocationTakeMeWithYouCityArrivals = fabLocationTakeMeWithYouCityArrivals;
    this.takeMeWithYouCityArrivalsRecyclerView = takeMeWithYouCityArrivalsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTakeMeWithYouCityArrivalsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, so the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTakeMeWithYouCityArrivalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater would otherwise return parent, and bind must
    // receive the layout's own root. parent still shapes the root's layout params, and it must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_take_me_with_you_city_arrivals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTakeMeWithYouCityArrivalsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fabLocationTakeMeWithYouCityArrivals;
      FloatingActionButton fabLocationTakeMeWithYouCityArrivals = ViewBindings.findChildViewById(rootView, id);
      if (fabLocationTakeMeWithYouCityArrivals == null) {
        break missingId;
      }

      id = R.id.takeMeWithYouCityArrivalsRecyclerView;
      RecyclerView takeMeWithYouCityArrivalsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (takeMeWithYouCityArrivalsRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout,
      // for instance a view inflated from a layout with another root type.
      return new FragmentTakeMeWithYouCityArrivalsBinding((ConstraintLayout) rootView, fabLocationTakeMeWithYouCityArrivals, takeMeWithYouCityArrivalsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
