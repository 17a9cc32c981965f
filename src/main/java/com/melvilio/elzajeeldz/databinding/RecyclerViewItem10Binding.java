/*
 * Binds the recycler_view_item_10 layout, an image and four text views under a ConstraintLayout
 * root, into public final fields. Both inflate overloads produce the view tree and delegate to
 * bind. bind resolves all five children by ID before it touches the root, so a missing child is
 * reported before any problem with the root's type. It either returns a complete binding or throws
 * naming the first absent ID.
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

/**
 * Field and constructor order put recyclerView10 last, matching the order in which bind obtains
 * the root.
 */
public final class RecyclerViewItem10Binding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemImageViewCo;

  @NonNull
  public final TextView itemTextViewCo;

  @NonNull
  public final TextView itemTextViewCoSecond;

  @NonNull
  public final TextView itemTextViewDateCo;

  @NonNull
  public final TextView itemTextViewPriceCo;

  @NonNull
  public final ConstraintLayout recyclerView10;

  private RecyclerViewItem10Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemImageViewCo, @NonNull TextView itemTextViewCo,
      @NonNull TextView itemTextViewCoSecond, @NonNull TextView itemTextViewDateCo,
      @NonNull TextView itemTextViewPriceCo, @NonNull ConstraintLayout recyclerView10) {
    this.rootView = rootView;
    this.itemImageViewCo = itemImageViewCo;
    this.itemTextViewCo = itemTextViewCo;
    this.itemTextViewCoSecond = itemTextViewCoSecond;
    this.itemTextViewDateCo = itemTextViewDateCo;
    this.itemTextViewPriceCo = itemTextViewPriceCo;
    this.recyclerView10 = recyclerView10;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem10Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout params from a container are applied to the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. attachToParent is honoured by the addView below,
    // which requires a non-null parent when it is true.
    View root = inflater.inflate(R.layout.recycler_view_item_10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem10Binding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Lookups run in field order, and each one sets id first, so after a break id names the first
    // missing view. For example, if itemTextViewDateCo is absent, the price view is never searched
    // and the message names id/itemTextViewDateCo.
    missingId: {
      id = R.id.itemImageViewCo;
      ImageView itemImageViewCo = ViewBindings.findChildViewById(rootView, id);
      if (itemImageViewCo == null) {
        break missingId;
      }

      id = R.id.itemTextViewCo;
      TextView itemTextViewCo = ViewBindings.findChildViewById(rootView, id);
      if (itemTextViewCo == null) {
        break missingId;
      }

      id = R.id.itemTextViewCoSecond;
      TextView itemTextViewCoSecond = ViewBindings.findChildViewById(rootView, id);
      if (itemTextViewCoSecond == null) {
        break missingId;
      }

      id = R.id.itemTextViewDateCo;
      TextView itemTextViewDateCo = ViewBindings.findChildViewById(rootView, id);
      if (itemTextViewDateCo == null) {
        break missingId;
      }

      id = R.id.itemTextViewPriceCo;
      TextView itemTextViewPriceCo = ViewBindings.findChildViewById(rootView, id);
      if (itemTextViewPriceCo == null) {
        break missingId;
      }

      // This cast comes after all five lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only when every child exists. A missing child produces the
      // NullPointerException instead.
      ConstraintLayout recyclerView10 = (ConstraintLayout) rootView;

      return new RecyclerViewItem10Binding((ConstraintLayout) rootView, itemImageViewCo,
          itemTextViewCo, itemTextViewCoSecond, itemTextViewDateCo, itemTextViewPriceCo,
          recyclerView10);
    }
    // getResourceName converts the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
