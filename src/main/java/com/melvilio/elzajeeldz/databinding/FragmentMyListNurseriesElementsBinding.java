/*
 * Inflates fragment_my_list_nurseries_elements and holds its ConstraintLayout root and the
 * RecyclerView beneath it. bind can be reached from either inflate overload or called with an
 * already inflated view. It is the one place that checks the RecyclerView exists and creates the
 * instance.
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

public final class FragmentMyListNurseriesElementsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView myListNurseriesElementsRecycler;

  private FragmentMyListNurseriesElementsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView myListNurseriesElementsRecycler) {
    this.rootView = rootView;
    this.myListNurseriesElementsRecycler = myListNurseriesElementsRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyListNurseriesElementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyListNurseriesElementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_list_nurseries_elements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyListNurseriesElementsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it stays readable after break, at which point it holds
    // the id of the lookup that just failed.
    int id;
    missingId: {
      id = R.id.myListNurseriesElementsRecycler;
      RecyclerView myListNurseriesElementsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (myListNurseriesElementsRecycler == null) {
        break missingId;
      }

      return new FragmentMyListNurseriesElementsBinding((ConstraintLayout) rootView, myListNurseriesElementsRecycler);
    }
    // Reached only by break, and the message appends the resource name, for example
    // com.melvilio.elzajeeldz:id/myListNurseriesElementsRecycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
