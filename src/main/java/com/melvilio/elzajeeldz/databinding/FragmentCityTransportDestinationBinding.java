/*
 * Turns the fragment_city_transport_destination layout into a typed holder for its root
 * FrameLayout and a single RecyclerView. Either inflate overload ends in bind, and bind can also
 * wrap a tree that was inflated elsewhere. In every path the RecyclerView must be present, or bind
 * throws instead of returning a partial binding.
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

public final class FragmentCityTransportDestinationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView cityTransportDestinationRecyclerView;

  private FragmentCityTransportDestinationBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView cityTransportDestinationRecyclerView) {
    this.rootView = rootView;
    this.cityTransportDestinationRecyclerView = cityTransportDestinationRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCityTransportDestinationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCityTransportDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while parent still supplies layout
    // parameters; setting attachToParent to true therefore needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_city_transport_destination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCityTransportDestinationBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id holding the view that was not found, so the message below reads like
    // Missing required view with ID:
    // com.melvilio.elzajeeldz:id/cityTransportDestinationRecyclerView.
    missingId: {
      id = R.id.cityTransportDestinationRecyclerView;
      RecyclerView cityTransportDestinationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cityTransportDestinationRecyclerView == null) {
        break missingId;
      }

      return new FragmentCityTransportDestinationBinding((FrameLayout) rootView,
          cityTransportDestinationRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
