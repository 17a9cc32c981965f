/*
 * Binds a list item with a ConstraintLayout root holding a circular image from the CircleImageView
 * library, two text views and a RatingBar. inflate builds the tree and calls bind, which requires
 * all four children. Unlike the image-first bindings, the root is cast only after every child
 * lookup succeeds.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RecyclerViewItem9Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView itemImageViewMr;

  @NonNull
  public final TextView itemTextViewDateMr;

  @NonNull
  public final TextView itemTextViewEnMr;

  @NonNull
  public final RatingBar ratingBarMr;

  @NonNull
  public final ConstraintLayout recyclerView9;

  private RecyclerViewItem9Binding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView itemImageViewMr, @NonNull TextView itemTextViewDateMr,
      @NonNull TextView itemTextViewEnMr, @NonNull RatingBar ratingBarMr,
      @NonNull ConstraintLayout recyclerView9) {
    this.rootView = rootView;
    this.itemImageViewMr = itemImageViewMr;
    this.itemTextViewDateMr = itemTextViewDateMr;
    this.itemTextViewEnMr = itemTextViewEnMr;
    this.ratingBarMr = ratingBarMr;
    this.recyclerView9 = recyclerView9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem9Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached. When attachToParent is true, parent must be non-null
    // because the root is added to it by hand.
    View root = inflater.inflate(R.layout.recycler_view_item_9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem9Binding bind(@NonNull View rootView) {
    int id;
    // Four lookups in order, each setting id first. A missing ratingBarMr, for example, is
    // reported only after the image and both text views are found.
    missingId: {
      id = R.id.itemImageViewMr;
      CircleImageView itemImageViewMr = ViewBindings.findChildViewById(rootView, id);
      if (itemImageViewMr == null) {
        break missingId;
      }

      id = R.id.itemTextViewDateMr;
      TextView itemTextViewDateMr = ViewBindings.findChildViewById(rootView, id);
      if (itemTextViewDateMr == null) {
        break missingId;
      }

      id = R.id.itemTextViewEnMr;
      TextView itemTextViewEnMr = ViewBindings.findChildViewById(rootView, id);
      if (itemTextViewEnMr == null) {
        break missingId;
      }

      id = R.id.ratingBarMr;
      RatingBar ratingBarMr = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarMr == null) {
        break missingId;
      }

      // The cast comes after all lookups. A layout missing a child and also having a
      // non-ConstraintLayout root reports the missing id, not a ClassCastException.
      ConstraintLayout recyclerView9 = (ConstraintLayout) rootView;

      return new RecyclerViewItem9Binding((ConstraintLayout) rootView, itemImageViewMr,
          itemTextViewDateMr, itemTextViewEnMr, ratingBarMr, recyclerView9);
    }
    // Reached only through a break. The message carries the full resource name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
