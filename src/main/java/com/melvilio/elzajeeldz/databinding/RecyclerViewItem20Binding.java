/*
 * Binds recycler_view_item_20: a CircleImageView, a RatingBar and two TextViews under a
 * ConstraintLayout root that is also exposed as recyclerView20. The inflate overloads create the
 * tree and pass it to bind, which checks the four child ids in order, with the root cast placed
 * between the second and third lookups. The first missing child stops the lookups and is reported
 * by a thrown exception; otherwise the private constructor stores all six references.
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

public final class RecyclerViewItem20Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView imageExhibitorListList;

  /**
   * Typed as RatingBar; bind's assignment throws ClassCastException if the view with this id is of
   * another class.
   */
  @NonNull
  public final RatingBar ratingExhibitorListListMerchant;

  /**
   * The root view itself, not a separate child.
   */
  @NonNull
  public final ConstraintLayout recyclerView20;

  @NonNull
  public final TextView textViewExhibitorListListDate;

  @NonNull
  public final TextView textViewExhibitorListListMerchant;

  private RecyclerViewItem20Binding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imageExhibitorListList,
      @NonNull RatingBar ratingExhibitorListListMerchant,
      @NonNull ConstraintLayout recyclerView20, @NonNull TextView textViewExhibitorListListDate,
      @NonNull TextView textViewExhibitorListListMerchant) {
    this.rootView = rootView;
    this.imageExhibitorListList = imageExhibitorListList;
    this.ratingExhibitorListListMerchant = ratingExhibitorListListMerchant;
    this.recyclerView20 = recyclerView20;
    this.textViewExhibitorListListDate = textViewExhibitorListListDate;
    this.textViewExhibitorListListMerchant = textViewExhibitorListListMerchant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem20Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem20Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_view_item_20, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem20Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imageExhibitorListList;
      CircleImageView imageExhibitorListList = ViewBindings.findChildViewById(rootView, id);
      if (imageExhibitorListList == null) {
        break missingId;
      }

      id = R.id.ratingExhibitorListListMerchant;
      RatingBar ratingExhibitorListListMerchant = ViewBindings.findChildViewById(rootView, id);
      if (ratingExhibitorListListMerchant == null) {
        break missingId;
      }

      // This cast comes after the rating bar lookup, so a wrong root type surfaces as
      // ClassCastException only once the image and rating bar are found. A missing text view below
      // is then never reported.
      ConstraintLayout recyclerView20 = (ConstraintLayout) rootView;

      id = R.id.textViewExhibitorListListDate;
      TextView textViewExhibitorListListDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewExhibitorListListDate == null) {
        break missingId;
      }

      // If only this text view is absent, three checks pass and the message names the resource
      // name of R.id.textViewExhibitorListListMerchant.
      id = R.id.textViewExhibitorListListMerchant;
      TextView textViewExhibitorListListMerchant = ViewBindings.findChildViewById(rootView, id);
      if (textViewExhibitorListListMerchant == null) {
        break missingId;
      }

      // All four children are non-null here, and the root has already been cast once.
      return new RecyclerViewItem20Binding((ConstraintLayout) rootView, imageExhibitorListList,
          ratingExhibitorListListMerchant, recyclerView20, textViewExhibitorListListDate,
          textViewExhibitorListListMerchant);
    }
    // e.g. "com.melvilio.elzajeeldz:id/ratingExhibitorListListMerchant" when the rating bar is
    // absent and the image was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
