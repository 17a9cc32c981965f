/*
 * Maps the fragment_main_marketplace layout to fields: its FrameLayout root and a RecyclerView.
 * inflate builds the view tree and passes it to bind. bind looks up the RecyclerView, fails at
 * once if it is absent, and otherwise returns a binding whose fields are all set.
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

public final class FragmentMainMarketplaceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView mainMarketplaceRecycler;

  private FragmentMainMarketplaceBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView mainMarketplaceRecycler) {
    this.rootView = rootView;
    this.mainMarketplaceRecycler = mainMarketplaceRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMarketplaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMarketplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the returned view the layout's own root instead of the parent, which
    // bind needs; attaching then happens via addView.
    View root = inflater.inflate(R.layout.fragment_main_marketplace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMarketplaceBinding bind(@NonNull View rootView) {
    // Breaks out of the block to report the missing view's resource name.
    int id;
    missingId: {
      // Assigned before the lookup so that the code after the block can name this id when the view
      // is missing.
      id = R.id.mainMarketplaceRecycler;
      RecyclerView mainMarketplaceRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mainMarketplaceRecycler == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout and throws ClassCastException otherwise.
      return new FragmentMainMarketplaceBinding((FrameLayout) rootView, mainMarketplaceRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
