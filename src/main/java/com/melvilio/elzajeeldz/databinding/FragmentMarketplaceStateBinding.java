/*
 * Exposes the views of the fragment_marketplace_state layout through a holder: the root
 * FrameLayout, a FloatingActionButton and a RecyclerView. The inflate overloads create the tree
 * and pass it to bind. bind looks up the button first and the RecyclerView second. It returns a
 * holder only when both exist, and otherwise throws with the name of the first id not found.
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

public final class FragmentMarketplaceStateBinding implements ViewBinding {
  /**
   * Root returned by getRoot. The layout's root must be a FrameLayout, because bind casts it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton fabLocationMarketplaceState;

  @NonNull
  public final RecyclerView stateMarketplaceRecyclerView;

  private FragmentMarketplaceStateBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton fabLocationMarketplaceState,
      @NonNull RecyclerView stateMarketplaceRecyclerView) {
    this.rootView = rootView;
    this.fabLocationMarketplaceState = fabLocationMarketplaceState;
    this.stateMarketplaceRecyclerView = stateMarketplaceRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketplaceStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketplaceStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the parent only supplies layout params.
    // attachToParent is carried out by addView, which requires a non-null parent when it is true.
    View root = inflater.inflate(R.layout.fragment_marketplace_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketplaceStateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The button is looked up before the recycler. If both are missing, the exception therefore
      // names fabLocationMarketplaceState.
      id = R.id.fabLocationMarketplaceState;
      FloatingActionButton fabLocationMarketplaceState = ViewBindings.findChildViewById(rootView, id);
      if (fabLocationMarketplaceState == null) {
        break missingId;
      }

      // id is reassigned right before this lookup, so a break here reports the recycler's id, not
      // the button's.
      id = R.id.stateMarketplaceRecyclerView;
      RecyclerView stateMarketplaceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stateMarketplaceRecyclerView == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The arguments follow the constructor order:
      // button, then recycler.
      return new FragmentMarketplaceStateBinding((FrameLayout) rootView,
          fabLocationMarketplaceState, stateMarketplaceRecyclerView);
    }
    // Maps the failing id to a name such as
    // com.melvilio.elzajeeldz:id/stateMarketplaceRecyclerView for the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
