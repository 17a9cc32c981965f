/*
 * Binds the fragment_my_list_add_nurseries_category layout to a holder exposing its
 * ConstraintLayout root and one RecyclerView. Both inflate paths end in bind. bind returns a
 * holder only when the RecyclerView is found under the root; otherwise it throws, so callers never
 * receive a holder with a null field.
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

public final class FragmentMyListAddNurseriesCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView addMyListNurseriesCategoryRecyclerView;

  private FragmentMyListAddNurseriesCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView addMyListNurseriesCategoryRecyclerView) {
    this.rootView = rootView;
    this.addMyListNurseriesCategoryRecyclerView = addMyListNurseriesCategoryRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyListAddNurseriesCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyListAddNurseriesCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind needs to cast to
    // ConstraintLayout. The parent is used only for layout params.
    View root = inflater.inflate(R.layout.fragment_my_list_add_nurseries_category, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so it must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyListAddNurseriesCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addMyListNurseriesCategoryRecyclerView;
      // Null means no view under rootView carries this ID; the break then skips construction.
      RecyclerView addMyListNurseriesCategoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addMyListNurseriesCategoryRecyclerView == null) {
        break missingId;
      }

      return new FragmentMyListAddNurseriesCategoryBinding((ConstraintLayout) rootView, addMyListNurseriesCategoryRecyclerView);
    }
    // The resource name of the missing ID is placed in the exception text so the failure
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
