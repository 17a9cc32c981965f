/*
 * Exposes the fragment_merchant_product layout as a holder with its root FrameLayout and one
 * RecyclerView. The inflate overloads build the view tree and pass it to bind. bind finds the
 * RecyclerView by id, then either returns the holder or throws a NullPointerException with that
 * id's resource name.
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

public final class FragmentMerchantProductBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root, so the layout's top element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView merchantProductRecycleView;

  private FragmentMerchantProductBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView merchantProductRecycleView) {
    this.rootView = rootView;
    this.merchantProductRecycleView = merchantProductRecycleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMerchantProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMerchantProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. The following addView attaches on request, so parent cannot
    // be null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_merchant_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMerchantProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.merchantProductRecycleView;
      // Searches the descendants of rootView for this id. null means the layout lacks the view,
      // and control breaks out.
      RecyclerView merchantProductRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (merchantProductRecycleView == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded. The root is cast to FrameLayout and stored with
      // the recycler.
      return new FragmentMerchantProductBinding((FrameLayout) rootView, merchantProductRecycleView);
    }
    // Gives the failing id as a name, for example
    // com.melvilio.elzajeeldz:id/merchantProductRecycleView, in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
