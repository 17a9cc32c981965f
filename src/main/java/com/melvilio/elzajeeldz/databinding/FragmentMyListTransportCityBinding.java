/*
 * Inflates fragment_my_list_transport_city and binds its ConstraintLayout root to a RecyclerView
 * and a FloatingActionButton found under it. bind checks the list first and the button second,
 * breaking out at the first absent one to throw with its resource name. The private constructor is
 * called only when both are found, so instances carry three non-null views.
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

public final class FragmentMyListTransportCityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView cityMyListTransportRecyclerView;

  @NonNull
  public final FloatingActionButton fabLocationMyListCityTransport;

  private FragmentMyListTransportCityBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView cityMyListTransportRecyclerView, @NonNull FloatingActionButton fabLocationMyListCityTransport) {
    this.rootView = rootView;
    this.cityMyListTransportRecyclerView = cityMyListTransportRecyclerView;
    this.fabLocationMyListCityTransport = fabLocationMyListCityTransport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyListTransportCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyListTransportCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_list_transport_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyListTransportCityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With both views absent, the error names cityMyListTransportRecyclerView, since the block
      // exits on this first check before the button is looked up.
      id = R.id.cityMyListTransportRecyclerView;
      RecyclerView cityMyListTransportRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cityMyListTransportRecyclerView == null) {
        break missingId;
      }

      id = R.id.fabLocationMyListCityTransport;
      FloatingActionButton fabLocationMyListCityTransport = ViewBindings.findChildViewById(rootView, id);
      if (fabLocationMyListCityTransport == null) {
        break missingId;
      }

      // Arguments follow the constructor's order of root, list, then button. The two views differ
      // in type, so a swap would not compile.
      return new FragmentMyListTransportCityBinding((ConstraintLayout) rootView, cityMyListTransportRecyclerView, fabLocationMyListCityTransport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
