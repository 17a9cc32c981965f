/*
 * Binds the fragment_associations_state layout: a FrameLayout root with a FloatingActionButton and
 * a RecyclerView, both exposed as final fields. inflate produces the tree and calls bind. bind
 * checks the button first and then the list, constructing the binding only when both are present.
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

public final class FragmentAssociationsStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton fabLocationStateAssociations;

  @NonNull
  public final RecyclerView stateAssociationsRecyclerView;

  /**
   * Parameter order follows the lookup order in bind: button, then RecyclerView.
   */
  private FragmentAssociationsStateBinding(@NonNull FrameLayout rootView, @NonNull FloatingActionButton fabLocationStateAssociations, @NonNull RecyclerView stateAssociationsRecyclerView) {
    this.rootView = rootView;
    this.fabLocationStateAssociations = fabLocationStateAssociations;
    this.stateAssociationsRecyclerView = stateAssociationsRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssociationsStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssociationsStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the method binds the root itself; addView attaches it afterwards when
    // asked.
    View root = inflater.inflate(R.layout.fragment_associations_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssociationsStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button is checked first, so if both views are absent the exception names
      // fabLocationStateAssociations.
      id = R.id.fabLocationStateAssociations;
      FloatingActionButton fabLocationStateAssociations = ViewBindings.findChildViewById(rootView, id);
      if (fabLocationStateAssociations == null) {
        break missingId;
      }

      // Reassigning id here means a missing RecyclerView is reported by its own name, not the
      // button's.
      id = R.id.stateAssociationsRecyclerView;
      RecyclerView stateAssociationsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stateAssociationsRecyclerView == null) {
        break missingId;
      }

      return new FragmentAssociationsStateBinding((FrameLayout) rootView, fabLocationStateAssociations, stateAssociationsRecyclerView);
    }
    // getResourceName yields package:type/entry form, for example
    // com.melvilio.elzajeeldz:id/stateAssociationsRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
