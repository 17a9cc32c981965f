/*
 * Provides typed access to the single RecyclerView of the fragment_list_transporter layout and to
 * its FrameLayout root. Both inflate overloads converge on bind, which performs one lookup by id
 * and either constructs the binding or throws with that id's name, so the list field is never null
 * on a returned instance.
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

/**
 * A view Binding object that provides access to the views in the
 * com/melvilio/elzajeeldz/R.layout.fragment_list_transporter
 */
public final class FragmentListTransporterBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view object that was passed to bind, cast to FrameLayout.
   */
  @NonNull private final FrameLayout rootView;

  @NonNull public final RecyclerView listTransporterRecyclerView;

  private FragmentListTransporterBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView listTransporterRecyclerView) {
    this.rootView = rootView;
    this.listTransporterRecyclerView = listTransporterRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListTransporterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListTransporterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call yields the layout root even when a parent is given; the
    // parent then only shapes layout parameters.
    final View view = inflater.inflate(R.layout.fragment_list_transporter, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentListTransporterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Keeps the id in a variable outside the block so the failure path below can name it.
      id = R.id.listTransporterRecyclerView;
      RecyclerView listTransporterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (listTransporterRecyclerView == null) {
        break missingId;
      }

      return new FragmentListTransporterBinding((FrameLayout) rootView,
          listTransporterRecyclerView);
    }
    // Only reached when the list was not found; the resource name replaces the bare integer id in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
