/*
 * Inflates fragment_my_list_transport_state and binds its ConstraintLayout root to a
 * FloatingActionButton and a RecyclerView under it. Either inflate overload leads to bind, which
 * finds the button first and the list second and throws on the first absent id. The private
 * constructor runs only after both lookups succeed, and the instance keeps just these three
 * references.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melvilio.elzajeeldz.R;

public final class FragmentMyListTransportStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabLocationMyListStateTransport;

  @NonNull
  public final RecyclerView stateMyListTransportRecyclerView;

  private FragmentMyListTransportStateBinding(@NonNull ConstraintLayout rootView, @NonNull FloatingActionButton fabLocationMyListStateTransport, @NonNull RecyclerView stateMyListTransportRecyclerView) {
    this.rootView = rootView;
    this.fabLocationMyListStateTransport = fabLocationMyListStateTransport;
    this.stateMyListTransportRecyclerView = stateMyListTransportRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyListTransportStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyListTransportStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_list_transport_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyListTransportStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the button is found but the list is not, id holds the id of
      // stateMyListTransportRecyclerView when the block exits, and that name ends up in the
      // message.
      id = R.id.fabLocationMyListStateTransport;
      FloatingActionButton fabLocationMyListStateTransport = ViewBindings.findChildViewById(rootView, id);
      if (fabLocationMyListStateTransport == null) {
        break missingId;
      }

      id = R.id.stateMyListTransportRecyclerView;
      RecyclerView stateMyListTransportRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stateMyListTransportRecyclerView == null) {
        break missingId;
      }

      return new FragmentMyListTransportStateBinding((ConstraintLayout) rootView, fabLocationMyListStateTransport, stateMyListTransportRecyclerView);
    }
    // getResourceName gives the package:type/entry form, so a missing button is reported as
    // com.melvilio.elzajeeldz:id/fabLocationMyListStateTransport.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
