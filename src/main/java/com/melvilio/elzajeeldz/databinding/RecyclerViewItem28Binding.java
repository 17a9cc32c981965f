/*
 * Holds typed references to the views of the recycler_view_item_28 layout: a ConstraintLayout root
 * with one ImageView and four TextViews under it. Both inflate methods funnel into bind, which
 * finds each child by id and passes them to the private constructor, so bind is the one place that
 * checks the layout. Every field is final and set once, and recyclerView28 is the same object that
 * getRoot returns.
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

public final class RecyclerViewItem28Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageCommodityList;

  @NonNull
  public final ConstraintLayout recyclerView28;

  @NonNull
  public final TextView textCommodityList;

  @NonNull
  public final TextView textCommodityListDate;

  @NonNull
  public final TextView textCommodityListPrice;

  @NonNull
  public final TextView textCommodityListSecond;

  private RecyclerViewItem28Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageCommodityList, @NonNull ConstraintLayout recyclerView28,
      @NonNull TextView textCommodityList, @NonNull TextView textCommodityListDate,
      @NonNull TextView textCommodityListPrice, @NonNull TextView textCommodityListSecond) {
    this.rootView = rootView;
    this.imageCommodityList = imageCommodityList;
    this.recyclerView28 = recyclerView28;
    this.textCommodityList = textCommodityList;
    this.textCommodityListDate = textCommodityListDate;
    this.textCommodityListPrice = textCommodityListPrice;
    this.textCommodityListSecond = textCommodityListSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem28Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem28Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs. A
    // non-null parent still supplies layout params. The view is added to parent afterwards only
    // when attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.recycler_view_item_28, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem28Binding bind(@NonNull View rootView) {
    int id;
    // Every step stores its id before the lookup, so breaking out of this block leaves id naming
    // the first child that was not found; later children are not searched.
    missingId: {
      id = R.id.imageCommodityList;
      ImageView imageCommodityList = ViewBindings.findChildViewById(rootView, id);
      if (imageCommodityList == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout recyclerView28 = (ConstraintLayout) rootView;

      id = R.id.textCommodityList;
      TextView textCommodityList = ViewBindings.findChildViewById(rootView, id);
      if (textCommodityList == null) {
        break missingId;
      }

      id = R.id.textCommodityListDate;
      TextView textCommodityListDate = ViewBindings.findChildViewById(rootView, id);
      if (textCommodityListDate == null) {
        break missingId;
      }

      id = R.id.textCommodityListPrice;
      TextView textCommodityListPrice = ViewBindings.findChildViewById(rootView, id);
      if (textCommodityListPrice == null) {
        break missingId;
      }

      id = R.id.textCommodityListSecond;
      TextView textCommodityListSecond = ViewBindings.findChildViewById(rootView, id);
      if (textCommodityListSecond == null) {
        break missingId;
      }

      return new RecyclerViewItem28Binding((ConstraintLayout) rootView, imageCommodityList,
          recyclerView28, textCommodityList, textCommodityListDate, textCommodityListPrice,
          textCommodityListSecond);
    }
    // Example: with the image and textCommodityList found but textCommodityListDate absent, id
    // still holds R.id.textCommodityListDate, and the message shows its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
