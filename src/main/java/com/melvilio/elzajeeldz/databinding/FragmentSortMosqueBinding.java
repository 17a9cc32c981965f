/*
 * Holds typed references to the views of the fragment_sort_mosque layout so callers avoid repeated
 * ID lookups. Either inflate overload creates the layout and hands its root to bind. bind checks
 * that the one required RecyclerView is present and wraps it together with the root FrameLayout. A
 * binding is only built through bind, so every field is non-null once it exists.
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

public final class FragmentSortMosqueBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView sortMosqueRecyclerView;

  private FragmentSortMosqueBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView sortMosqueRecyclerView) {
    this.rootView = rootView;
    this.sortMosqueRecyclerView = sortMosqueRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSortMosqueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSortMosqueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the parent supply layout parameters for the root.
    // Attachment is done separately below, so root stays the inflated view itself.
    View root = inflater.inflate(R.layout.fragment_sort_mosque, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSortMosqueBinding bind(@NonNull View rootView) {
    // Leaving the block reports the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.sortMosqueRecyclerView;
      RecyclerView sortMosqueRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sortMosqueRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type fails here
      // with a ClassCastException.
      return new FragmentSortMosqueBinding((FrameLayout) rootView, sortMosqueRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
