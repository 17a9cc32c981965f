/*
 * Binds the fragment_list_transport_destination layout, exposing its one RecyclerView as a final
 * field next to the FrameLayout root. Control runs from the one-argument inflate to the
 * three-argument inflate and then to bind; bind can also be called alone on a tree inflated
 * elsewhere, as long as its root is a FrameLayout and the list id exists below it.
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

/**
 * A view Binding object that provides access to the views in the
 * com/melvilio/elzajeeldz/R.layout.fragment_list_transport_destination
 */
public final class FragmentListTransportDestinationBinding implements ViewBinding {
  /**
   * Set once in the private constructor, which only bind calls after the list was found.
   */
  @NonNull private final FrameLayout rootView;

  @NonNull public final RecyclerView listTransportDestinationRecyclerView;

  private FragmentListTransportDestinationBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView listTransportDestinationRecyclerView) {
    this.rootView = rootView;
    this.listTransportDestinationRecyclerView = listTransportDestinationRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListTransportDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListTransportDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root; attaching, when
    // asked for, happens on the next line.
    final View view = inflater.inflate(R.layout.fragment_list_transport_destination, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentListTransportDestinationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Recording the id first lets the code after the block report exactly which lookup failed.
      id = R.id.listTransportDestinationRecyclerView;
      RecyclerView listTransportDestinationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (listTransportDestinationRecyclerView == null) {
        break missingId;
      }

      return new FragmentListTransportDestinationBinding((FrameLayout) rootView,
          listTransportDestinationRecyclerView);
    }
    // Builds the message from the resource name of the missing id and throws instead of returning
    // a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
