/*
 * Gives typed access to one recycler_view_item_72 layout: an ImageView, four TextViews and the
 * root ConstraintLayout. The inflate overloads create the view tree and hand it to bind. bind
 * looks up the image, then the main, date, name and second texts, in that order. It throws on the
 * first view missing, and otherwise builds a holder with final fields. The root object is
 * available both through getRoot and as recyclerView72.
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
 * Image in a RecycleView for Industry list
 */
public final class RecyclerViewItem72Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageIndustryList;

  /**
   * Refers to the root layout itself, not to a child found by id.
   */
  @NonNull
  public final ConstraintLayout recyclerView72;

  @NonNull
  public final TextView textIndustryList;

  @NonNull
  public final TextView textIndustryListDate;

  @NonNull
  public final TextView textIndustryListName;

  @NonNull
  public final TextView textIndustryListSecond;

  private RecyclerViewItem72Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageIndustryList, @NonNull ConstraintLayout recyclerView72,
      @NonNull TextView textIndustryList, @NonNull TextView textIndustryListDate,
      @NonNull TextView textIndustryListName, @NonNull TextView textIndustryListSecond) {
    this.rootView = rootView;
    this.imageIndustryList = imageIndustryList;
    this.recyclerView72 = recyclerView72;
    this.textIndustryList = textIndustryList;
    this.textIndustryListDate = textIndustryListDate;
    this.textIndustryListName = textIndustryListName;
    this.textIndustryListSecond = textIndustryListSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem72Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem72Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the view is added to the parent only by the explicit
    // addView. Supplying a parent lets the root get layout parameters built for it. When
    // attachToParent is true, the parent has to be non-null.
    View root = inflater.inflate(R.layout.recycler_view_item_72, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem72Binding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out of this block. Since id is set before every search, it names
    // the view that could not be found.
    missingId: {
      id = R.id.image_industry_list;
      // Looks for this id among the root's descendants and returns null when the layout lacks it.
      ImageView imageIndustryList = ViewBindings.findChildViewById(rootView, id);
      if (imageIndustryList == null) {
        break missingId;
      }

      // Casts the root rather than searching for it. A root of another type fails with
      // ClassCastException.
      ConstraintLayout recyclerView72 = (ConstraintLayout) rootView;

      id = R.id.text_industry_list;
      TextView textIndustryList = ViewBindings.findChildViewById(rootView, id);
      if (textIndustryList == null) {
        break missingId;
      }

      // The four texts are checked in this order, which decides which id is reported when more
      // than one is missing.
      id = R.id.text_industry_list_date;
      TextView textIndustryListDate = ViewBindings.findChildViewById(rootView, id);
      if (textIndustryListDate == null) {
        break missingId;
      }

      id = R.id.text_industry_list_name;
      TextView textIndustryListName = ViewBindings.findChildViewById(rootView, id);
      if (textIndustryListName == null) {
        break missingId;
      }

      id = R.id.text_industry_list_second;
      TextView textIndustryListSecond = ViewBindings.findChildViewById(rootView, id);
      if (textIndustryListSecond == null) {
        break missingId;
      }

      // The constructor's parameter order matches the field order, not the lookup order, so the
      // date and name references must be passed in the positions shown.
      return new RecyclerViewItem72Binding((ConstraintLayout) rootView, imageIndustryList,
          recyclerView72, textIndustryList, textIndustryListDate, textIndustryListName,
          textIndustryListSecond);
    }
    // Example: the image and text_industry_list exist, but both text_industry_list_date and
    // text_industry_list_name are absent. The date check breaks first, so id is
    // R.id.text_industry_list_date, and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
