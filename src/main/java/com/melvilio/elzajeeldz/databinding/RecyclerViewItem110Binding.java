/*
 * Wraps the recycler_view_item_110 layout, an image and two text views inside a ConstraintLayout
 * root, as typed fields. inflate produces the tree, optionally adds it to a parent, and passes it
 * to bind. bind checks the three children in order. It returns a binding only when all exist, and
 * otherwise throws with the resource name of the first missing one.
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
 * All fields are final and come from a single bind call, so they always belong to one inflated
 * layout.
 */
public final class RecyclerViewItem110Binding implements ViewBinding {

  /**
   * Shares its object with recyclerView110 and is what getRoot exposes.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageMarketplaceCategory;

  @NonNull
  public final ConstraintLayout recyclerView110;

  @NonNull
  public final TextView textMarketplaceCategory;

  @NonNull
  public final TextView textMarketplaceCategorySecond;

  private RecyclerViewItem110Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageMarketplaceCategory, @NonNull ConstraintLayout recyclerView110,
      @NonNull TextView textMarketplaceCategory,
      @NonNull TextView textMarketplaceCategorySecond) {
    this.rootView = rootView;
    this.imageMarketplaceCategory = imageMarketplaceCategory;
    this.recyclerView110 = recyclerView110;
    this.textMarketplaceCategory = textMarketplaceCategory;
    this.textMarketplaceCategorySecond = textMarketplaceCategorySecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem110Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem110Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the root receives matching layout params, but attachment is left to
    // addView below. A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.recycler_view_item_110, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem110Binding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id is reassigned before every lookup, so it names the failed view when control breaks out.
    // If textMarketplaceCategory is missing, the exception reports id/textMarketplaceCategory and
    // the second text view is skipped.
    missingId: {
      id = R.id.imageMarketplaceCategory;
      ImageView imageMarketplaceCategory = ViewBindings.findChildViewById(rootView, id);
      if (imageMarketplaceCategory == null) {
        break missingId;
      }

      // The root serves as recyclerView110 without a lookup. A root of another class throws
      // ClassCastException here once imageMarketplaceCategory has been found.
      ConstraintLayout recyclerView110 = (ConstraintLayout) rootView;

      id = R.id.textMarketplaceCategory;
      TextView textMarketplaceCategory = ViewBindings.findChildViewById(rootView, id);
      if (textMarketplaceCategory == null) {
        break missingId;
      }

      id = R.id.textMarketplaceCategorySecond;
      TextView textMarketplaceCategorySecond = ViewBindings.findChildViewById(rootView, id);
      if (textMarketplaceCategorySecond == null) {
        break missingId;
      }

      return new RecyclerViewItem110Binding((ConstraintLayout) rootView, imageMarketplaceCategory,
          recyclerView110, textMarketplaceCategory, textMarketplaceCategorySecond);
    }
    // Only a break reaches this line, so id is always the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
