/*
 * Binds the fragment_list_commodity layout, whose root must be a FrameLayout, and exposes its
 * required RecyclerView as a final field. Inflation always ends in bind, which throws a
 * NullPointerException carrying the resource name when the RecyclerView is absent, so a returned
 * binding is always complete.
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

public final class FragmentListCommodityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView CommodityListRecyclerView;

  private FragmentListCommodityBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView CommodityListRecyclerView) {
    this.rootView = rootView;
    this.CommodityListRecyclerView = CommodityListRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is attached below by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_list_commodity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListCommodityBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.CommodityListRecyclerView;
      RecyclerView CommodityListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (CommodityListRecyclerView == null) {
        break missingId;
      }

      return new FragmentListCommodityBinding((FrameLayout) rootView, CommodityListRecyclerView);
    }
    // getResourceName turns the failed id into its package:type/entry name, so the message points
    // at the exact view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
