/*
 * Binds the fragment_add_tourist_new_services layout, exposing its FrameLayout root and a single
 * RecyclerView, recyclerViewAddTouristNewServices. inflate builds the views and calls bind on the
 * layout root; bind finds the recycler by id or throws a NullPointerException naming it.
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

public final class FragmentAddTouristNewServicesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewAddTouristNewServices;

  private FragmentAddTouristNewServicesBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerViewAddTouristNewServices) {
    this.rootView = rootView;
    this.recyclerViewAddTouristNewServices = recyclerViewAddTouristNewServices;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddTouristNewServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and takes no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddTouristNewServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind needs in order to find
    // the recycler under it.
    View root = inflater.inflate(R.layout.fragment_add_tourist_new_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddTouristNewServicesBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on a miss, id holds the missing one.
    int id;
    missingId: {
      id = R.id.recyclerViewAddTouristNewServices;
      RecyclerView recyclerViewAddTouristNewServices = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAddTouristNewServices == null) {
        break missingId;
      }

      // Only reached with a non-null recycler; the cast requires a FrameLayout root.
      return new FragmentAddTouristNewServicesBinding((FrameLayout) rootView,
          recyclerViewAddTouristNewServices);
    }
    // With one lookup, id can only be R.id.recyclerViewAddTouristNewServices here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
