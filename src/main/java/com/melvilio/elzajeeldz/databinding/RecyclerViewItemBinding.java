/*
 * Binds the base list item layout: a ConstraintLayout root with one image and two text views. The
 * inflate overloads create the tree and delegate to bind. bind checks all three children before
 * casting the root, then returns an immutable holder whose fields are never null.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class RecyclerViewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemImageView;

  @NonNull
  public final TextView itemTextView;

  @NonNull
  public final TextView itemTextViewSecond;

  @NonNull
  public final ConstraintLayout recyclerView0;

  private RecyclerViewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemImageView, @NonNull TextView itemTextView,
      @NonNull TextView itemTextViewSecond, @NonNull ConstraintLayout recyclerView0) {
    this.rootView = rootView;
    this.itemImageView = itemImageView;
    this.itemTextView = itemTextView;
    this.itemTextViewSecond = itemTextViewSecond;
    this.recyclerView0 = recyclerView0;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout params come from parent. Attaching is manual and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItemBinding bind(@NonNull View rootView) {
    int id;
    // The image and both text views are looked up in order. The first one not found ends the block
    // with id still pointing at it.
    missingId: {
      id = R.id.itemImageView;
      ImageView itemImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemImageView == null) {
        break missingId;
      }

      id = R.id.itemTextView;
      TextView itemTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemTextView == null) {
        break missingId;
      }

      id = R.id.itemTextViewSecond;
      TextView itemTextViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (itemTextViewSecond == null) {
        break missingId;
      }

      // The cast follows the lookups, so a missing child is reported before any root type
      // mismatch.
      ConstraintLayout recyclerView0 = (ConstraintLayout) rootView;

      return new RecyclerViewItemBinding((ConstraintLayout) rootView, itemImageView, itemTextView,
          itemTextViewSecond, recyclerView0);
    }
    // Reached only on a break. The message names the failed id by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
