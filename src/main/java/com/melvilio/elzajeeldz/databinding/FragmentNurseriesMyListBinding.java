/*
 * Holds the views of the fragment_nurseries_my_list layout: a FrameLayout root, reachable only
 * through getRoot, and the nurseriesMyListRecyclerView list. Instances come only from bind. bind
 * is called directly with an already inflated view, or through the inflate overloads, which
 * inflate the layout first.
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

public final class FragmentNurseriesMyListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView nurseriesMyListRecyclerView;

  private FragmentNurseriesMyListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView nurseriesMyListRecyclerView) {
    this.rootView = rootView;
    this.nurseriesMyListRecyclerView = nurseriesMyListRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNurseriesMyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNurseriesMyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_nurseries_my_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNurseriesMyListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nurseriesMyListRecyclerView;
      RecyclerView nurseriesMyListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (nurseriesMyListRecyclerView == null) {
        break missingId;
      }

      // The cast requires the view handed to bind to be a FrameLayout; a root of any other type
      // fails here with a ClassCastException.
      return new FragmentNurseriesMyListBinding((FrameLayout) rootView, nurseriesMyListRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
