/*
 * Gives typed access to the single RecyclerView in the fragment_parameters_add_health layout,
 * whose root must be a FrameLayout. The inflate overloads create the tree and pass its root to
 * bind. bind finds the recycler by id, casts the root and builds the binding. A missing recycler
 * ends in a NullPointerException that names the id.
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

public final class FragmentParametersAddHealthBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView parametersAddHealthRecycler;

  private FragmentParametersAddHealthBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView parametersAddHealthRecycler) {
    this.rootView = rootView;
    this.parametersAddHealthRecycler = parametersAddHealthRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParametersAddHealthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParametersAddHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but attaches manually, so bind gets the inflated
    // FrameLayout root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_parameters_add_health, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParametersAddHealthBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    // With one lookup, the only failure path is a missing parametersAddHealthRecycler, and the
    // message then names that id.
    missingId: {
      id = R.id.parametersAddHealthRecycler;
      RecyclerView parametersAddHealthRecycler = ViewBindings.findChildViewById(rootView, id);
      if (parametersAddHealthRecycler == null) {
        break missingId;
      }

      return new FragmentParametersAddHealthBinding((FrameLayout) rootView,
          parametersAddHealthRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
