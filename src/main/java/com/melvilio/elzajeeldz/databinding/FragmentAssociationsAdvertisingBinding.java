/*
 * Wraps the fragment_associations_advertising layout, whose root is a FrameLayout, and exposes its
 * single RecyclerView as a final field. Callers either inflate or bind an existing view. Either
 * way bind runs the ID lookup, and the private constructor only receives views that were found.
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

public final class FragmentAssociationsAdvertisingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView associationsAdRecycler;

  private FragmentAssociationsAdvertisingBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView associationsAdRecycler) {
    this.rootView = rootView;
    this.associationsAdRecycler = associationsAdRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssociationsAdvertisingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssociationsAdvertisingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_associations_advertising, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssociationsAdvertisingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.associationsAdRecycler;
      // findChildViewById searches rootView's children, not rootView itself; a null result breaks
      // to the throw below with id naming associationsAdRecycler.
      RecyclerView associationsAdRecycler = ViewBindings.findChildViewById(rootView, id);
      if (associationsAdRecycler == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException here.
      return new FragmentAssociationsAdvertisingBinding((FrameLayout) rootView, associationsAdRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
