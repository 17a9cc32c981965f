/*
 * Gives typed access to fragment_handmade_type_state: a FrameLayout root holding the
 * handmadeTypeStateRecycler RecyclerView. Both inflate overloads end in bind, which can also be
 * called directly on a root inflated elsewhere. bind either returns a holder whose recycler is
 * non-null or throws an exception naming the absent id.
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

public final class FragmentHandmadeTypeStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView handmadeTypeStateRecycler;

  private FragmentHandmadeTypeStateBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView handmadeTypeStateRecycler) {
    this.rootView = rootView;
    this.handmadeTypeStateRecycler = handmadeTypeStateRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHandmadeTypeStateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHandmadeTypeStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so the returned view is the layout's own root and
    // not the container.
    View root = inflater.inflate(R.layout.fragment_handmade_type_state, parent, false);
    if (attachToParent) {
      // Attachment happens only here, and a true flag needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHandmadeTypeStateBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.handmadeTypeStateRecycler;
      RecyclerView handmadeTypeStateRecycler = ViewBindings.findChildViewById(rootView, id);
      if (handmadeTypeStateRecycler == null) {
        break missingId;
      }

      // The root must be the FrameLayout from the layout; any other view type throws
      // ClassCastException before a holder exists.
      return new FragmentHandmadeTypeStateBinding((FrameLayout) rootView, handmadeTypeStateRecycler);
    }
    // For example, an absent recycler gives "Missing required view with ID:
    // com.melvilio.elzajeeldz:id/handmadeTypeStateRecycler".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
