/*
 * Provides typed access to the nurseries-category layout: a ConstraintLayout root and its one
 * RecyclerView. Callers either inflate the layout, optionally attaching it to a parent, or pass an
 * already inflated root to bind. Both routes share the same id check and constructor.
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

public final class FragmentNurseriesCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView nurseriesCategoryRecyclerView;

  private FragmentNurseriesCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView nurseriesCategoryRecyclerView) {
    this.rootView = rootView;
    this.nurseriesCategoryRecyclerView = nurseriesCategoryRecyclerView;
  }

  /**
   * Returns the same root handed to bind, typed as ConstraintLayout rather than plain View, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNurseriesCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNurseriesCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would make the inflater return the parent instead of the
    // layout's own root. Attaching by hand afterwards keeps bind working on the inflated root
    // itself.
    View root = inflater.inflate(R.layout.fragment_nurseries_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNurseriesCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nurseriesCategoryRecyclerView;
      RecyclerView nurseriesCategoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (nurseriesCategoryRecyclerView == null) {
        break missingId;
      }

      // A root of another type raises ClassCastException here before any binding is made.
      return new FragmentNurseriesCategoryBinding((ConstraintLayout) rootView, nurseriesCategoryRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
