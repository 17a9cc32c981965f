/*
 * Wraps fragment_health_add, exposing its FrameLayout root and the addHealthRecyclerView
 * RecyclerView. inflate creates the views, attaches them only on request, and calls bind. bind is
 * the single place the RecyclerView is located, and it returns a holder only when the RecyclerView
 * is found.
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

public final class FragmentHealthAddBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView addHealthRecyclerView;

  private FragmentHealthAddBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView addHealthRecyclerView) {
    this.rootView = rootView;
    this.addHealthRecyclerView = addHealthRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthAddBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree comes back detached, without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself rather than parent, and bind
    // relies on that.
    View root = inflater.inflate(R.layout.fragment_health_add, parent, false);
    if (attachToParent) {
      // This branch requires a non-null parent, since addView is invoked on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthAddBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.addHealthRecyclerView;
      RecyclerView addHealthRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addHealthRecyclerView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails at this cast with ClassCastException, not with the
      // missing-view message.
      return new FragmentHealthAddBinding((FrameLayout) rootView, addHealthRecyclerView);
    }
    // A missing recycler is reported as "Missing required view with ID:
    // com.melvilio.elzajeeldz:id/addHealthRecyclerView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
