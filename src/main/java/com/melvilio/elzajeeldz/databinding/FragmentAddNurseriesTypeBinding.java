/*
 * Binds fragment_add_nurseries_type, a ConstraintLayout root with one required RecyclerView.
 * inflate builds the tree and always finishes in bind. bind finds addNurseriesTypeRecyclerView
 * below the root and returns the binding. If that view is absent, it throws a NullPointerException
 * naming it.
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

public final class FragmentAddNurseriesTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView addNurseriesTypeRecyclerView;

  /**
   * Private; bind is the only caller, after its lookup succeeded.
   */
  private FragmentAddNurseriesTypeBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView addNurseriesTypeRecyclerView) {
    this.rootView = rootView;
    this.addNurseriesTypeRecyclerView = addNurseriesTypeRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddNurseriesTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddNurseriesTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind always gets the layout's own root; the parent only shapes
    // layout params.
    View root = inflater.inflate(R.layout.fragment_add_nurseries_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddNurseriesTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child, so this ID is the only one the error path can report.
      id = R.id.addNurseriesTypeRecyclerView;
      RecyclerView addNurseriesTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addNurseriesTypeRecyclerView == null) {
        break missingId;
      }

      // Reached when the RecyclerView exists; the root is cast to ConstraintLayout.
      return new FragmentAddNurseriesTypeBinding((ConstraintLayout) rootView, addNurseriesTypeRecyclerView);
    }
    // Turns the missing int ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
