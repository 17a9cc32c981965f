/*
 * Binds fragment_add_marketplace_type to a FrameLayout root and one RecyclerView. inflate inflates
 * without attaching, optionally adds the root to the parent, then calls bind, which confirms the
 * RecyclerView exists before constructing the binding and otherwise throws with the id's resource
 * name.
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

public final class FragmentAddMarketplaceTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView addMarketplaceTypeRecyclerView;

  private FragmentAddMarketplaceTypeBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView addMarketplaceTypeRecyclerView) {
    this.rootView = rootView;
    this.addMarketplaceTypeRecyclerView = addMarketplaceTypeRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddMarketplaceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddMarketplaceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_marketplace_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddMarketplaceTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before the lookup is what lets the error path name the view, so a missing
      // RecyclerView reports addMarketplaceTypeRecyclerView rather than a bare integer.
      id = R.id.addMarketplaceTypeRecyclerView;
      RecyclerView addMarketplaceTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addMarketplaceTypeRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; another root type throws
      // ClassCastException.
      return new FragmentAddMarketplaceTypeBinding((FrameLayout) rootView,
          addMarketplaceTypeRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
