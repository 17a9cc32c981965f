/*
 * Wraps the nurseries-family layout, a ConstraintLayout root with one RecyclerView, in a binding
 * that exposes the list directly. inflate builds the view tree and optionally attaches it. bind
 * checks that the list is present, then constructs the binding or throws.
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

public final class FragmentNurseriesFamilyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView nurseriesFamilyRecyclerView;

  /**
   * Private, and bind is the sole caller, so both arguments are always non-null here.
   */
  private FragmentNurseriesFamilyBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView nurseriesFamilyRecyclerView) {
    this.rootView = rootView;
    this.nurseriesFamilyRecyclerView = nurseriesFamilyRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNurseriesFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNurseriesFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_nurseries_family, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNurseriesFamilyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nurseriesFamilyRecyclerView;
      RecyclerView nurseriesFamilyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      // A null result means this id is not among the root's descendants, and control then leaves
      // the block to throw.
      if (nurseriesFamilyRecyclerView == null) {
        break missingId;
      }

      return new FragmentNurseriesFamilyBinding((ConstraintLayout) rootView, nurseriesFamilyRecyclerView);
    }
    // The integer id is converted to its resource name, because a raw number would not identify
    // the view in a crash report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
