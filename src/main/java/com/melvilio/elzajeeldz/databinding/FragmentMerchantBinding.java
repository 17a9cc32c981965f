/*
 * Holds typed references to the fragment_merchant layout: a root LinearLayout and one
 * RecyclerView. The inflate overloads create the tree and pass it to bind. bind resolves the
 * RecyclerView by id and returns a holder, or throws naming the id if the view is absent.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class FragmentMerchantBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike a FrameLayout root, bind casts to LinearLayout here, so the
   * layout's root element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView merchantRecyclerView;

  private FragmentMerchantBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView merchantRecyclerView) {
    this.rootView = rootView;
    this.merchantRecyclerView = merchantRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent only shaping layout params. addView attaches on request and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_merchant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMerchantBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.merchantRecyclerView;
      // Searches the children of rootView and their descendants. A null result exits the block
      // toward the exception.
      RecyclerView merchantRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (merchantRecyclerView == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout makes this cast throw a ClassCastException.
      return new FragmentMerchantBinding((LinearLayout) rootView, merchantRecyclerView);
    }
    // Converts id to a name such as com.melvilio.elzajeeldz:id/merchantRecyclerView for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
