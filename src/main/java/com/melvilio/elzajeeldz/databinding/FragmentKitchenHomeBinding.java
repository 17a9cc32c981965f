/*
 * Binds the kitchen home layout: a FrameLayout root holding a RecyclerView and two
 * FloatingActionButtons. inflate reads R.layout.fragment_kitchen_home and hands the root to bind.
 * bind checks the three children in order: recycler, add button, then settings button. It creates
 * the instance only if all three are found and otherwise reports the first one missing.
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

public final class FragmentKitchenHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView kitchenHomeRecyclerView;

  /**
   * fabKitchenAdd and fabKitchenSettings are separate views that bind looks up by distinct IDs, so
   * each can be given its own listener.
   */
  @NonNull
  public final FloatingActionButton fabKitchenAdd;

  @NonNull
  public final FloatingActionButton fabKitchenSettings;

  private FragmentKitchenHomeBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView kitchenHomeRecyclerView, @NonNull FloatingActionButton fabKitchenAdd, @NonNull FloatingActionButton fabKitchenSettings) {
    this.rootView = rootView;
    this.kitchenHomeRecyclerView = kitchenHomeRecyclerView;
    this.fabKitchenAdd = fabKitchenAdd;
    this.fabKitchenSettings = fabKitchenSettings;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKitchenHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKitchenHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_kitchen_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKitchenHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so after a break id holds exactly the ID that
    // failed and not an earlier one.
    missingId: {
      id = R.id.kitchenHomeRecyclerView;
      RecyclerView kitchenHomeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (kitchenHomeRecyclerView == null) {
        break missingId;
      }

      id = R.id.fabKitchenAdd;
      FloatingActionButton fabKitchenAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabKitchenAdd == null) {
        break missingId;
      }

      // Example: if the recycler and add button are found but the settings button is absent, id
      // stays R.id.fabKitchenSettings, and the thrown message ends in id/fabKitchenSettings.
      id = R.id.fabKitchenSettings;
      FloatingActionButton fabKitchenSettings = ViewBindings.findChildViewById(rootView, id);
      if (fabKitchenSettings == null) {
        break missingId;
      }

      // The FrameLayout cast runs last, after all three children are confirmed non-null.
      return new FragmentKitchenHomeBinding((FrameLayout) rootView, kitchenHomeRecyclerView, fabKitchenAdd, fabKitchenSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
