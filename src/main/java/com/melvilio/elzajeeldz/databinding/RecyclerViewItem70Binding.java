/*
 * Gives typed access to one recycler_view_item_70 layout: an ImageView, two TextViews and the root
 * ConstraintLayout. The inflate overloads create the view tree and pass it to bind. bind checks
 * the image, then the two texts, stops at the first absent view with an exception, and otherwise
 * builds a holder whose fields never change. The root is stored both as rootView for getRoot and
 * as recyclerView70.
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
 * Image in a RecycleView for Industry type
 */
public final class RecyclerViewItem70Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageIndustryType;

  /**
   * Same object as the root layout. bind gets it by a cast, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout recyclerView70;

  @NonNull
  public final TextView textIndustryType;

  @NonNull
  public final TextView textIndustryTypeSecond;

  private RecyclerViewItem70Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageIndustryType, @NonNull ConstraintLayout recyclerView70,
      @NonNull TextView textIndustryType, @NonNull TextView textIndustryTypeSecond) {
    this.rootView = rootView;
    this.imageIndustryType = imageIndustryType;
    this.recyclerView70 = recyclerView70;
    this.textIndustryType = textIndustryType;
    this.textIndustryTypeSecond = textIndustryTypeSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem70Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem70Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the view joins the parent only through the addView below.
    // A supplied parent still decides the root's layout parameters. If attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.recycler_view_item_70, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem70Binding bind(@NonNull View rootView) {
    int id;
    // Lookups break out of this labelled block on failure. id is assigned before each search, so
    // it names the view that failed.
    missingId: {
      id = R.id.image_industry_type;
      // Searches below the root and yields null if no descendant has this id.
      ImageView imageIndustryType = ViewBindings.findChildViewById(rootView, id);
      if (imageIndustryType == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here instead of the
      // missing-view error.
      ConstraintLayout recyclerView70 = (ConstraintLayout) rootView;

      id = R.id.text_industry_type;
      TextView textIndustryType = ViewBindings.findChildViewById(rootView, id);
      if (textIndustryType == null) {
        break missingId;
      }

      id = R.id.text_industry_type_second;
      TextView textIndustryTypeSecond = ViewBindings.findChildViewById(rootView, id);
      if (textIndustryTypeSecond == null) {
        break missingId;
      }

      return new RecyclerViewItem70Binding((ConstraintLayout) rootView, imageIndustryType,
          recyclerView70, textIndustryType, textIndustryTypeSecond);
    }
    // Example: the image and text_industry_type are present but text_industry_type_second is
    // absent. id holds R.id.text_industry_type_second, and the message includes its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
