/*
 * Gives typed access to the fragment_maps_product_typs_state layout. Both inflate overloads create
 * the views and pass the root to bind. bind finds the RecyclerView with id
 * mapsProductTypeStateRecyclerView and stores it, with the FrameLayout root, in final fields.
 * Callers read these through the public field and getRoot.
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

public final class FragmentMapsProductTypsStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView mapsProductTypeStateRecyclerView;

  private FragmentMapsProductTypsStateBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView mapsProductTypeStateRecyclerView) {
    this.rootView = rootView;
    this.mapsProductTypeStateRecyclerView = mapsProductTypeStateRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapsProductTypsStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapsProductTypsStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. Inflating with false returns the layout root
    // itself, which bind needs. attachToParent is applied afterward through addView, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_maps_product_typs_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapsProductTypsStateBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.mapsProductTypeStateRecyclerView;
      RecyclerView mapsProductTypeStateRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mapsProductTypeStateRecyclerView == null) {
        break missingId;
      }

      return new FragmentMapsProductTypsStateBinding((FrameLayout) rootView,
          mapsProductTypeStateRecyclerView);
    }
    // id still holds the id of the failed lookup, and its resource name becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
