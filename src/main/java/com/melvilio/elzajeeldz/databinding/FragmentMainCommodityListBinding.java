/*
 * Binds the fragment_main_commodity_list layout, whose FrameLayout root contains a RecyclerView,
 * to typed fields. Callers either inflate through an inflate overload or bind an existing view.
 * Both routes end in bind, which finds the RecyclerView before building the object, so a returned
 * binding always holds both views.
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

public final class FragmentMainCommodityListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView mainCommodityListRecyclerView;

  private FragmentMainCommodityListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView mainCommodityListRecyclerView) {
    this.rootView = rootView;
    this.mainCommodityListRecyclerView = mainCommodityListRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainCommodityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainCommodityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true, because parent only
    // provides layout parameters here. The addView call below attaches the root, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_commodity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainCommodityListBinding bind(@NonNull View rootView) {
    // Breaks out of the block to report the missing view's resource name.
    int id;
    missingId: {
      id = R.id.mainCommodityListRecyclerView;
      RecyclerView mainCommodityListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mainCommodityListRecyclerView == null) {
        break missingId;
      }

      // Reached only after the child lookup succeeded; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new FragmentMainCommodityListBinding((FrameLayout) rootView,
          mainCommodityListRecyclerView);
    }
    // Turns the id into a name like com.melvilio.elzajeeldz:id/mainCommodityListRecyclerView for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
