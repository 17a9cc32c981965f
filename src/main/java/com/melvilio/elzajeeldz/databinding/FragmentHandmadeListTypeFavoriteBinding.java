/*
 * Provides typed views for the fragment_handmade_list_type_favorite layout: a FrameLayout root and
 * one RecyclerView. inflate creates the tree, attaches it to parent only when asked, and hands it
 * to bind. bind locates the RecyclerView by ID and throws naming the ID if it is absent.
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

public final class FragmentHandmadeListTypeFavoriteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView handmadeTypeListFavoriteRecycler;

  /**
   * Private; bind is the only caller, so both references are already checked.
   */
  private FragmentHandmadeListTypeFavoriteBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView handmadeTypeListFavoriteRecycler) {
    this.rootView = rootView;
    this.handmadeTypeListFavoriteRecycler = handmadeTypeListFavoriteRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHandmadeListTypeFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHandmadeListTypeFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed for attaching even when attachToParent is true, because attaching is done
    // explicitly afterward.
    View root = inflater.inflate(R.layout.fragment_handmade_list_type_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHandmadeListTypeFavoriteBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the return and falls through to the error path.
    missingId: {
      id = R.id.handmadeTypeListFavoriteRecycler;
      RecyclerView handmadeTypeListFavoriteRecycler = ViewBindings.findChildViewById(rootView, id);
      if (handmadeTypeListFavoriteRecycler == null) {
        break missingId;
      }

      return new FragmentHandmadeListTypeFavoriteBinding((FrameLayout) rootView, handmadeTypeListFavoriteRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
