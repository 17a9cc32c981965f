/*
 * Binds the fragment_commodity_favorite layout, a FrameLayout root with one RecyclerView, to final
 * fields. The inflate overloads inflate the layout and then call bind, and bind can also wrap a
 * tree that is already inflated. Either way, bind returns only when the RecyclerView is found.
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

public final class FragmentCommodityFavoriteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView commodityFavoriteRecyclerView;

  private FragmentCommodityFavoriteBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView commodityFavoriteRecyclerView) {
    this.rootView = rootView;
    this.commodityFavoriteRecyclerView = commodityFavoriteRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommodityFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommodityFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the explicit addView step, so a null parent is fine unless
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_commodity_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommodityFavoriteBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out keeps id pointing at the absent view for the exception built after the block.
    missingId: {
      id = R.id.commodityFavoriteRecyclerView;
      RecyclerView commodityFavoriteRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (commodityFavoriteRecyclerView == null) {
        break missingId;
      }

      return new FragmentCommodityFavoriteBinding((FrameLayout) rootView,
          commodityFavoriteRecyclerView);
    }
    // getResourceName yields a name such as
    // com.melvilio.elzajeeldz:id/commodityFavoriteRecyclerView, so the message identifies the
    // missing list rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
