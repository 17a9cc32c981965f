/*
 * Exposes the views of the recycler_view_item_33 layout, a ConstraintLayout root with a
 * CircleImageView, a RatingBar and three TextViews, as final fields. inflate creates the tree and
 * always finishes in bind. bind resolves the five children by id in order and fails on the first
 * one not found. The private constructor is reached only from bind, so every instance has all its
 * views set; recyclerView33 is the root itself.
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

public final class RecyclerViewItem33Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView imageViewFavorite;

  @NonNull
  public final RatingBar ratingBarFavorite;

  @NonNull
  public final ConstraintLayout recyclerView33;

  @NonNull
  public final TextView textViewFavoriteDate;

  @NonNull
  public final TextView textViewFavoriteJob;

  @NonNull
  public final TextView textViewFavoriteName;

  private RecyclerViewItem33Binding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imageViewFavorite, @NonNull RatingBar ratingBarFavorite,
      @NonNull ConstraintLayout recyclerView33, @NonNull TextView textViewFavoriteDate,
      @NonNull TextView textViewFavoriteJob, @NonNull TextView textViewFavoriteName) {
    this.rootView = rootView;
    this.imageViewFavorite = imageViewFavorite;
    this.ratingBarFavorite = ratingBarFavorite;
    this.recyclerView33 = recyclerView33;
    this.textViewFavoriteDate = textViewFavoriteDate;
    this.textViewFavoriteJob = textViewFavoriteJob;
    this.textViewFavoriteName = textViewFavoriteName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem33Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent together with attachToParent true fails at parent.addView, so true requires a
   * parent.
   */
  @NonNull
  public static RecyclerViewItem33Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself, which bind needs to cast and search.
    View root = inflater.inflate(R.layout.recycler_view_item_33, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem33Binding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its search so that a break leaves the missing child's id for the
    // message.
    missingId: {
      id = R.id.imageViewFavorite;
      CircleImageView imageViewFavorite = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFavorite == null) {
        break missingId;
      }

      id = R.id.ratingBarFavorite;
      // Assigning to RatingBar casts the found view, so a non-RatingBar child with this id throws
      // ClassCastException.
      RatingBar ratingBarFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarFavorite == null) {
        break missingId;
      }

      // Reached only after the image and rating bar exist; the root must be a ConstraintLayout or
      // this cast throws.
      ConstraintLayout recyclerView33 = (ConstraintLayout) rootView;

      id = R.id.textViewFavoriteDate;
      TextView textViewFavoriteDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewFavoriteDate == null) {
        break missingId;
      }

      id = R.id.textViewFavoriteJob;
      TextView textViewFavoriteJob = ViewBindings.findChildViewById(rootView, id);
      if (textViewFavoriteJob == null) {
        break missingId;
      }

      id = R.id.textViewFavoriteName;
      TextView textViewFavoriteName = ViewBindings.findChildViewById(rootView, id);
      if (textViewFavoriteName == null) {
        break missingId;
      }

      return new RecyclerViewItem33Binding((ConstraintLayout) rootView, imageViewFavorite,
          ratingBarFavorite, recyclerView33, textViewFavoriteDate, textViewFavoriteJob,
          textViewFavoriteName);
    }
    // Example: with textViewFavoriteDate and textViewFavoriteJob found but textViewFavoriteName
    // absent, id equals R.id.textViewFavoriteName and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
