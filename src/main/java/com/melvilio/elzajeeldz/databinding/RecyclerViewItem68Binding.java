/*
 * Gives typed access to one recycler_view_item_68 layout: an ImageView, two TextViews and the root
 * ConstraintLayout. The inflate overloads produce the view tree and send it to bind. bind looks up
 * the children in order, throws on the first one absent, and otherwise builds a holder with final
 * fields. The root is reachable both through getRoot and through recyclerView68.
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
 * Image in a RecycleView for Tourism
 */
public final class RecyclerViewItem68Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageTourist;

  /**
   * Refers to the root layout, not to a child found by id.
   */
  @NonNull
  public final ConstraintLayout recyclerView68;

  @NonNull
  public final TextView textTourist;

  @NonNull
  public final TextView textTouristSecond;

  private RecyclerViewItem68Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageTourist, @NonNull ConstraintLayout recyclerView68,
      @NonNull TextView textTourist, @NonNull TextView textTouristSecond) {
    this.rootView = rootView;
    this.imageTourist = imageTourist;
    this.recyclerView68 = recyclerView68;
    this.textTourist = textTourist;
    this.textTouristSecond = textTouristSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem68Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem68Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and attachToParent alone decides whether the view is
    // added. A parent, when given, is used for the root's layout parameters and must be non-null
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_view_item_68, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem68Binding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block, leaving id at the view that was being sought.
    missingId: {
      id = R.id.image_tourist;
      ImageView imageTourist = ViewBindings.findChildViewById(rootView, id);
      if (imageTourist == null) {
        break missingId;
      }

      // Casts the root itself. A root of another type throws ClassCastException rather than the
      // missing-view error.
      ConstraintLayout recyclerView68 = (ConstraintLayout) rootView;

      id = R.id.text_tourist;
      TextView textTourist = ViewBindings.findChildViewById(rootView, id);
      if (textTourist == null) {
        break missingId;
      }

      id = R.id.text_tourist_second;
      TextView textTouristSecond = ViewBindings.findChildViewById(rootView, id);
      if (textTouristSecond == null) {
        break missingId;
      }

      return new RecyclerViewItem68Binding((ConstraintLayout) rootView, imageTourist,
          recyclerView68, textTourist, textTouristSecond);
    }
    // Example: image_tourist and text_tourist are found but text_tourist_second is not. id keeps
    // R.id.text_tourist_second, and its resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
