/*
 * Provides typed access to the fragment_my_list_add_nurseries_go_to_genus layout, a
 * ConstraintLayout root containing one required RecyclerView. inflate inflates the layout and
 * delegates to bind, which finds the RecyclerView by ID. bind builds the holder only on success
 * and otherwise throws a NullPointerException carrying the resource name.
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

public final class FragmentMyListAddNurseriesGoToGenusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView myListAddNurseriesGoToGenusRecyclerView;

  /**
   * Private, so instances exist only after bind has found the RecyclerView.
   */
  private FragmentMyListAddNurseriesGoToGenusBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView myListAddNurseriesGoToGenusRecyclerView) {
    this.rootView = rootView;
    this.myListAddNurseriesGoToGenusRecyclerView = myListAddNurseriesGoToGenusRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyListAddNurseriesGoToGenusBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with a null parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyListAddNurseriesGoToGenusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here means the value handed to bind is the inflated root; with attachToRoot
    // true, LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_my_list_add_nurseries_go_to_genus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyListAddNurseriesGoToGenusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.myListAddNurseriesGoToGenusRecyclerView;
      RecyclerView myListAddNurseriesGoToGenusRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myListAddNurseriesGoToGenusRecyclerView == null) {
        // A failed lookup breaks out with id still holding
        // myListAddNurseriesGoToGenusRecyclerView's ID for the error message.
        break missingId;
      }

      // The cast relies on the layout root being a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new FragmentMyListAddNurseriesGoToGenusBinding((ConstraintLayout) rootView, myListAddNurseriesGoToGenusRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
