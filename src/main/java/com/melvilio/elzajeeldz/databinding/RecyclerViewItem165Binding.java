/*
 * Binds the recycler_view_item_165 layout to typed fields: a ConstraintLayout root, one ImageView
 * and five TextViews. Control runs from an inflate overload into bind, which looks up each child
 * by id in a fixed order, image first, and builds the binding through the private constructor only
 * after all six lookups succeed. If any lookup returns null, bind stops at that step and throws
 * with the id's resource name, so an instance never carries a null field. The fields are final and
 * set once.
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

public final class RecyclerViewItem165Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageMyListConstructionsMaterialsCategory;

  /**
   * Points at the root view itself rather than a child; bind passes the same cast object for this
   * and rootView.
   */
  @NonNull
  public final ConstraintLayout recyclerView165;

  @NonNull
  public final TextView textMyListConstructionsMaterialsCategory;

  @NonNull
  public final TextView textMyListConstructionsMaterialsCategoryDate;

  @NonNull
  public final TextView textMyListConstructionsMaterialsCategoryDimensions;

  @NonNull
  public final TextView textMyListConstructionsMaterialsCategoryPrice;

  @NonNull
  public final TextView textMyListConstructionsMaterialsCategorySecond;

  private RecyclerViewItem165Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageMyListConstructionsMaterialsCategory,
      @NonNull ConstraintLayout recyclerView165,
      @NonNull TextView textMyListConstructionsMaterialsCategory,
      @NonNull TextView textMyListConstructionsMaterialsCategoryDate,
      @NonNull TextView textMyListConstructionsMaterialsCategoryDimensions,
      @NonNull TextView textMyListConstructionsMaterialsCategoryPrice,
      @NonNull TextView textMyListConstructionsMaterialsCategorySecond) {
    this.rootView = rootView;
    this.imageMyListConstructionsMaterialsCategory = imageMyListConstructionsMaterialsCategory;
    this.recyclerView165 = recyclerView165;
    this.textMyListConstructionsMaterialsCategory = textMyListConstructionsMaterialsCategory;
    this.textMyListConstructionsMaterialsCategoryDate = textMyListConstructionsMaterialsCategoryDate;
    this.textMyListConstructionsMaterialsCategoryDimensions = textMyListConstructionsMaterialsCategoryDimensions;
    this.textMyListConstructionsMaterialsCategoryPrice = textMyListConstructionsMaterialsCategoryPrice;
    this.textMyListConstructionsMaterialsCategorySecond = textMyListConstructionsMaterialsCategorySecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root typed as ConstraintLayout, narrowing the View return type of
    // ViewBinding.getRoot.
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem165Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, yielding a detached row with no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem165Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater size the row for that container without
    // adding it; the add happens below only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.recycler_view_item_165, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem165Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.imageMyListConstructionsMaterialsCategory;
      // findChildViewById looks through the root's children, so the root's own id never satisfies
      // it; a null here means the layout lacks this view.
      ImageView imageMyListConstructionsMaterialsCategory = ViewBindings.findChildViewById(rootView, id);
      if (imageMyListConstructionsMaterialsCategory == null) {
        break missingId;
      }

      // The root is cast only after the image lookup, so a missing image is reported before a root
      // of the wrong type can throw ClassCastException.
      ConstraintLayout recyclerView165 = (ConstraintLayout) rootView;

      id = R.id.textMyListConstructionsMaterialsCategory;
      TextView textMyListConstructionsMaterialsCategory = ViewBindings.findChildViewById(rootView, id);
      if (textMyListConstructionsMaterialsCategory == null) {
        break missingId;
      }

      id = R.id.textMyListConstructionsMaterialsCategoryDate;
      TextView textMyListConstructionsMaterialsCategoryDate = ViewBindings.findChildViewById(rootView, id);
      if (textMyListConstructionsMaterialsCategoryDate == null) {
        break missingId;
      }

      id = R.id.textMyListConstructionsMaterialsCategoryDimensions;
      TextView textMyListConstructionsMaterialsCategoryDimensions = ViewBindings.findChildViewById(rootView, id);
      if (textMyListConstructionsMaterialsCategoryDimensions == null) {
        break missingId;
      }

      id = R.id.textMyListConstructionsMaterialsCategoryPrice;
      TextView textMyListConstructionsMaterialsCategoryPrice = ViewBindings.findChildViewById(rootView, id);
      if (textMyListConstructionsMaterialsCategoryPrice == null) {
        break missingId;
      }

      id = R.id.textMyListConstructionsMaterialsCategorySecond;
      TextView textMyListConstructionsMaterialsCategorySecond = ViewBindings.findChildViewById(rootView, id);
      if (textMyListConstructionsMaterialsCategorySecond == null) {
        break missingId;
      }

      // Reached only with all six children found; the root is cast again for the rootView
      // argument.
      return new RecyclerViewItem165Binding((ConstraintLayout) rootView,
          imageMyListConstructionsMaterialsCategory, recyclerView165,
          textMyListConstructionsMaterialsCategory, textMyListConstructionsMaterialsCategoryDate,
          textMyListConstructionsMaterialsCategoryDimensions, textMyListConstructionsMaterialsCategoryPrice,
          textMyListConstructionsMaterialsCategorySecond);
    }
    // Example: with the Price view absent, id was last set to
    // R.id.textMyListConstructionsMaterialsCategoryPrice, and getResourceName turns it into the
    // package:id/entry string that ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
