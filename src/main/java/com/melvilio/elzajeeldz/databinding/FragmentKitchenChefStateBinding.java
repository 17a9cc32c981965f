/*
 * Binds the kitchen-chef-state layout, a FrameLayout root holding one RecyclerView. inflate
 * creates the tree and bind resolves kitchenChefStateRecycler, so a returned instance always
 * carries both views. If the recycler ID is absent, bind throws.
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

public final class FragmentKitchenChefStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView kitchenChefStateRecycler;

  private FragmentKitchenChefStateBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView kitchenChefStateRecycler) {
    this.rootView = rootView;
    this.kitchenChefStateRecycler = kitchenChefStateRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKitchenChefStateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root keeps no parent-specific layout params, and
    // the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKitchenChefStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_kitchen_chef_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKitchenChefStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the search so that, if the search returns null, the throw below can name
      // this ID.
      id = R.id.kitchenChefStateRecycler;
      RecyclerView kitchenChefStateRecycler = ViewBindings.findChildViewById(rootView, id);
      if (kitchenChefStateRecycler == null) {
        break missingId;
      }

      // The FrameLayout cast comes after the child check, so a wrong root type only fails once the
      // recycler has been found.
      return new FragmentKitchenChefStateBinding((FrameLayout) rootView, kitchenChefStateRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
