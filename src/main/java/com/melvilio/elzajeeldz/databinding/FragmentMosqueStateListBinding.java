/*
 * Binds the mosque state list layout, a FrameLayout root with one RecyclerView, to a typed final
 * field. inflate loads R.layout.fragment_mosque_state_list and passes the root to bind, which
 * either returns an instance holding the RecyclerView or throws NullPointerException naming the
 * missing id.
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

public final class FragmentMosqueStateListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView mosqueStateListRecyclerView;

  private FragmentMosqueStateListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView mosqueStateListRecyclerView) {
    this.rootView = rootView;
    this.mosqueStateListRecyclerView = mosqueStateListRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMosqueStateListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMosqueStateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params, and attaching via addView
    // below requires it to be non-null.
    View root = inflater.inflate(R.layout.fragment_mosque_state_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMosqueStateListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on a miss, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.mosqueStateListRecyclerView;
      RecyclerView mosqueStateListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mosqueStateListRecyclerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout or the cast throws ClassCastException.
      return new FragmentMosqueStateListBinding((FrameLayout) rootView, mosqueStateListRecyclerView);
    }
    // getResourceName makes the message show a name ending in id/mosqueStateListRecyclerView
    // instead of a bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
