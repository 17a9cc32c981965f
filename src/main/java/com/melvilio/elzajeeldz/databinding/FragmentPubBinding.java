/*
 * Binds the fragment_pub layout, whose root is a FrameLayout, to its one required child, a
 * RecyclerView, so callers reach it as a field instead of searching by id. inflate feeds bind, and
 * bind either returns an instance with pubRecyclerView set or throws naming the missing id.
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

public final class FragmentPubBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView pubRecyclerView;

  private FragmentPubBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView pubRecyclerView) {
    this.rootView = rootView;
    this.pubRecyclerView = pubRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; with attachToParent true it must be non-null, since
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_pub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPubBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.pubRecyclerView;
      RecyclerView pubRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pubRecyclerView == null) {
        break missingId;
      }

      // Reached only when the list was found; the cast requires the root itself to be a
      // FrameLayout.
      return new FragmentPubBinding((FrameLayout) rootView, pubRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
