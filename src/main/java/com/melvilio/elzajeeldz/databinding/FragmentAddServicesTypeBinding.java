/*
 * Binds the fragment_add_services_type layout, whose FrameLayout root must contain one
 * RecyclerView, addServicesTypeRecyclerView. inflate builds the view tree and always hands the
 * layout's own root to bind, which finds the recycler by id or throws a NullPointerException
 * carrying that id's resource name.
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

public final class FragmentAddServicesTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView addServicesTypeRecyclerView;

  private FragmentAddServicesTypeBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView addServicesTypeRecyclerView) {
    this.rootView = rootView;
    this.addServicesTypeRecyclerView = addServicesTypeRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddServicesTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddServicesTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used here only for layout params; when attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_add_services_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddServicesTypeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on a miss, id holds the missing one.
    int id;
    missingId: {
      id = R.id.addServicesTypeRecyclerView;
      RecyclerView addServicesTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addServicesTypeRecyclerView == null) {
        break missingId;
      }

      // The FrameLayout cast assumes the layout root is a FrameLayout; any other root type fails
      // here with a ClassCastException.
      return new FragmentAddServicesTypeBinding((FrameLayout) rootView, addServicesTypeRecyclerView
          );
    }
    // With a single lookup, the message built here can only name addServicesTypeRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
