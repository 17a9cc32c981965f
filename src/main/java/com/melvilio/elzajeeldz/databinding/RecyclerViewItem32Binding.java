/*
 * Connects the recycler_view_item_32 layout to typed fields: a ConstraintLayout root holding a
 * CircleImageView, a RatingBar and seven TextViews. Callers reach bind either directly or through
 * inflate, and bind is the only path to the private constructor. bind searches the nine children
 * by id one at a time, in the order they are declared, and returns a binding only when all of them
 * exist. The first missing one aborts with an exception naming it. The root appears twice, as
 * rootView behind getRoot and as the public recyclerView32.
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

public final class RecyclerViewItem32Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView imageViewCountryCommodityList;

  @NonNull
  public final RatingBar ratingCountryCommodityList;

  @NonNull
  public final ConstraintLayout recyclerView32;

  @NonNull
  public final TextView textCountryCommodityListProductionDate;

  @NonNull
  public final TextView textCountryCommodityListQuantity;

  @NonNull
  public final TextView textViewCountryCommodityList;

  @NonNull
  public final TextView textViewCountryCommodityListDate;

  @NonNull
  public final TextView textViewCountryCommodityListPrice;

  @NonNull
  public final TextView textViewCountryCommodityListStatus;

  @NonNull
  public final TextView textViewCountryCommodityListUnit;

  private RecyclerViewItem32Binding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imageViewCountryCommodityList,
      @NonNull RatingBar ratingCountryCommodityList, @NonNull ConstraintLayout recyclerView32,
      @NonNull TextView textCountryCommodityListProductionDate,
      @NonNull TextView textCountryCommodityListQuantity,
      @NonNull TextView textViewCountryCommodityList,
      @NonNull TextView textViewCountryCommodityListDate,
      @NonNull TextView textViewCountryCommodityListPrice,
      @NonNull TextView textViewCountryCommodityListStatus,
      @NonNull TextView textViewCountryCommodityListUnit) {
    this.rootView = rootView;
    this.imageViewCountryCommodityList = imageViewCountryCommodityList;
    this.ratingCountryCommodityList = ratingCountryCommodityList;
    this.recyclerView32 = recyclerView32;
    this.textCountryCommodityListProductionDate = textCountryCommodityListProductionDate;
    this.textCountryCommodityListQuantity = textCountryCommodityListQuantity;
    this.textViewCountryCommodityList = textViewCountryCommodityList;
    this.textViewCountryCommodityListDate = textViewCountryCommodityListDate;
    this.textViewCountryCommodityListPrice = textViewCountryCommodityListPrice;
    this.textViewCountryCommodityListStatus = textViewCountryCommodityListStatus;
    this.textViewCountryCommodityListUnit = textViewCountryCommodityListUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem32Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced for addView.
   */
  @NonNull
  public static RecyclerViewItem32Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is this layout's top view; parent, when given, only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.recycler_view_item_32, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem32Binding bind(@NonNull View rootView) {
    int id;
    // Each step writes the id first, so when a lookup returns null the break leaves id naming that
    // child for the throw below.
    missingId: {
      id = R.id.imageViewCountryCommodityList;
      CircleImageView imageViewCountryCommodityList = ViewBindings
          .findChildViewById(rootView, id);
      if (imageViewCountryCommodityList == null) {
        break missingId;
      }

      id = R.id.ratingCountryCommodityList;
      // The found view is cast to RatingBar on assignment, so a child with this id of another type
      // throws ClassCastException rather than the missing-view error.
      RatingBar ratingCountryCommodityList = ViewBindings.findChildViewById(rootView, id);
      if (ratingCountryCommodityList == null) {
        break missingId;
      }

      // The root is cast rather than searched, so it must be a ConstraintLayout; this happens only
      // after the first two children were found.
      ConstraintLayout recyclerView32 = (ConstraintLayout) rootView;

      id = R.id.textCountryCommodityListProductionDate;
      TextView textCountryCommodityListProductionDate = ViewBindings
          .findChildViewById(rootView, id);
      if (textCountryCommodityListProductionDate == null) {
        break missingId;
      }

      id = R.id.textCountryCommodityListQuantity;
      TextView textCountryCommodityListQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textCountryCommodityListQuantity == null) {
        break missingId;
      }

      id = R.id.textViewCountryCommodityList;
      TextView textViewCountryCommodityList = ViewBindings.findChildViewById(rootView, id);
      if (textViewCountryCommodityList == null) {
        break missingId;
      }

      id = R.id.textViewCountryCommodityListDate;
      TextView textViewCountryCommodityListDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewCountryCommodityListDate == null) {
        break missingId;
      }

      id = R.id.textViewCountryCommodityListPrice;
      TextView textViewCountryCommodityListPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewCountryCommodityListPrice == null) {
        break missingId;
      }

      id = R.id.textViewCountryCommodityListStatus;
      TextView textViewCountryCommodityListStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewCountryCommodityListStatus == null) {
        break missingId;
      }

      id = R.id.textViewCountryCommodityListUnit;
      TextView textViewCountryCommodityListUnit = ViewBindings.findChildViewById(rootView, id);
      if (textViewCountryCommodityListUnit == null) {
        break missingId;
      }

      // Arguments must line up with the constructor's parameter order. With seven TextViews in a
      // row, a misordering would compile and silently swap fields.
      return new RecyclerViewItem32Binding((ConstraintLayout) rootView,
          imageViewCountryCommodityList, ratingCountryCommodityList, recyclerView32,
          textCountryCommodityListProductionDate, textCountryCommodityListQuantity,
          textViewCountryCommodityList, textViewCountryCommodityListDate,
          textViewCountryCommodityListPrice, textViewCountryCommodityListStatus,
          textViewCountryCommodityListUnit);
    }
    // Example: if everything through textViewCountryCommodityListPrice is found but the status
    // view is missing, id holds R.id.textViewCountryCommodityListStatus and the unit view is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
