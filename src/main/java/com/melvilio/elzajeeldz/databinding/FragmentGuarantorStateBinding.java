/*
 * Gives typed access to the fragment_guarantor_state layout: a FloatingActionButton and a
 * RecyclerView inside a FrameLayout root. Construction only goes through bind, reached directly or
 * from inflate. bind looks up the button first and the list second, and stops at the first missing
 * id with a NullPointerException naming it.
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

public final class FragmentGuarantorStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton fabLocationStateGuarantor;

  @NonNull
  public final RecyclerView stateGuarantorRecyclerView;

  /**
   * Private, so every instance has passed bind's checks and holds non-null views.
   */
  private FragmentGuarantorStateBinding(@NonNull FrameLayout rootView, @NonNull FloatingActionButton fabLocationStateGuarantor, @NonNull RecyclerView stateGuarantorRecyclerView) {
    this.rootView = rootView;
    this.fabLocationStateGuarantor = fabLocationStateGuarantor;
    this.stateGuarantorRecyclerView = stateGuarantorRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuarantorStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so nothing is attached and no layout params come
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuarantorStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; the inflated root is returned and attached separately
    // below.
    View root = inflater.inflate(R.layout.fragment_guarantor_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuarantorStateBinding bind(@NonNull View rootView) {
    int id;
    // When both ids are missing, the error reports fabLocationStateGuarantor, since it is checked
    // before stateGuarantorRecyclerView.
    missingId: {
      id = R.id.fabLocationStateGuarantor;
      FloatingActionButton fabLocationStateGuarantor = ViewBindings.findChildViewById(rootView, id);
      if (fabLocationStateGuarantor == null) {
        break missingId;
      }

      id = R.id.stateGuarantorRecyclerView;
      RecyclerView stateGuarantorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stateGuarantorRecyclerView == null) {
        break missingId;
      }

      return new FragmentGuarantorStateBinding((FrameLayout) rootView, fabLocationStateGuarantor, stateGuarantorRecyclerView);
    }
    // getResourceName expands the int id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
