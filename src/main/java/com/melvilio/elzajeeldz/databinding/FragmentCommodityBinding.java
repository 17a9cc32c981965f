/*
 * Holds typed references into the fragment_commodity layout: its FrameLayout root, a
 * FloatingActionButton and a RecyclerView. Both inflate overloads create the view tree and
 * delegate to bind. bind checks the button first and then the list, so a binding exists only when
 * both views are present under the root.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melvilio.elzajeeldz.R;

public final class FragmentCommodityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton addMapsFab;

  @NonNull
  public final RecyclerView commodityRecyclerView;

  private FragmentCommodityBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton addMapsFab,
      @NonNull RecyclerView commodityRecyclerView) {
    this.rootView = rootView;
    this.addMapsFab = addMapsFab;
    this.commodityRecyclerView = commodityRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent, if given, only shapes layout parameters, and
    // addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_commodity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommodityBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id still set, so a layout lacking both views reports
    // addMapsFab, the first one checked.
    missingId: {
      id = R.id.addMapsFab;
      FloatingActionButton addMapsFab = ViewBindings.findChildViewById(rootView, id);
      if (addMapsFab == null) {
        break missingId;
      }

      id = R.id.commodityRecyclerView;
      RecyclerView commodityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (commodityRecyclerView == null) {
        break missingId;
      }

      return new FragmentCommodityBinding((FrameLayout) rootView, addMapsFab,
          commodityRecyclerView);
    }
    // The numeric id becomes a readable name such as
    // com.melvilio.elzajeeldz:id/commodityRecyclerView for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
