/*
 * Gives typed access to the fragment_my_list_add_nurseries layout, whose root is a
 * ConstraintLayout holding one required RecyclerView. inflate inflates the layout and calls bind,
 * which locates the RecyclerView by ID. bind then either constructs the holder or throws a
 * NullPointerException naming the missing view.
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

public final class FragmentMyListAddNurseriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView addNurseriesMyListRecyclerView;

  /**
   * Private, so a holder always comes from bind with the RecyclerView already found.
   */
  private FragmentMyListAddNurseriesBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView addNurseriesMyListRecyclerView) {
    this.rootView = rootView;
    this.addNurseriesMyListRecyclerView = addNurseriesMyListRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyListAddNurseriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyListAddNurseriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_list_add_nurseries, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyListAddNurseriesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addNurseriesMyListRecyclerView;
      RecyclerView addNurseriesMyListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addNurseriesMyListRecyclerView == null) {
        // Leaves the labeled block with id still set, so the message below names
        // addNurseriesMyListRecyclerView.
        break missingId;
      }

      // Unlike the FrameLayout bindings, this one casts the root to ConstraintLayout; a root of
      // another type throws ClassCastException.
      return new FragmentMyListAddNurseriesBinding((ConstraintLayout) rootView, addNurseriesMyListRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
