/*
 * Inflates fragment_my_list_kitchen and holds its FrameLayout root together with the RecyclerView
 * looked up under it. inflate leads to bind, which checks that the RecyclerView exists before
 * constructing. After that, the binding only returns the views it captured.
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

public final class FragmentMyListKitchenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView myListKitchenRecycler;

  private FragmentMyListKitchenBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView myListKitchenRecycler) {
    this.rootView = rootView;
    this.myListKitchenRecycler = myListKitchenRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyListKitchenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyListKitchenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_list_kitchen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyListKitchenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.myListKitchenRecycler;
      // findChildViewById returns null rather than throwing when no view under rootView carries
      // this id, and the check below catches that null.
      RecyclerView myListKitchenRecycler = ViewBindings.findChildViewById(rootView, id);
      if (myListKitchenRecycler == null) {
        break missingId;
      }

      // The cast assumes the top view is a FrameLayout. If bind is given a root of another type,
      // it fails here with ClassCastException even though the RecyclerView was found.
      return new FragmentMyListKitchenBinding((FrameLayout) rootView, myListKitchenRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
