/*
 * Gives typed access to the fragment_commodity_main layout: a FrameLayout root holding a
 * FloatingActionButton and a RecyclerView. Callers inflate through either overload or call bind on
 * their own tree. bind looks up the button, then the list, and constructs the binding only after
 * both lookups succeed.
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

public final class FragmentCommodityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton addMapsMainFab;

  @NonNull
  public final RecyclerView commodityMainRecyclerView;

  private FragmentCommodityMainBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton addMapsMainFab,
      @NonNull RecyclerView commodityMainRecyclerView) {
    this.rootView = rootView;
    this.addMapsMainFab = addMapsMainFab;
    this.commodityMainRecyclerView = commodityMainRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommodityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommodityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here means the inflater does not attach; parent only drives the creation of layout
    // parameters, and the optional addView afterwards requires it to be non-null.
    View root = inflater.inflate(R.layout.fragment_commodity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommodityMainBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for reporting: if addMapsMainFab is missing, the list is never looked up
    // and the error names the button.
    missingId: {
      id = R.id.addMapsMainFab;
      FloatingActionButton addMapsMainFab = ViewBindings.findChildViewById(rootView, id);
      if (addMapsMainFab == null) {
        break missingId;
      }

      id = R.id.commodityMainRecyclerView;
      RecyclerView commodityMainRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (commodityMainRecyclerView == null) {
        break missingId;
      }

      // Both views exist; casting rootView to FrameLayout throws ClassCastException for any other
      // root type.
      return new FragmentCommodityMainBinding((FrameLayout) rootView, addMapsMainFab,
          commodityMainRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
