/*
 * Gives typed access to the fragment_interfaces_time layout: its FrameLayout root and one
 * RecyclerView. inflate inflates the tree unattached, attaches it to the parent on request, and
 * calls bind. bind does a single lookup, so a failure always reports timeAndDateRecyclerView as
 * the missing id.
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

public final class FragmentInterfacesTimeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView timeAndDateRecyclerView;

  /**
   * This is called only from bind once the RecyclerView has been found, so neither field is ever
   * null.
   */
  private FragmentInterfacesTimeBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView timeAndDateRecyclerView) {
    this.rootView = rootView;
    this.timeAndDateRecyclerView = timeAndDateRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's XML layout params are not resolved against any container until
   * the view is added somewhere.
   */
  @NonNull
  public static FragmentInterfacesTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInterfacesTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root rather than the parent, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.fragment_interfaces_time, parent, false);
    // A true flag requires a non-null parent, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInterfacesTimeBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.timeAndDateRecyclerView;
      // This searches inside rootView and yields null, rather than throwing, when the id is
      // absent.
      RecyclerView timeAndDateRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (timeAndDateRecyclerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentInterfacesTimeBinding((FrameLayout) rootView, timeAndDateRecyclerView);
    }
    // Resolves the id to its full name, for example
    // "com.melvilio.elzajeeldz:id/timeAndDateRecyclerView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
