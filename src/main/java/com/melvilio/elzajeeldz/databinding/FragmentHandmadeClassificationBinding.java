/*
 * Gives typed access to the fragment_handmade_classification layout, a FrameLayout root with one
 * RecyclerView. Instances come only from bind, called either on an existing tree or by inflate
 * after it builds one. bind fails with a NullPointerException carrying the resource name when the
 * RecyclerView id is not found.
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

public final class FragmentHandmadeClassificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Guaranteed non-null, since bind throws rather than constructing without it.
   */
  @NonNull
  public final RecyclerView handmadeClassificationRecyclerView;

  private FragmentHandmadeClassificationBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView handmadeClassificationRecyclerView) {
    this.rootView = rootView;
    this.handmadeClassificationRecyclerView = handmadeClassificationRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHandmadeClassificationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHandmadeClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_handmade_classification, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, as addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHandmadeClassificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.handmadeClassificationRecyclerView;
      RecyclerView handmadeClassificationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (handmadeClassificationRecyclerView == null) {
        break missingId;
      }

      return new FragmentHandmadeClassificationBinding((FrameLayout) rootView, handmadeClassificationRecyclerView);
    }
    // Turns the int id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
