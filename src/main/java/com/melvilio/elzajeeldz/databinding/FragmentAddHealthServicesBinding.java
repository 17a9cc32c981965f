/*
 * Exposes the views of fragment_add_health_services as final fields set once in the private
 * constructor: a FrameLayout root, a RecyclerView and a floating action button. Instances come
 * only from bind, reached directly or through either inflate overload. So once construction
 * succeeds, every field is non-null.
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

public final class FragmentAddHealthServicesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView addHealthServicesRecyclerView;

  @NonNull
  public final FloatingActionButton fabAddHealthServices;

  /**
   * Private, so only bind, after checking both children, creates an instance.
   */
  private FragmentAddHealthServicesBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView addHealthServicesRecyclerView,
      @NonNull FloatingActionButton fabAddHealthServices) {
    this.rootView = rootView;
    this.addHealthServicesRecyclerView = addHealthServicesRecyclerView;
    this.fabAddHealthServices = fabAddHealthServices;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddHealthServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddHealthServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, and a non-null parent only shapes its layout params here.
    View root = inflater.inflate(R.layout.fragment_add_health_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddHealthServicesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookup order decides which id is reported. If both children are absent, the recycler's id
      // is thrown, because the button is never searched.
      id = R.id.addHealthServicesRecyclerView;
      RecyclerView addHealthServicesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addHealthServicesRecyclerView == null) {
        break missingId;
      }

      id = R.id.fabAddHealthServices;
      FloatingActionButton fabAddHealthServices = ViewBindings.findChildViewById(rootView, id);
      if (fabAddHealthServices == null) {
        break missingId;
      }

      return new FragmentAddHealthServicesBinding((FrameLayout) rootView,
          addHealthServicesRecyclerView, fabAddHealthServices);
    }
    // Turns the numeric id into its resource name for a readable error, and only the first missing
    // view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
