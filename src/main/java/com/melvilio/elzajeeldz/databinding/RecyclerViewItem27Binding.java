/*
 * Binds the layout recycler_view_item_27, a row with a circular image, a rating bar and seven text
 * views, to a holder of typed final fields plus the ConstraintLayout root. inflate creates the
 * tree, attaches it to a parent if asked, and passes the root to bind. bind resolves the nine
 * children by id in field order and aborts at the first one missing. The exception then carries
 * that view's resource name, and on success the private constructor stores every view once.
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

public final class RecyclerViewItem27Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as CircleImageView, so the layout must use that class for this id. Any other class
   * makes the assignment in bind throw ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final CircleImageView imageCityCommodityList;

  @NonNull
  public final RatingBar ratingCityCommodityList;

  /**
   * Refers to the same object as rootView; it exists as a public field alongside getRoot.
   */
  @NonNull
  public final ConstraintLayout recyclerView27;

  /**
   * Like each text field below, required by bind; a layout lacking any of the seven text ids
   * cannot be bound.
   */
  @NonNull
  public final TextView textCityCommodityList;

  @NonNull
  public final TextView textCityCommodityListDate;

  @NonNull
  public final TextView textCityCommodityListPrice;

  @NonNull
  public final TextView textCityCommodityListProductionDate;

  @NonNull
  public final TextView textCityCommodityListQuantity;

  @NonNull
  public final TextView textCityCommodityListStatus;

  @NonNull
  public final TextView textCityCommodityListUnit;

  /**
   * Stores the arguments without checks. Many share the TextView type, so a reordered call in bind
   * would still compile but fill the wrong fields.
   */
  private RecyclerViewItem27Binding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imageCityCommodityList,
      @NonNull RatingBar ratingCityCommodityList, @NonNull ConstraintLayout recyclerView27,
      @NonNull TextView textCityCommodityList, @NonNull TextView textCityCommodityListDate,
      @NonNull TextView textCityCommodityListPrice,
      @NonNull TextView textCityCommodityListProductionDate,
      @NonNull TextView textCityCommodityListQuantity,
      @NonNull TextView textCityCommodityListStatus,
      @NonNull TextView textCityCommodityListUnit) {
    this.rootView = rootView;
    this.imageCityCommodityList = imageCityCommodityList;
    this.ratingCityCommodityList = ratingCityCommodityList;
    this.recyclerView27 = recyclerView27;
    this.textCityCommodityList = textCityCommodityList;
    this.textCityCommodityListDate = textCityCommodityListDate;
    this.textCityCommodityListPrice = textCityCommodityListPrice;
    this.textCityCommodityListProductionDate = textCityCommodityListProductionDate;
    this.textCityCommodityListQuantity = textCityCommodityListQuantity;
    this.textCityCommodityListStatus = textCityCommodityListStatus;
    this.textCityCommodityListUnit = textCityCommodityListUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem27Binding inflate(@NonNull LayoutInflater inflater) {
    // Supplies a null parent, so the returned root is unattached and has no layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem27Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by hand, so the binding's root is the row
    // itself and not the parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.recycler_view_item_27, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem27Binding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // Each lookup first stores its id, so a break leaves id pointing at the view that was not
      // found.
      id = R.id.imageCityCommodityList;
      CircleImageView imageCityCommodityList = ViewBindings.findChildViewById(rootView, id);
      if (imageCityCommodityList == null) {
        break missingId;
      }

      id = R.id.ratingCityCommodityList;
      RatingBar ratingCityCommodityList = ViewBindings.findChildViewById(rootView, id);
      if (ratingCityCommodityList == null) {
        break missingId;
      }

      // No lookup here: the root is cast, and a root that is not a ConstraintLayout throws
      // ClassCastException before the text views are checked.
      ConstraintLayout recyclerView27 = (ConstraintLayout) rootView;

      // Text views are resolved in field order. For example, if Quantity and Status are both
      // absent, the break happens at Quantity and only that id reaches the message.
      id = R.id.textCityCommodityList;
      TextView textCityCommodityList = ViewBindings.findChildViewById(rootView, id);
      if (textCityCommodityList == null) {
        break missingId;
      }

      id = R.id.textCityCommodityListDate;
      TextView textCityCommodityListDate = ViewBindings.findChildViewById(rootView, id);
      if (textCityCommodityListDate == null) {
        break missingId;
      }

      id = R.id.textCityCommodityListPrice;
      TextView textCityCommodityListPrice = ViewBindings.findChildViewById(rootView, id);
      if (textCityCommodityListPrice == null) {
        break missingId;
      }

      id = R.id.textCityCommodityListProductionDate;
      TextView textCityCommodityListProductionDate = ViewBindings.findChildViewById(rootView, id);
      if (textCityCommodityListProductionDate == null) {
        break missingId;
      }

      id = R.id.textCityCommodityListQuantity;
      TextView textCityCommodityListQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textCityCommodityListQuantity == null) {
        break missingId;
      }

      id = R.id.textCityCommodityListStatus;
      TextView textCityCommodityListStatus = ViewBindings.findChildViewById(rootView, id);
      if (textCityCommodityListStatus == null) {
        break missingId;
      }

      id = R.id.textCityCommodityListUnit;
      TextView textCityCommodityListUnit = ViewBindings.findChildViewById(rootView, id);
      if (textCityCommodityListUnit == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned views, so every field of the new binding is
      // non-null.
      return new RecyclerViewItem27Binding((ConstraintLayout) rootView, imageCityCommodityList,
          ratingCityCommodityList, recyclerView27, textCityCommodityList, textCityCommodityListDate,
          textCityCommodityListPrice, textCityCommodityListProductionDate,
          textCityCommodityListQuantity, textCityCommodityListStatus, textCityCommodityListUnit);
    }
    // The message names the first missing id in lookup order; later views were not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
