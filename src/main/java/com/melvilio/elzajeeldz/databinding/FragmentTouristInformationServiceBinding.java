/*
 * Provides a typed binding for the fragment_tourist_information_service layout, whose FrameLayout
 * root contains one RecyclerView. Both inflate overloads build the views and pass the root to
 * bind. bind looks up recyclerTouristInformationService by ID, wraps it with the root, and throws
 * a NullPointerException with the resource name if the lookup returns null.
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

public final class FragmentTouristInformationServiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerTouristInformationService;

  private FragmentTouristInformationServiceBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerTouristInformationService) {
    this.rootView = rootView;
    this.recyclerTouristInformationService = recyclerTouristInformationService;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTouristInformationServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTouristInformationServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation so that only attachToParent triggers addView; that path
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tourist_information_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTouristInformationServiceBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recyclerTouristInformationService;
      // The lookup result is cast to RecyclerView on assignment, so a different view type with
      // this ID throws ClassCastException here instead of reaching the missing-ID message.
      RecyclerView recyclerTouristInformationService = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTouristInformationService == null) {
        break missingId;
      }

      return new FragmentTouristInformationServiceBinding((FrameLayout) rootView,
          recyclerTouristInformationService);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
