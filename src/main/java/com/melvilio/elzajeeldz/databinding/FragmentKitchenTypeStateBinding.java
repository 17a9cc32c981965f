/*
 * Wraps the kitchen-type-state layout's FrameLayout root and one RecyclerView, both resolved
 * through bind. bind throws naming the ID when the list is absent.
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
 * Binding of R.layout.fragment_kitchen_type_state (KitchenTypeStateFragment): its list, kitchenTypeStateRecyclerView.
 */
public final class FragmentKitchenTypeStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView kitchenTypeStateRecyclerView;

  /**
   * Only bind constructs instances, so kitchenTypeStateRecyclerView is non-null in every binding
   * returned.
   */
  private FragmentKitchenTypeStateBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView kitchenTypeStateRecyclerView) {
    this.rootView = rootView;
    this.kitchenTypeStateRecyclerView = kitchenTypeStateRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKitchenTypeStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent, so the root's layout_ attributes get no container params
    // and the caller attaches getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKitchenTypeStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_kitchen_type_state, parent, false);
    // A null parent with attachToParent true throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKitchenTypeStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.kitchenTypeStateRecyclerView;
      // Setting id before the lookup lets the throw below name the ID that failed.
      RecyclerView kitchenTypeStateRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (kitchenTypeStateRecyclerView == null) {
        break missingId;
      }

      return new FragmentKitchenTypeStateBinding((FrameLayout) rootView, kitchenTypeStateRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Absence is reported as NullPointerException rather than by returning null, so callers never
    // receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
