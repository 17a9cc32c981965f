/*
 * Gives typed access to one recycler_view_item_67 layout: an ImageView, two TextViews and its root
 * ConstraintLayout. The inflate overloads create the view tree and pass it to bind. bind looks up
 * the image, then the two texts, in that order. It throws for the first one missing, and otherwise
 * wraps all of them in a holder whose references stay fixed. getRoot and recyclerView67 both give
 * the same root object.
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
 * Image in a RecycleView for Service type
 */
public final class RecyclerViewItem67Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageServicesType;

  /**
   * The root layout itself, taken by a cast in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout recyclerView67;

  @NonNull
  public final TextView textServicesType;

  @NonNull
  public final TextView textServicesTypeSecond;

  private RecyclerViewItem67Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageServicesType, @NonNull ConstraintLayout recyclerView67,
      @NonNull TextView textServicesType, @NonNull TextView textServicesTypeSecond) {
    this.rootView = rootView;
    this.imageServicesType = imageServicesType;
    this.recyclerView67 = recyclerView67;
    this.textServicesType = textServicesType;
    this.textServicesTypeSecond = textServicesTypeSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem67Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem67Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so only attachToParent decides whether addView runs. The parent is
    // passed so the root can get layout parameters built for it. A true attachToParent with a null
    // parent cannot work, because addView is then called on null.
    View root = inflater.inflate(R.layout.recycler_view_item_67, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem67Binding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so breaking out of this block leaves it naming the view
    // that could not be found.
    missingId: {
      id = R.id.image_services_type;
      // Searches below the root for this id and yields null when the layout has no such view.
      ImageView imageServicesType = ViewBindings.findChildViewById(rootView, id);
      if (imageServicesType == null) {
        break missingId;
      }

      // Direct cast of the root. A root of any other type raises ClassCastException instead of the
      // missing-view message.
      ConstraintLayout recyclerView67 = (ConstraintLayout) rootView;

      id = R.id.text_services_type;
      TextView textServicesType = ViewBindings.findChildViewById(rootView, id);
      if (textServicesType == null) {
        break missingId;
      }

      id = R.id.text_services_type_second;
      TextView textServicesTypeSecond = ViewBindings.findChildViewById(rootView, id);
      if (textServicesTypeSecond == null) {
        break missingId;
      }

      return new RecyclerViewItem67Binding((ConstraintLayout) rootView, imageServicesType,
          recyclerView67, textServicesType, textServicesTypeSecond);
    }
    // Example: the image is missing. The first check breaks with id at R.id.image_services_type,
    // so the message names that view, even if the texts are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
