/*
 * Wraps the fragment_state_type layout. bind resolves the RecyclerView stateTypeRecyclerView by ID
 * and, once it is found, stores the root FrameLayout a second time in the field
 * stateTypeRecyclerView1. The inflate overloads only create the view tree and pass it on, so every
 * binding goes through the same check in bind.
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

public final class FragmentStateTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView stateTypeRecyclerView;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final FrameLayout stateTypeRecyclerView1;

  private FragmentStateTypeBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView stateTypeRecyclerView,
      @NonNull FrameLayout stateTypeRecyclerView1) {
    this.rootView = rootView;
    this.stateTypeRecyclerView = stateTypeRecyclerView;
    this.stateTypeRecyclerView1 = stateTypeRecyclerView1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStateTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStateTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_state_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root itself, not parent, because attachment was done separately
    // above.
    return bind(root);
  }

  @NonNull
  public static FragmentStateTypeBinding bind(@NonNull View rootView) {
    // Leaving the block reports the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.stateTypeRecyclerView;
      RecyclerView stateTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stateTypeRecyclerView == null) {
        break missingId;
      }

      // Cast only after the lookup succeeds, so a layout missing the RecyclerView still reports
      // that ID rather than failing on the cast. A root that is not a FrameLayout fails here with
      // ClassCastException.
      FrameLayout stateTypeRecyclerView1 = (FrameLayout) rootView;

      return new FragmentStateTypeBinding((FrameLayout) rootView, stateTypeRecyclerView,
          stateTypeRecyclerView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
