/*
 * Wraps the fragment_nurseries_my_list_type layout, whose ConstraintLayout root contains a
 * RecyclerView with id nurseriesMyListTypeRecyclerView. The path is inflate, then an optional
 * addView, then bind. bind fails fast with a NullPointerException when that id is absent instead
 * of returning an object with a null field.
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

public final class FragmentNurseriesMyListTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView nurseriesMyListTypeRecyclerView;

  private FragmentNurseriesMyListTypeBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView nurseriesMyListTypeRecyclerView) {
    this.rootView = rootView;
    this.nurseriesMyListTypeRecyclerView = nurseriesMyListTypeRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNurseriesMyListTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNurseriesMyListTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent for layout params only. addView afterwards is what attaches, and
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_nurseries_my_list_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNurseriesMyListTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nurseriesMyListTypeRecyclerView;
      // Returns null rather than throwing when no view carries this id, which is why the result is
      // checked before use.
      RecyclerView nurseriesMyListTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (nurseriesMyListTypeRecyclerView == null) {
        break missingId;
      }

      return new FragmentNurseriesMyListTypeBinding((ConstraintLayout) rootView, nurseriesMyListTypeRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
