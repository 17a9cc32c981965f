/*
 * Binds fragment_add_health_process, a FrameLayout root with a RecyclerView and a floating action
 * button, to typed final fields. Both inflate overloads inflate without attaching, add the root to
 * the parent if asked, then call bind. bind resolves the two children in a fixed order and throws
 * on the first one that is missing.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melvilio.elzajeeldz.R;

public final class FragmentAddHealthProcessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView addHealthProcessRecyclerView;

  @NonNull
  public final FloatingActionButton fabAddHealthProcess;

  private FragmentAddHealthProcessBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView addHealthProcessRecyclerView,
      @NonNull FloatingActionButton fabAddHealthProcess) {
    this.rootView = rootView;
    this.addHealthProcessRecyclerView = addHealthProcessRecyclerView;
    this.fabAddHealthProcess = fabAddHealthProcess;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddHealthProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddHealthProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a given parent supply layout params, while attaching
    // stays under the caller's flag.
    View root = inflater.inflate(R.layout.fragment_add_health_process, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this line throws before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddHealthProcessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.addHealthProcessRecyclerView;
      RecyclerView addHealthProcessRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addHealthProcessRecyclerView == null) {
        break missingId;
      }

      // id is reassigned before each lookup, so after a break it names the view that failed. With
      // the recycler present but the button absent, the message ends in id/fabAddHealthProcess.
      id = R.id.fabAddHealthProcess;
      FloatingActionButton fabAddHealthProcess = ViewBindings.findChildViewById(rootView, id);
      if (fabAddHealthProcess == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null, and the cast requires the root to be a
      // FrameLayout.
      return new FragmentAddHealthProcessBinding((FrameLayout) rootView,
          addHealthProcessRecyclerView, fabAddHealthProcess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
