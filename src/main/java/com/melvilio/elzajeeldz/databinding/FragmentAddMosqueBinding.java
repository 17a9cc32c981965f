/*
 * Binds fragment_add_mosque: a FrameLayout root holding one RecyclerView, reached through a final
 * field. bind checks that the RecyclerView exists and wraps it with the root; the inflate
 * overloads inflate the layout, optionally attach it, and then call bind.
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

public final class FragmentAddMosqueBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView addMosqueRecyclerView;

  private FragmentAddMosqueBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView addMosqueRecyclerView) {
    this.rootView = rootView;
    this.addMosqueRecyclerView = addMosqueRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddMosqueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddMosqueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToRoot were true, inflate would return the parent instead of the layout's root, and
    // bind would search and cast the wrong view; inflating detached and then calling addView keeps
    // root as the layout's own top view.
    View root = inflater.inflate(R.layout.fragment_add_mosque, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddMosqueBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addMosqueRecyclerView;
      RecyclerView addMosqueRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addMosqueRecyclerView == null) {
        break missingId;
      }

      // Only reached when the lookup succeeded; the cast requires a FrameLayout root.
      return new FragmentAddMosqueBinding((FrameLayout) rootView, addMosqueRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
