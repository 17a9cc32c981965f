/*
 * Binds recycler_view_item_1: an ImageView and four TextViews under a ConstraintLayout root, which
 * is also exposed as recyclerView01. Inflation goes through inflate to bind, where the five
 * children are looked up by id in order and the binding is built only if all are present. The root
 * field and recyclerView01 always refer to the same view.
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

public final class RecyclerViewItem1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemImageViewList;

  @NonNull
  public final TextView itemTextViewDateList;

  @NonNull
  public final TextView itemTextViewList;

  @NonNull
  public final TextView itemTextViewListSecond;

  @NonNull
  public final TextView itemTextViewPriceList;

  /**
   * Assigned from the root itself in bind, so it equals getRoot().
   */
  @NonNull
  public final ConstraintLayout recyclerView01;

  /**
   * Private; bind passes rootView twice, once as the root and once as recyclerView01.
   */
  private RecyclerViewItem1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemImageViewList, @NonNull TextView itemTextViewDateList,
      @NonNull TextView itemTextViewList, @NonNull TextView itemTextViewListSecond,
      @NonNull TextView itemTextViewPriceList, @NonNull ConstraintLayout recyclerView01) {
    this.rootView = rootView;
    this.itemImageViewList = itemImageViewList;
    this.itemTextViewDateList = itemTextViewDateList;
    this.itemTextViewList = itemTextViewList;
    this.itemTextViewListSecond = itemTextViewListSecond;
    this.itemTextViewPriceList = itemTextViewPriceList;
    this.recyclerView01 = recyclerView01;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. Attaching is done below, only if asked and before bind, so a
    // binding failure leaves the root already inside parent.
    View root = inflater.inflate(R.layout.recycler_view_item_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem1Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.itemImageViewList;
      // findChildViewById yields null for an absent id, which is what breaks out; a view of the
      // wrong class throws ClassCastException on assignment instead.
      ImageView itemImageViewList = ViewBindings.findChildViewById(rootView, id);
      if (itemImageViewList == null) {
        break missingId;
      }

      id = R.id.itemTextViewDateList;
      TextView itemTextViewDateList = ViewBindings.findChildViewById(rootView, id);
      if (itemTextViewDateList == null) {
        break missingId;
      }

      // If this view were missing, the image and date views would have passed, id would hold
      // R.id.itemTextViewList, and the two remaining lookups would be skipped.
      id = R.id.itemTextViewList;
      TextView itemTextViewList = ViewBindings.findChildViewById(rootView, id);
      if (itemTextViewList == null) {
        break missingId;
      }

      // The resource id keeps its underscore while the field is camel-cased. A missing view is
      // reported as "com.melvilio.elzajeeldz:id/itemTextViewList_second".
      id = R.id.itemTextViewList_second;
      TextView itemTextViewListSecond = ViewBindings.findChildViewById(rootView, id);
      if (itemTextViewListSecond == null) {
        break missingId;
      }

      id = R.id.itemTextViewPriceList;
      TextView itemTextViewPriceList = ViewBindings.findChildViewById(rootView, id);
      if (itemTextViewPriceList == null) {
        break missingId;
      }

      // The cast happens only after all five lookups pass; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout recyclerView01 = (ConstraintLayout) rootView;

      return new RecyclerViewItem1Binding((ConstraintLayout) rootView, itemImageViewList,
          itemTextViewDateList, itemTextViewList, itemTextViewListSecond, itemTextViewPriceList,
          recyclerView01);
    }
    // id names whichever of the five lookups broke out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
