/*
 * Binds fragment_add_marketplace to a FrameLayout root, a RecyclerView and a FloatingActionButton,
 * exposed as final fields set once in the private constructor. Instances come only from bind,
 * reached directly or through either inflate overload, so every binding holds non-null views taken
 * from one inflated tree.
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

public final class FragmentAddMarketplaceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView addMarketplaceRecyclerView;

  @NonNull
  public final FloatingActionButton fabAddMarketplaceSettings;

  private FragmentAddMarketplaceBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView addMarketplaceRecyclerView,
      @NonNull FloatingActionButton fabAddMarketplaceSettings) {
    this.rootView = rootView;
    this.addMarketplaceRecyclerView = addMarketplaceRecyclerView;
    this.fabAddMarketplaceSettings = fabAddMarketplaceSettings;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the view object bind was given, typed as FrameLayout because bind cast it.
    return rootView;
  }

  @NonNull
  public static FragmentAddMarketplaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view stays detached and its root layout params
    // are not resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddMarketplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from parent
    // without adding the view; the addView call below attaches only when asked.
    View root = inflater.inflate(R.layout.fragment_add_marketplace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddMarketplaceBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so after a break the message names the missing view, e.g.
    // "com.melvilio.elzajeeldz:id/fabAddMarketplaceSettings".
    missingId: {
      id = R.id.addMarketplaceRecyclerView;
      RecyclerView addMarketplaceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addMarketplaceRecyclerView == null) {
        break missingId;
      }

      id = R.id.fabAddMarketplaceSettings;
      FloatingActionButton fabAddMarketplaceSettings = ViewBindings.findChildViewById(rootView, id);
      if (fabAddMarketplaceSettings == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the FrameLayout cast requires the inflated root
      // to be that type.
      return new FragmentAddMarketplaceBinding((FrameLayout) rootView, addMarketplaceRecyclerView,
          fabAddMarketplaceSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
