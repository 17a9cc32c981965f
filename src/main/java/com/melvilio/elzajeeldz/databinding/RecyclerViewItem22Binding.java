/*
 * Binds the layout recycler_view_item_22 to a holder with a circular image, a rating bar, two text
 * views and the root. inflate creates the tree, adds it to a parent if asked, and passes it to
 * bind. bind looks up each required child by id in a fixed order and stops at the first one that
 * is absent. The holder is therefore built only when all four children exist, and its final fields
 * do not change after bind returns.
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

public final class RecyclerViewItem22Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as CircleImageView, so the view under this id must be of that class. Otherwise the
   * assignment in bind fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final CircleImageView imageStateExhibitor;

  @NonNull
  public final RatingBar ratingStateCattle;

  /**
   * The same object as rootView, exposed as a public field, while rootView itself is reached
   * through getRoot.
   */
  @NonNull
  public final ConstraintLayout recyclerView22;

  @NonNull
  public final TextView textStateExhibitor;

  @NonNull
  public final TextView textStateExhibitorDate;

  private RecyclerViewItem22Binding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imageStateExhibitor, @NonNull RatingBar ratingStateCattle,
      @NonNull ConstraintLayout recyclerView22, @NonNull TextView textStateExhibitor,
      @NonNull TextView textStateExhibitorDate) {
    this.rootView = rootView;
    this.imageStateExhibitor = imageStateExhibitor;
    this.ratingStateCattle = ratingStateCattle;
    this.recyclerView22 = recyclerView22;
    this.textStateExhibitor = textStateExhibitor;
    this.textStateExhibitorDate = textStateExhibitorDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem22Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_* attributes are not turned into layout parameters
    // until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem22Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached. When attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.recycler_view_item_22, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem22Binding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookups run in this order. If both the image and the rating bar are missing, id still
      // holds the image id when the block is left, so the message names only the first absent
      // view.
      id = R.id.imageStateExhibitor;
      CircleImageView imageStateExhibitor = ViewBindings.findChildViewById(rootView, id);
      if (imageStateExhibitor == null) {
        break missingId;
      }

      id = R.id.ratingStateCattle;
      RatingBar ratingStateCattle = ViewBindings.findChildViewById(rootView, id);
      if (ratingStateCattle == null) {
        break missingId;
      }

      // The cast runs before the text views are searched. A root that is not a ConstraintLayout
      // therefore throws ClassCastException even if a later text view is also missing.
      ConstraintLayout recyclerView22 = (ConstraintLayout) rootView;

      id = R.id.textStateExhibitor;
      TextView textStateExhibitor = ViewBindings.findChildViewById(rootView, id);
      if (textStateExhibitor == null) {
        break missingId;
      }

      id = R.id.textStateExhibitorDate;
      TextView textStateExhibitorDate = ViewBindings.findChildViewById(rootView, id);
      if (textStateExhibitorDate == null) {
        break missingId;
      }

      return new RecyclerViewItem22Binding((ConstraintLayout) rootView, imageStateExhibitor,
          ratingStateCattle, recyclerView22, textStateExhibitor, textStateExhibitorDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
