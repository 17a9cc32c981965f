/*
 * Holds typed references for fragment_nurseries_state_list: a ConstraintLayout root and its
 * nurseriesStateListRecyclerView. Whether reached from inflate or called directly, bind is the
 * single point where the list is looked up and the holder created. Nothing is kept statically, so
 * each call yields a new holder over the given view.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class FragmentNurseriesStateListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView nurseriesStateListRecyclerView;

  private FragmentNurseriesStateListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView nurseriesStateListRecyclerView) {
    this.rootView = rootView;
    this.nurseriesStateListRecyclerView = nurseriesStateListRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNurseriesStateListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root is inflated
    // without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNurseriesStateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_nurseries_state_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNurseriesStateListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nurseriesStateListRecyclerView;
      RecyclerView nurseriesStateListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (nurseriesStateListRecyclerView == null) {
        break missingId;
      }

      return new FragmentNurseriesStateListBinding((ConstraintLayout) rootView, nurseriesStateListRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
