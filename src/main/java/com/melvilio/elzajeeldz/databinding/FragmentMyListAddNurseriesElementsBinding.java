/*
 * Wraps the fragment_my_list_add_nurseries_elements layout: a ConstraintLayout root with one
 * RecyclerView. inflate creates the views and calls bind, which checks the RecyclerView exists
 * before building the holder. The holder's fields are final and set once, so each holder stays
 * bound to the views it found.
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

public final class FragmentMyListAddNurseriesElementsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView myListAddNurseriesElementsRecycler;

  /**
   * Private, ensuring construction only through bind after the lookup succeeds.
   */
  private FragmentMyListAddNurseriesElementsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView myListAddNurseriesElementsRecycler) {
    this.rootView = rootView;
    this.myListAddNurseriesElementsRecycler = myListAddNurseriesElementsRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyListAddNurseriesElementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyListAddNurseriesElementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself; attaching, if
    // requested, follows.
    View root = inflater.inflate(R.layout.fragment_my_list_add_nurseries_elements, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyListAddNurseriesElementsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before the search so that, if the lookup fails, the code after the labeled
      // block knows which resource to report.
      id = R.id.myListAddNurseriesElementsRecycler;
      RecyclerView myListAddNurseriesElementsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (myListAddNurseriesElementsRecycler == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentMyListAddNurseriesElementsBinding((ConstraintLayout) rootView, myListAddNurseriesElementsRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
