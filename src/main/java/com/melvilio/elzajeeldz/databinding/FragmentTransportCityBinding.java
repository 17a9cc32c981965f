/*
 * Binds the fragment_transport_city layout, a FrameLayout root that contains a RecyclerView and a
 * FloatingActionButton. The two inflate overloads create the tree and pass it to bind. bind
 * resolves the list first and the button second, and returns a holder only after both are found,
 * so neither public field is ever null. A failed lookup ends in a NullPointerException carrying
 * the missing view's resource name.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melvilio.elzajeeldz.R;

public final class FragmentTransportCityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView cityTransportRecyclerView;

  @NonNull
  public final FloatingActionButton fabLocationCityTransport;

  private FragmentTransportCityBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView cityTransportRecyclerView,
      @NonNull FloatingActionButton fabLocationCityTransport) {
    this.rootView = rootView;
    this.cityTransportRecyclerView = cityTransportRecyclerView;
    this.fabLocationCityTransport = fabLocationCityTransport;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransportCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransportCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build the root's layout parameters. The root is
    // attached later, and only when attachToParent is true, which then requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_transport_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransportCityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the error.
    int id;
    missingId: {
      id = R.id.cityTransportRecyclerView;
      RecyclerView cityTransportRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cityTransportRecyclerView == null) {
        break missingId;
      }

      id = R.id.fabLocationCityTransport;
      FloatingActionButton fabLocationCityTransport = ViewBindings.findChildViewById(rootView, id);
      if (fabLocationCityTransport == null) {
        break missingId;
      }

      return new FragmentTransportCityBinding((FrameLayout) rootView, cityTransportRecyclerView,
          fabLocationCityTransport);
    }
    // getResourceName turns the numeric id back into its package-qualified name. So a missing
    // button yields a message ending in its id name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
