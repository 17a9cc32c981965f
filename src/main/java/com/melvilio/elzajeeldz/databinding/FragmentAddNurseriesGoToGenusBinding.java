/*
 * Binds fragment_add_nurseries_go_to_genus, a ConstraintLayout root holding one required
 * RecyclerView. inflate creates the tree from that layout, adds it to the parent only when asked,
 * and hands it to bind. bind returns a binding with the RecyclerView. It throws a
 * NullPointerException naming addNurseriesGoToGenusRecyclerView when that view is missing.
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

public final class FragmentAddNurseriesGoToGenusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView addNurseriesGoToGenusRecyclerView;

  /**
   * Private; bind is the only caller and passes it a RecyclerView it has already found.
   */
  private FragmentAddNurseriesGoToGenusBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView addNurseriesGoToGenusRecyclerView) {
    this.rootView = rootView;
    this.addNurseriesGoToGenusRecyclerView = addNurseriesGoToGenusRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddNurseriesGoToGenusBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddNurseriesGoToGenusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation; attachment, if requested, happens
    // with the addView call below.
    View root = inflater.inflate(R.layout.fragment_add_nurseries_go_to_genus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddNurseriesGoToGenusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The single lookup covers every descendant of the root's children.
      id = R.id.addNurseriesGoToGenusRecyclerView;
      RecyclerView addNurseriesGoToGenusRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addNurseriesGoToGenusRecyclerView == null) {
        break missingId;
      }

      // Reached only after the RecyclerView was found; the root is cast to ConstraintLayout.
      return new FragmentAddNurseriesGoToGenusBinding((ConstraintLayout) rootView, addNurseriesGoToGenusRecyclerView);
    }
    // The int ID is turned into its resource name so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
