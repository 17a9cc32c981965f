/*
 * Binds the layout recycler_view_item_26, a row with a circular image, a rating bar and seven text
 * views, to a holder of typed final fields. inflate creates the tree, optionally adds it to a
 * parent, and then calls bind. bind looks up all nine children in a fixed order and stops at the
 * first one that is absent. On success the private constructor stores them with the
 * ConstraintLayout root, so the binding is complete and unchanging once returned.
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

public final class RecyclerViewItem26Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Must be a CircleImageView in the layout; another class under this id makes the assignment in
   * bind throw ClassCastException.
   */
  @NonNull
  public final CircleImageView imageStateCommodityList;

  /**
   * Looked up under the id rating_stateCommodityList, whose spelling differs from this field's
   * name. Renaming one side requires the lookup in bind to change with it.
   */
  @NonNull
  public final RatingBar ratingStateCommodityList;

  /**
   * The same object as rootView, offered as a public field in addition to getRoot.
   */
  @NonNull
  public final ConstraintLayout recyclerView26;

  @NonNull
  public final TextView textStateCommodityList;

  @NonNull
  public final TextView textStateCommodityListDate;

  /**
   * This and the text fields around it are all required; bind throws if any of the seven text ids
   * is missing from the layout.
   */
  @NonNull
  public final TextView textStateCommodityListPrice;

  @NonNull
  public final TextView textStateCommodityListProductionDate;

  @NonNull
  public final TextView textStateCommodityListQuantity;

  @NonNull
  public final TextView textStateCommodityListStatus;

  @NonNull
  public final TextView textStateCommodityListUnit;

  /**
   * Assigns the views exactly as bind passes them and checks none of them. Argument order must
   * match the order of the call in bind, since several arguments share the TextView type and a
   * swap would still compile.
   */
  private RecyclerViewItem26Binding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imageStateCommodityList,
      @NonNull RatingBar ratingStateCommodityList, @NonNull ConstraintLayout recyclerView26,
      @NonNull TextView textStateCommodityList, @NonNull TextView textStateCommodityListDate,
      @NonNull TextView textStateCommodityListPrice,
      @NonNull TextView textStateCommodityListProductionDate,
      @NonNull TextView textStateCommodityListQuantity,
      @NonNull TextView textStateCommodityListStatus,
      @NonNull TextView textStateCommodityListUnit) {
    this.rootView = rootView;
    this.imageStateCommodityList = imageStateCommodityList;
    this.ratingStateCommodityList = ratingStateCommodityList;
    this.recyclerView26 = recyclerView26;
    this.textStateCommodityList = textStateCommodityList;
    this.textStateCommodityListDate = textStateCommodityListDate;
    this.textStateCommodityListPrice = textStateCommodityListPrice;
    this.textStateCommodityListProductionDate = textStateCommodityListProductionDate;
    this.textStateCommodityListQuantity = textStateCommodityListQuantity;
    this.textStateCommodityListStatus = textStateCommodityListStatus;
    this.textStateCommodityListUnit = textStateCommodityListUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem26Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem26Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView lets this method return the row's root rather
    // than the parent. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.recycler_view_item_26, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem26Binding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // id is reassigned before each lookup, so when a break exits the block it holds the id that
      // was not found.
      id = R.id.imageStateCommodityList;
      CircleImageView imageStateCommodityList = ViewBindings.findChildViewById(rootView, id);
      if (imageStateCommodityList == null) {
        break missingId;
      }

      id = R.id.rating_stateCommodityList;
      RatingBar ratingStateCommodityList = ViewBindings.findChildViewById(rootView, id);
      if (ratingStateCommodityList == null) {
        break missingId;
      }

      // Taken from the root rather than searched for. The cast throws ClassCastException if the
      // root is not a ConstraintLayout, before any of the text views are checked.
      ConstraintLayout recyclerView26 = (ConstraintLayout) rootView;

      // The seven text lookups run in field order. For example, with both Price and Unit missing,
      // id holds the Price id at the break, and only Price is named.
      id = R.id.textStateCommodityList;
      TextView textStateCommodityList = ViewBindings.findChildViewById(rootView, id);
      if (textStateCommodityList == null) {
        break missingId;
      }

      id = R.id.textStateCommodityListDate;
      TextView textStateCommodityListDate = ViewBindings.findChildViewById(rootView, id);
      if (textStateCommodityListDate == null) {
        break missingId;
      }

      id = R.id.textStateCommodityListPrice;
      TextView textStateCommodityListPrice = ViewBindings.findChildViewById(rootView, id);
      if (textStateCommodityListPrice == null) {
        break missingId;
      }

      id = R.id.textStateCommodityListProductionDate;
      TextView textStateCommodityListProductionDate = ViewBindings.findChildViewById(rootView, id);
      if (textStateCommodityListProductionDate == null) {
        break missingId;
      }

      id = R.id.textStateCommodityListQuantity;
      TextView textStateCommodityListQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textStateCommodityListQuantity == null) {
        break missingId;
      }

      id = R.id.textStateCommodityListStatus;
      TextView textStateCommodityListStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStateCommodityListStatus == null) {
        break missingId;
      }

      id = R.id.textStateCommodityListUnit;
      TextView textStateCommodityListUnit = ViewBindings.findChildViewById(rootView, id);
      if (textStateCommodityListUnit == null) {
        break missingId;
      }

      // Reached only when all nine lookups have returned non-null views.
      return new RecyclerViewItem26Binding((ConstraintLayout) rootView, imageStateCommodityList,
          ratingStateCommodityList, recyclerView26, textStateCommodityList,
          textStateCommodityListDate, textStateCommodityListPrice,
          textStateCommodityListProductionDate, textStateCommodityListQuantity,
          textStateCommodityListStatus, textStateCommodityListUnit);
    }
    // id here is the first missing one in lookup order; views after it were never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
