/*
 * Inflates fragment_my_list_transport, whose root is a LinearLayout, and pairs that root with the
 * RecyclerView inside it. bind is the only route to an instance. It throws a NullPointerException
 * naming the id when the RecyclerView is not found.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class FragmentMyListTransportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView myListTransportRecyclerView;

  private FragmentMyListTransportBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView myListTransportRecyclerView) {
    this.rootView = rootView;
    this.myListTransportRecyclerView = myListTransportRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyListTransportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyListTransportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching, if requested, happens through addView and
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_list_transport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyListTransportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.myListTransportRecyclerView;
      RecyclerView myListTransportRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myListTransportRecyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, matching getRoot's return type, and a root of any other
      // type fails here with ClassCastException.
      return new FragmentMyListTransportBinding((LinearLayout) rootView, myListTransportRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
