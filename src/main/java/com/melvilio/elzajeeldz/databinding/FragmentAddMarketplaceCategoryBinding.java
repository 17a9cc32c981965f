/*
 * Binds fragment_add_marketplace_category, whose FrameLayout root holds one RecyclerView that
 * callers reach through a final field. inflate creates the view tree and delegates to bind, which
 * either wraps the found child or throws naming its id.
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

public final class FragmentAddMarketplaceCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView addMarketplaceCategoryRecycler;

  private FragmentAddMarketplaceCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView addMarketplaceCategoryRecycler) {
    this.rootView = rootView;
    this.addMarketplaceCategoryRecycler = addMarketplaceCategoryRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddMarketplaceCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddMarketplaceCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here in every case; attaching is done only by the addView below, and
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_marketplace_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddMarketplaceCategoryBinding bind(@NonNull View rootView) {
    int id;
    // With a single required view, the break path is taken only when
    // addMarketplaceCategoryRecycler is absent, so the message names that id.
    missingId: {
      id = R.id.addMarketplaceCategoryRecycler;
      RecyclerView addMarketplaceCategoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (addMarketplaceCategoryRecycler == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; a different root type throws
      // ClassCastException.
      return new FragmentAddMarketplaceCategoryBinding((FrameLayout) rootView,
          addMarketplaceCategoryRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
