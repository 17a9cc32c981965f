/*
 * Wraps recycler_view_item_8, whose only looked-up child is one ImageView under a ConstraintLayout
 * root. inflate builds the tree and calls bind, which returns the binding or throws if that
 * ImageView's ID is not found.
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

public final class RecyclerViewItem8Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemImageViewPr;

  @NonNull
  public final ConstraintLayout recyclerView8;

  private RecyclerViewItem8Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemImageViewPr, @NonNull ConstraintLayout recyclerView8) {
    this.rootView = rootView;
    this.itemImageViewPr = itemImageViewPr;
    this.recyclerView8 = recyclerView8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem8Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attaching, so callers add the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToParent set, the freshly inflated root is added only after
    // inflation completes.
    View root = inflater.inflate(R.layout.recycler_view_item_8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem8Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, the error message, when thrown, always names item_imageViewPr.
      id = R.id.item_imageViewPr;
      ImageView itemImageViewPr = ViewBindings.findChildViewById(rootView, id);
      if (itemImageViewPr == null) {
        break missingId;
      }

      // The root is stored twice, as rootView and recyclerView8; a non-ConstraintLayout root
      // throws ClassCastException here.
      ConstraintLayout recyclerView8 = (ConstraintLayout) rootView;

      return new RecyclerViewItem8Binding((ConstraintLayout) rootView, itemImageViewPr,
          recyclerView8);
    }
    // getResourceName yields the package-qualified name of the ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
