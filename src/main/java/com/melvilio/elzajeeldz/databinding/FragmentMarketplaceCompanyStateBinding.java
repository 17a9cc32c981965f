/*
 * Gives typed access to the views of the fragment_marketplace_company_state layout: its root
 * FrameLayout and one RecyclerView. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up the RecyclerView by id and creates the holder, or throws if it is absent.
 * bind can also be called directly on a tree inflated elsewhere. Both fields are final, so a
 * holder never points at other views after it is built.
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

public final class FragmentMarketplaceCompanyStateBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. bind casts the root to FrameLayout, so the
   * layout's root element must be a FrameLayout or binding fails with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView marketplaceCompanyStateRecycler;

  private FragmentMarketplaceCompanyStateBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView marketplaceCompanyStateRecycler) {
    this.rootView = rootView;
    this.marketplaceCompanyStateRecycler = marketplaceCompanyStateRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so nothing is attached and no parent supplies layout params
   * for the root.
   */
  @NonNull
  public static FragmentMarketplaceCompanyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketplaceCompanyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only provides layout params. The optional
    // attach is done by the addView below, which means a caller passing true must also pass a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_marketplace_company_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketplaceCompanyStateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.marketplaceCompanyStateRecycler;
      // Searches the children of rootView and their descendants for the id. A null result means
      // the inflated layout does not contain that view.
      RecyclerView marketplaceCompanyStateRecycler = ViewBindings.findChildViewById(rootView, id);
      if (marketplaceCompanyStateRecycler == null) {
        break missingId;
      }

      return new FragmentMarketplaceCompanyStateBinding((FrameLayout) rootView,
          marketplaceCompanyStateRecycler);
    }
    // Turns the numeric id into its resource name, for example
    // com.melvilio.elzajeeldz:id/marketplaceCompanyStateRecycler, so the exception message names
    // the view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
