/*
 * Wraps the fragment_main_transport layout, exposing its root as a FrameLayout and the
 * RecyclerView found under id mainTransportRecycler. Inflation and binding are split. inflate
 * creates the views and optionally adds them to a parent, then bind checks that the list exists
 * before building the object.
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

public final class FragmentMainTransportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView mainTransportRecycler;

  private FragmentMainTransportBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView mainTransportRecycler) {
    this.rootView = rootView;
    this.mainTransportRecycler = mainTransportRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainTransportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainTransportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_transport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view is reported only once the root is already
    // attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMainTransportBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.mainTransportRecycler;
      RecyclerView mainTransportRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mainTransportRecycler == null) {
        break missingId;
      }

      return new FragmentMainTransportBinding((FrameLayout) rootView, mainTransportRecycler);
    }
    // Turns the numeric id into its full package:type/entry resource name, so the error message
    // identifies which view was missing instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
