/*
 * Exposes the fragment_state_commodity_list layout through typed fields. The root FrameLayout is
 * held twice, as rootView and as the public field StateCommodityListRecyclerView, and the child
 * RecyclerView is held as stateCommodityListRecyclerView. The two public fields differ only in the
 * case of their first letter: the capitalised one is the FrameLayout root, the lowercase one is
 * the list. bind looks up only the RecyclerView.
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

public final class FragmentStateCommodityListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout StateCommodityListRecyclerView;

  @NonNull
  public final RecyclerView stateCommodityListRecyclerView;

  private FragmentStateCommodityListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout StateCommodityListRecyclerView,
      @NonNull RecyclerView stateCommodityListRecyclerView) {
    this.rootView = rootView;
    this.StateCommodityListRecyclerView = StateCommodityListRecyclerView;
    this.stateCommodityListRecyclerView = stateCommodityListRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStateCommodityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStateCommodityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_state_commodity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStateCommodityListBinding bind(@NonNull View rootView) {
    // Leaving the block reports the ID of the first required view that is missing.
    int id;
    missingId: {
      // The root is reused for this field by a cast rather than a lookup, so this step cannot
      // break out and adds nothing to the missing-view path.
      FrameLayout stateCommodityListRecyclerView = (FrameLayout) rootView;

      id = R.id.stateCommodityListRecyclerView;
      RecyclerView stateCommodityListRecyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (stateCommodityListRecyclerView1 == null) {
        break missingId;
      }

      // rootView and the second argument are the same object, so both fields refer to one
      // FrameLayout.
      return new FragmentStateCommodityListBinding((FrameLayout) rootView,
          stateCommodityListRecyclerView, stateCommodityListRecyclerView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
