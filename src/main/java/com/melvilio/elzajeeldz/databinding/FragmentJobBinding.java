/*
 * Gives typed access to the fragment_job layout, a FrameLayout root holding one RecyclerView. The
 * inflate overloads inflate the tree unattached, add it to the parent only when asked, and call
 * bind. bind finds the RecyclerView or throws a NullPointerException naming its id.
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

public final class FragmentJobBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView jobRecyclerView;

  /**
   * This is reached only through bind after the lookup succeeded, so jobRecyclerView is never null
   * on an instance.
   */
  private FragmentJobBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView jobRecyclerView) {
    this.rootView = rootView;
    this.jobRecyclerView = jobRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned View as the layout root, and addView below handles attaching.
    View root = inflater.inflate(R.layout.fragment_job, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJobBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.jobRecyclerView;
      // This returns null, rather than throwing, when no view inside rootView has the id.
      RecyclerView jobRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (jobRecyclerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or a ClassCastException is thrown.
      return new FragmentJobBinding((FrameLayout) rootView, jobRecyclerView);
    }
    // Resolves the id to its full name, for example
    // "com.melvilio.elzajeeldz:id/jobRecyclerView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
