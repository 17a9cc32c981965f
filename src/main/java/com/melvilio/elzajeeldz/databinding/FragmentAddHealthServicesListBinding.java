/*
 * Exposes the FrameLayout root of fragment_add_health_services_list and its single RecyclerView as
 * typed fields. inflate creates the view tree and hands it to bind, which can also be called on a
 * view inflated elsewhere. bind either returns a complete binding or throws a NullPointerException
 * naming the missing id.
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

public final class FragmentAddHealthServicesListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView addHealthServicesListRecycler;

  private FragmentAddHealthServicesListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView addHealthServicesListRecycler) {
    this.rootView = rootView;
    this.addHealthServicesListRecycler = addHealthServicesListRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout given to the constructor, and the recycler sits beneath it.
    return rootView;
  }

  @NonNull
  public static FragmentAddHealthServicesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the returned root has no parent and no layout params
    // from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddHealthServicesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_health_services_list, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddHealthServicesListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.addHealthServicesListRecycler;
      RecyclerView addHealthServicesListRecycler = ViewBindings.findChildViewById(rootView, id);
      // findChildViewById returns null when no view with this id is found, which sends control to
      // the throw below.
      if (addHealthServicesListRecycler == null) {
        break missingId;
      }

      return new FragmentAddHealthServicesListBinding((FrameLayout) rootView,
          addHealthServicesListRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
