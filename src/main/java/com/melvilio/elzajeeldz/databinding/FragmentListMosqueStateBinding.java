/*
 * Binds fragment_list_mosque_state, holding its FrameLayout root and the RecyclerView it contains.
 * inflate produces the views and passes the root to bind, which requires the RecyclerView to be
 * present by id and throws otherwise, so listMosqueStateRecyclerView is set on every instance.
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

public final class FragmentListMosqueStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView listMosqueStateRecyclerView;

  private FragmentListMosqueStateBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView listMosqueStateRecyclerView) {
    this.rootView = rootView;
    this.listMosqueStateRecyclerView = listMosqueStateRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListMosqueStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListMosqueStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root instead of parent, so bind works
    // on the FrameLayout; when attachToParent is true, addView attaches it and parent must not be
    // null.
    View root = inflater.inflate(R.layout.fragment_list_mosque_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListMosqueStateBinding bind(@NonNull View rootView) {
    // Look up the required child view; a missing one fails with its resource name.
    int id;
    // The block exits by return on success; the break on a null lookup drops to the throw below,
    // which names the view through the value kept in id.
    missingId: {
      id = R.id.listMosqueStateRecyclerView;
      RecyclerView listMosqueStateRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (listMosqueStateRecyclerView == null) {
        break missingId;
      }

      return new FragmentListMosqueStateBinding((FrameLayout) rootView,
          listMosqueStateRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
