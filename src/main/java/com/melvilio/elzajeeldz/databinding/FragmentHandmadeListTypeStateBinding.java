/*
 * Connects the fragment_handmade_list_type_state layout to a holder with its FrameLayout root and
 * one RecyclerView. Callers use inflate, which builds and optionally attaches the tree before
 * calling bind, or call bind directly on an inflated root. bind resolves the RecyclerView by ID or
 * throws.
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

public final class FragmentHandmadeListTypeStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Guaranteed non-null once built, because bind throws instead of constructing when the lookup
   * fails.
   */
  @NonNull
  public final RecyclerView handmadeListTypeStateRecycler;

  private FragmentHandmadeListTypeStateBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView handmadeListTypeStateRecycler) {
    this.rootView = rootView;
    this.handmadeListTypeStateRecycler = handmadeListTypeStateRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHandmadeListTypeStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHandmadeListTypeStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_handmade_list_type_state, parent, false);
    // Requires a non-null parent; through the one-argument inflate this is never reached, since
    // attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHandmadeListTypeStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.handmadeListTypeStateRecycler;
      RecyclerView handmadeListTypeStateRecycler = ViewBindings.findChildViewById(rootView, id);
      if (handmadeListTypeStateRecycler == null) {
        break missingId;
      }

      // The root cast succeeds only if the layout's top element is a FrameLayout.
      return new FragmentHandmadeListTypeStateBinding((FrameLayout) rootView, handmadeListTypeStateRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
