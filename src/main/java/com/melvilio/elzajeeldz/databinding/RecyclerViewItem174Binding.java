/*
 * Binds the recycler_view_item_174 layout, a ConstraintLayout holding two ImageViews and four
 * TextViews, to public final fields. A caller inflates through inflate, optionally attaching to a
 * parent, or hands an already inflated root to bind. bind resolves the six children in declaration
 * order and treats the root itself as recyclerView174. It throws naming the first absent id, so a
 * returned binding has every field set.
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

public final class RecyclerViewItem174Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageProfileTouristInformationServiceList;

  @NonNull
  public final ImageView imageTouristInformationServiceList;

  /**
   * Not a child: bind assigns the root to it by cast, so it and getRoot() return the same view.
   */
  @NonNull
  public final ConstraintLayout recyclerView174;

  @NonNull
  public final TextView textTouristInformationServiceList;

  @NonNull
  public final TextView textTouristInformationServiceListDate;

  @NonNull
  public final TextView textTouristInformationServiceListName;

  @NonNull
  public final TextView textTouristInformationServiceListSecond;

  private RecyclerViewItem174Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageProfileTouristInformationServiceList,
      @NonNull ImageView imageTouristInformationServiceList,
      @NonNull ConstraintLayout recyclerView174,
      @NonNull TextView textTouristInformationServiceList,
      @NonNull TextView textTouristInformationServiceListDate,
      @NonNull TextView textTouristInformationServiceListName,
      @NonNull TextView textTouristInformationServiceListSecond) {
    this.rootView = rootView;
    this.imageProfileTouristInformationServiceList = imageProfileTouristInformationServiceList;
    this.imageTouristInformationServiceList = imageTouristInformationServiceList;
    this.recyclerView174 = recyclerView174;
    this.textTouristInformationServiceList = textTouristInformationServiceList;
    this.textTouristInformationServiceListDate = textTouristInformationServiceListDate;
    this.textTouristInformationServiceListName = textTouristInformationServiceListName;
    this.textTouristInformationServiceListSecond = textTouristInformationServiceListSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Short form for inflate(inflater, null, false); the view comes back detached and without
   * parent-derived layout params.
   */
  @NonNull
  public static RecyclerViewItem174Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem174Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return parent rather than the item. Attachment is
    // therefore kept off here and done with addView, leaving root as the item for bind.
    View root = inflater.inflate(R.layout.recycler_view_item_174, parent, false);
    if (attachToParent) {
      // Appends the item as parent's last child; parent must not be null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem174Binding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a failed lookup can report it.
    int id;
    // The six lookups run in order and the first null breaks out. For example, if both
    // text_tourist_information_service_list_name and text_tourist_information_service_list_second
    // are missing, only the name id is reported, because the break skips the last lookup.
    missingId: {
      id = R.id.image_profile_tourist_information_service_list;
      ImageView imageProfileTouristInformationServiceList = ViewBindings.findChildViewById(rootView, id);
      if (imageProfileTouristInformationServiceList == null) {
        break missingId;
      }

      id = R.id.image_tourist_information_service_list;
      ImageView imageTouristInformationServiceList = ViewBindings.findChildViewById(rootView, id);
      if (imageTouristInformationServiceList == null) {
        break missingId;
      }

      // Placed after two lookups, so a ViewGroup root of another type passes those and then fails
      // here with ClassCastException.
      ConstraintLayout recyclerView174 = (ConstraintLayout) rootView;

      id = R.id.text_tourist_information_service_list;
      TextView textTouristInformationServiceList = ViewBindings.findChildViewById(rootView, id);
      if (textTouristInformationServiceList == null) {
        break missingId;
      }

      // Unlike its neighbours, this id is camelCase, so the resource name in any error for this
      // view reads textTouristInformationServiceListDate.
      id = R.id.textTouristInformationServiceListDate;
      TextView textTouristInformationServiceListDate = ViewBindings.findChildViewById(rootView, id);
      if (textTouristInformationServiceListDate == null) {
        break missingId;
      }

      id = R.id.text_tourist_information_service_list_name;
      TextView textTouristInformationServiceListName = ViewBindings.findChildViewById(rootView, id);
      if (textTouristInformationServiceListName == null) {
        break missingId;
      }

      id = R.id.text_tourist_information_service_list_second;
      TextView textTouristInformationServiceListSecond = ViewBindings.findChildViewById(rootView, id);
      if (textTouristInformationServiceListSecond == null) {
        break missingId;
      }

      return new RecyclerViewItem174Binding((ConstraintLayout) rootView,
          imageProfileTouristInformationServiceList, imageTouristInformationServiceList,
          recyclerView174, textTouristInformationServiceList, textTouristInformationServiceListDate,
          textTouristInformationServiceListName, textTouristInformationServiceListSecond);
    }
    // Reached only by a break, with id naming the failed view. getResourceName turns that id into
    // a package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
