/*
 * Gives typed access to one inflated recycler_view_item_65 layout: two ImageViews, three TextViews
 * and the root ConstraintLayout, so callers need no id lookups of their own. Both inflate
 * overloads build the view tree and pass it to bind. bind checks each child in a fixed order,
 * stops at the first one that is absent and reports it, and otherwise builds a holder whose fields
 * never change. The root is held twice, privately for getRoot and publicly as recyclerView65, and
 * both refer to the same object.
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
 * Image in a RecycleView for Nurseries category
 */
public final class RecyclerViewItem65Binding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same cast root here and into recyclerView65, and the
   * constructor is only called from bind, so the two fields cannot differ.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageNurseriesCategoryOrigin;

  @NonNull
  public final ImageView imageViewNurseriesCategory;

  /**
   * This is the root layout itself, not a child found by id, so bind does no null check for it.
   */
  @NonNull
  public final ConstraintLayout recyclerView65;

  @NonNull
  public final TextView textNurseriesCategoryScientific;

  @NonNull
  public final TextView textViewNurseriesCategory;

  @NonNull
  public final TextView textViewNurseriesCategorySecond;

  private RecyclerViewItem65Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageNurseriesCategoryOrigin,
      @NonNull ImageView imageViewNurseriesCategory, @NonNull ConstraintLayout recyclerView65,
      @NonNull TextView textNurseriesCategoryScientific,
      @NonNull TextView textViewNurseriesCategory,
      @NonNull TextView textViewNurseriesCategorySecond) {
    this.rootView = rootView;
    this.imageNurseriesCategoryOrigin = imageNurseriesCategoryOrigin;
    this.imageViewNurseriesCategory = imageViewNurseriesCategory;
    this.recyclerView65 = recyclerView65;
    this.textNurseriesCategoryScientific = textNurseriesCategoryScientific;
    this.textViewNurseriesCategory = textViewNurseriesCategory;
    this.textViewNurseriesCategorySecond = textViewNurseriesCategorySecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem65Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflater has no parent layout from which to build layout
    // parameters for the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem65Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so whether the view is added depends only on attachToParent.
    // A non-null parent still lets the inflater build root layout parameters that suit it. If
    // attachToParent is true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.recycler_view_item_65, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem65Binding bind(@NonNull View rootView) {
    int id;
    // Labelled block. Each lookup stores its id before searching, so a break leaves id naming the
    // view that failed. Only the path where every view is found returns from inside the block.
    missingId: {
      id = R.id.imageNurseriesCategoryOrigin;
      // Searches the root's descendants for this id. A null result means the inflated layout has
      // no such view.
      ImageView imageNurseriesCategoryOrigin = ViewBindings.findChildViewById(rootView, id);
      if (imageNurseriesCategoryOrigin == null) {
        break missingId;
      }

      id = R.id.imageViewNurseriesCategory;
      ImageView imageViewNurseriesCategory = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNurseriesCategory == null) {
        break missingId;
      }

      // Casts the root itself rather than searching for it. A root of another type fails here with
      // ClassCastException, not with the missing-view error below.
      ConstraintLayout recyclerView65 = (ConstraintLayout) rootView;

      id = R.id.textNurseriesCategoryScientific;
      TextView textNurseriesCategoryScientific = ViewBindings.findChildViewById(rootView, id);
      if (textNurseriesCategoryScientific == null) {
        break missingId;
      }

      id = R.id.textViewNurseriesCategory;
      TextView textViewNurseriesCategory = ViewBindings.findChildViewById(rootView, id);
      if (textViewNurseriesCategory == null) {
        break missingId;
      }

      id = R.id.textViewNurseriesCategorySecond;
      TextView textViewNurseriesCategorySecond = ViewBindings.findChildViewById(rootView, id);
      if (textViewNurseriesCategorySecond == null) {
        break missingId;
      }

      return new RecyclerViewItem65Binding((ConstraintLayout) rootView, imageNurseriesCategoryOrigin,
          imageViewNurseriesCategory, recyclerView65, textNurseriesCategoryScientific,
          textViewNurseriesCategory, textViewNurseriesCategorySecond);
    }
    // Example: imageNurseriesCategoryOrigin is found but imageViewNurseriesCategory is not. The
    // break leaves id at R.id.imageViewNurseriesCategory, and its resource name goes into the
    // message. When several views are absent, only the first one in check order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
