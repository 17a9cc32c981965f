/*
 * Binds the recycler_view_item_34 layout, a ConstraintLayout root with one ImageView under it, to
 * final fields. inflate builds the tree and calls bind, which checks for the image by id and
 * throws if it is absent, then casts the root. recyclerView34 and getRoot both refer to that root.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class RecyclerViewItem34Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageProductsFavorite;

  @NonNull
  public final ConstraintLayout recyclerView34;

  private RecyclerViewItem34Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageProductsFavorite, @NonNull ConstraintLayout recyclerView34) {
    this.rootView = rootView;
    this.imageProductsFavorite = imageProductsFavorite;
    this.recyclerView34 = recyclerView34;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem34Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem34Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation yields the layout's own root; attaching later via addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.recycler_view_item_34, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem34Binding bind(@NonNull View rootView) {
    // With one child there is a single check, so the throw sits inline instead of behind a
    // labelled block.
    int id = R.id.imageProductsFavorite;
    ImageView imageProductsFavorite = ViewBindings.findChildViewById(rootView, id);
    if (imageProductsFavorite == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root of any type other than ConstraintLayout throws ClassCastException here.
    ConstraintLayout recyclerView34 = (ConstraintLayout) rootView;

    return new RecyclerViewItem34Binding((ConstraintLayout) rootView, imageProductsFavorite,
        recyclerView34);
  }
}
