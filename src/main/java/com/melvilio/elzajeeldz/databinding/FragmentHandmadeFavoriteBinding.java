/*
 * Binds the fragment_handmade_favorite layout, a single RecyclerView under a FrameLayout root, to
 * typed fields. inflate creates and optionally attaches the tree before calling bind. bind locates
 * the RecyclerView by id and, if it is absent, throws a NullPointerException naming that id.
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

public final class FragmentHandmadeFavoriteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Never null on a returned binding, as bind throws instead of constructing without it.
   */
  @NonNull
  public final RecyclerView handmadeFavoriteRecyclerView;

  private FragmentHandmadeFavoriteBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView handmadeFavoriteRecyclerView) {
    this.rootView = rootView;
    this.handmadeFavoriteRecyclerView = handmadeFavoriteRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHandmadeFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHandmadeFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the root itself. Attaching, if asked, is done next
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_handmade_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHandmadeFavoriteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.handmadeFavoriteRecyclerView;
      RecyclerView handmadeFavoriteRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (handmadeFavoriteRecyclerView == null) {
        break missingId;
      }

      return new FragmentHandmadeFavoriteBinding((FrameLayout) rootView, handmadeFavoriteRecyclerView);
    }
    // The resource name replaces the bare int so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
