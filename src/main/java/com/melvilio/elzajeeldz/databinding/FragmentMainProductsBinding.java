/*
 * Gives fields for the fragment_main_products layout's FrameLayout root and its RecyclerView.
 * Callers use inflate to create the views, or bind on an existing tree. Either way bind finds the
 * RecyclerView, throws if it is absent, and otherwise constructs the binding.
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

public final class FragmentMainProductsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Never null after construction, since bind throws instead of passing on a missing view.
   */
  @NonNull
  public final RecyclerView mainProductsRecycler;

  private FragmentMainProductsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView mainProductsRecycler) {
    this.rootView = rootView;
    this.mainProductsRecycler = mainProductsRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root layout parameters from it without attaching it. The
    // returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_main_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainProductsBinding bind(@NonNull View rootView) {
    // Breaks out of the block to report the missing view's resource name.
    int id;
    missingId: {
      id = R.id.mainProductsRecycler;
      RecyclerView mainProductsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mainProductsRecycler == null) {
        break missingId;
      }

      return new FragmentMainProductsBinding((FrameLayout) rootView, mainProductsRecycler);
    }
    // Yields a readable name such as com.melvilio.elzajeeldz:id/mainProductsRecycler for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
