/*
 * Wraps one inflated recycler_view_item_47 row and exposes its ConstraintLayout root and nine
 * child views as final fields. The children are two CircleImageView images from the hdodenhof
 * circleimageview library, two plain image views, a RatingBar and four text views. Either inflate
 * overload inflates that layout and hands the root to bind, and bind can also be given a view
 * inflated elsewhere. bind resolves the children one at a time in a fixed order and stops at the
 * first one that is absent, throwing a NullPointerException with that id's resource name.
 * Otherwise it constructs the holder, whose fields are all non-null and never reassigned.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RecyclerViewItem47Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CircleImageView rather than ImageView, so the view in the layout must be that class,
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView imageListTransporter;

  @NonNull
  public final CircleImageView imageListTransporterIndex;

  @NonNull
  public final ImageView imageListTransporterPhone;

  @NonNull
  public final ImageView imageListTransporterType;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * Same object as rootView; bind stores the cast root here.
   */
  @NonNull
  public final ConstraintLayout recyclerView47;

  @NonNull
  public final TextView textListTransporterCarName;

  @NonNull
  public final TextView textListTransporterDate;

  @NonNull
  public final TextView textListTransporterName;

  @NonNull
  public final TextView textListTransporterType;

  private RecyclerViewItem47Binding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imageListTransporter,
      @NonNull CircleImageView imageListTransporterIndex,
      @NonNull ImageView imageListTransporterPhone, @NonNull ImageView imageListTransporterType,
      @NonNull RatingBar ratingBar, @NonNull ConstraintLayout recyclerView47,
      @NonNull TextView textListTransporterCarName, @NonNull TextView textListTransporterDate,
      @NonNull TextView textListTransporterName, @NonNull TextView textListTransporterType) {
    this.rootView = rootView;
    this.imageListTransporter = imageListTransporter;
    this.imageListTransporterIndex = imageListTransporterIndex;
    this.imageListTransporterPhone = imageListTransporterPhone;
    this.imageListTransporterType = imageListTransporterType;
    this.ratingBar = ratingBar;
    this.recyclerView47 = recyclerView47;
    this.textListTransporterCarName = textListTransporterCarName;
    this.textListTransporterDate = textListTransporterDate;
    this.textListTransporterName = textListTransporterName;
    this.textListTransporterType = textListTransporterType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem47Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem47Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater uses parent only to build layout params; addView does the
    // attaching, and only when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.recycler_view_item_47, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem47Binding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned right before its lookup so that, after a break, id names the missing
    // view; with only ratingBar absent, the four image lookups succeed, id is R.id.ratingBar when
    // its null check breaks, and the four text lookups never run.
    missingId: {
      id = R.id.imageListTransporter;
      CircleImageView imageListTransporter = ViewBindings.findChildViewById(rootView, id);
      if (imageListTransporter == null) {
        break missingId;
      }

      id = R.id.imageListTransporterIndex;
      CircleImageView imageListTransporterIndex = ViewBindings.findChildViewById(rootView, id);
      if (imageListTransporterIndex == null) {
        break missingId;
      }

      id = R.id.imageListTransporterPhone;
      ImageView imageListTransporterPhone = ViewBindings.findChildViewById(rootView, id);
      if (imageListTransporterPhone == null) {
        break missingId;
      }

      id = R.id.imageListTransporterType;
      ImageView imageListTransporterType = ViewBindings.findChildViewById(rootView, id);
      if (imageListTransporterType == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // The root cast sits after the ratingBar lookup, so a missing image view or rating bar is
      // reported before a non-ConstraintLayout root would raise ClassCastException.
      ConstraintLayout recyclerView47 = (ConstraintLayout) rootView;

      id = R.id.textListTransporterCarName;
      TextView textListTransporterCarName = ViewBindings.findChildViewById(rootView, id);
      if (textListTransporterCarName == null) {
        break missingId;
      }

      id = R.id.textListTransporterDate;
      TextView textListTransporterDate = ViewBindings.findChildViewById(rootView, id);
      if (textListTransporterDate == null) {
        break missingId;
      }

      id = R.id.textListTransporterName;
      TextView textListTransporterName = ViewBindings.findChildViewById(rootView, id);
      if (textListTransporterName == null) {
        break missingId;
      }

      id = R.id.textListTransporterType;
      TextView textListTransporterType = ViewBindings.findChildViewById(rootView, id);
      if (textListTransporterType == null) {
        break missingId;
      }

      return new RecyclerViewItem47Binding((ConstraintLayout) rootView, imageListTransporter,
          imageListTransporterIndex, imageListTransporterPhone, imageListTransporterType, ratingBar,
          recyclerView47, textListTransporterCarName, textListTransporterDate,
          textListTransporterName, textListTransporterType);
    }
    // getResourceName turns the stored int id back into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
