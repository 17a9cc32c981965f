/*
 * Binds the fragment_list_handmade_favorite layout, whose root must be a FrameLayout, and exposes
 * its required RecyclerView as a final field. Both inflate overloads end in bind, which performs
 * the single lookup and either returns a binding whose fields are both non-null or throws a
 * NullPointerException carrying the missing view's resource name.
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

public final class FragmentListHandmadeFavoriteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView handmadeClassificationFavoriteRecycler;

  private FragmentListHandmadeFavoriteBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView handmadeClassificationFavoriteRecycler) {
    this.rootView = rootView;
    this.handmadeClassificationFavoriteRecycler = handmadeClassificationFavoriteRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListHandmadeFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no parent-derived layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListHandmadeFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params without attaching; addView below attaches by hand, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_list_handmade_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListHandmadeFavoriteBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.handmadeClassificationFavoriteRecycler;
      RecyclerView handmadeClassificationFavoriteRecycler = ViewBindings.findChildViewById(rootView, id);
      if (handmadeClassificationFavoriteRecycler == null) {
        break missingId;
      }

      return new FragmentListHandmadeFavoriteBinding((FrameLayout) rootView,
          handmadeClassificationFavoriteRecycler);
    }
    // getResourceName turns the failed id into its package:type/entry name, so the message points
    // at the exact view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
