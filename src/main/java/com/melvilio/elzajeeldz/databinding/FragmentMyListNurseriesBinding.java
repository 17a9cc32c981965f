/*
 * Inflates fragment_my_list_nurseries and keeps its ConstraintLayout root and the RecyclerView
 * inside it. Either inflate overload passes the new root to bind. bind looks up the RecyclerView
 * and only then calls the private constructor, throwing with the resource name if the view is
 * absent.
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

public final class FragmentMyListNurseriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView nurseriesMyListRecycler;

  private FragmentMyListNurseriesBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView nurseriesMyListRecycler) {
    this.rootView = rootView;
    this.nurseriesMyListRecycler = nurseriesMyListRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyListNurseriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyListNurseriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the root take layout params from the parent
    // without being added twice. addView below does the single attach, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_my_list_nurseries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyListNurseriesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nurseriesMyListRecycler;
      RecyclerView nurseriesMyListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (nurseriesMyListRecycler == null) {
        break missingId;
      }

      // bind expects a ConstraintLayout at the root, matching getRoot's return type, and any other
      // root type causes a ClassCastException here.
      return new FragmentMyListNurseriesBinding((ConstraintLayout) rootView, nurseriesMyListRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
