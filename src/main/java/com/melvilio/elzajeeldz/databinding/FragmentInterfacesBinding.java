/*
 * Gives typed access to the fragment_interfaces layout, a FrameLayout root holding one
 * RecyclerView. The inflate overloads inflate it, attach it only on request, and hand the root to
 * bind. bind creates the binding, or throws a NullPointerException naming the id if the
 * RecyclerView is absent.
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

public final class FragmentInterfacesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView interfacesRecyclerView;

  /**
   * This is private, so only bind can create an instance, and only after a successful lookup.
   */
  private FragmentInterfacesBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView interfacesRecyclerView) {
    this.rootView = rootView;
    this.interfacesRecyclerView = interfacesRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInterfacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInterfacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned View is the layout root itself, and addView below
    // does any attaching.
    View root = inflater.inflate(R.layout.fragment_interfaces, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInterfacesBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.interfacesRecyclerView;
      RecyclerView interfacesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (interfacesRecyclerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type throws ClassCastException here.
      return new FragmentInterfacesBinding((FrameLayout) rootView, interfacesRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
