/*
 * Exposes the fragment_transport_city_list layout as a FrameLayout root plus one RecyclerView.
 * inflate creates the view tree, and bind checks that the list exists before building the holder.
 * When the list is absent, bind throws instead of returning, so the field is always set on any
 * returned instance.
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

public final class FragmentTransportCityListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView transportCityListRecycler;

  private FragmentTransportCityListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView transportCityListRecycler) {
    this.rootView = rootView;
    this.transportCityListRecycler = transportCityListRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransportCityListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransportCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_transport_city_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransportCityListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the error.
    int id;
    missingId: {
      id = R.id.transportCityListRecycler;
      // Returns null rather than throwing when no view under rootView has this id; the check below
      // turns that into the error path.
      RecyclerView transportCityListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (transportCityListRecycler == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast; the list only needs to be found under it by
      // id.
      return new FragmentTransportCityListBinding((FrameLayout) rootView,
          transportCityListRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
