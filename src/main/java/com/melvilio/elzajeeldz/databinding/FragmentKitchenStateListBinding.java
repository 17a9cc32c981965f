/*
 * Binds the fragment_kitchen_state_list layout to its FrameLayout root and one RecyclerView,
 * kitchenStateListRecyclerView. Both inflate overloads end in bind, which returns the binding or
 * throws naming the absent ID.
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

public final class FragmentKitchenStateListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView kitchenStateListRecyclerView;

  /**
   * Private; bind is the only caller and passes the list only after confirming it exists.
   */
  private FragmentKitchenStateListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView kitchenStateListRecyclerView) {
    this.rootView = rootView;
    this.kitchenStateListRecyclerView = kitchenStateListRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKitchenStateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKitchenStateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params of the parent's type. attachToRoot false
    // keeps the returned view the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_kitchen_state_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKitchenStateListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.kitchenStateListRecyclerView;
      RecyclerView kitchenStateListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      // A null lookup breaks out with id still set, so the throw below can report which ID was
      // absent.
      if (kitchenStateListRecyclerView == null) {
        break missingId;
      }

      return new FragmentKitchenStateListBinding((FrameLayout) rootView, kitchenStateListRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
