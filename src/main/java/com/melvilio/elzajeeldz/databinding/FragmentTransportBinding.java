/*
 * Holds typed references to the fragment_transport layout: a FrameLayout root containing a
 * FloatingActionButton and a RecyclerView. inflate builds the tree and hands it to bind, which
 * looks up both children by id in a fixed order. bind constructs the holder only once every lookup
 * has succeeded, so each public field is non-null. If a child is absent, bind throws a
 * NullPointerException naming its resource.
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

public final class FragmentTransportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton fabSettingsTransport;

  @NonNull
  public final RecyclerView transportRecyclerView;

  private FragmentTransportBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton fabSettingsTransport,
      @NonNull RecyclerView transportRecyclerView) {
    this.rootView = rootView;
    this.fabSettingsTransport = fabSettingsTransport;
    this.transportRecyclerView = transportRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that inflate produced or bind received.
    return rootView;
  }

  @NonNull
  public static FragmentTransportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_transport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransportBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the error.
    int id;
    missingId: {
      id = R.id.fabSettingsTransport;
      FloatingActionButton fabSettingsTransport = ViewBindings.findChildViewById(rootView, id);
      if (fabSettingsTransport == null) {
        break missingId;
      }

      id = R.id.transportRecyclerView;
      RecyclerView transportRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (transportRecyclerView == null) {
        break missingId;
      }

      return new FragmentTransportBinding((FrameLayout) rootView, fabSettingsTransport,
          transportRecyclerView);
    }
    // id holds whichever lookup failed first. If the button is found but transportRecyclerView is
    // not, the message names transportRecyclerView, and no later ids are checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
