/*
 * Maps the recycler_view_item_31 layout to a binding with an ImageView and three TextViews under a
 * ConstraintLayout root. Both inflate overloads create the view tree and hand it to bind. bind
 * checks the four children by id in a fixed order and constructs the binding only if every one is
 * found. Because all fields are final and set in the private constructor, a binding never changes
 * which views it holds, and recyclerView31 and getRoot share the root.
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

public final class RecyclerViewItem31Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewCountryCommodity;

  @NonNull
  public final ConstraintLayout recyclerView31;

  @NonNull
  public final TextView textViewCountryCommodity;

  @NonNull
  public final TextView textViewCountryCommodityDate;

  @NonNull
  public final TextView textViewCountryCommoditySecond;

  private RecyclerViewItem31Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewCountryCommodity, @NonNull ConstraintLayout recyclerView31,
      @NonNull TextView textViewCountryCommodity, @NonNull TextView textViewCountryCommodityDate,
      @NonNull TextView textViewCountryCommoditySecond) {
    this.rootView = rootView;
    this.imageViewCountryCommodity = imageViewCountryCommodity;
    this.recyclerView31 = recyclerView31;
    this.textViewCountryCommodity = textViewCountryCommodity;
    this.textViewCountryCommodityDate = textViewCountryCommodityDate;
    this.textViewCountryCommoditySecond = textViewCountryCommoditySecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem31Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent leads to a NullPointerException from parent.addView, so
   * callers passing true must supply parent.
   */
  @NonNull
  public static RecyclerViewItem31Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is always this layout's top view, which bind
    // requires.
    View root = inflater.inflate(R.layout.recycler_view_item_31, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem31Binding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search means a break leaves the failing id in place for the message
    // below.
    missingId: {
      id = R.id.imageViewCountryCommodity;
      ImageView imageViewCountryCommodity = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCountryCommodity == null) {
        break missingId;
      }

      // The root is cast instead of searched for, so a root that is not a ConstraintLayout causes
      // ClassCastException here.
      ConstraintLayout recyclerView31 = (ConstraintLayout) rootView;

      id = R.id.textViewCountryCommodity;
      TextView textViewCountryCommodity = ViewBindings.findChildViewById(rootView, id);
      if (textViewCountryCommodity == null) {
        break missingId;
      }

      id = R.id.textViewCountryCommodityDate;
      TextView textViewCountryCommodityDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewCountryCommodityDate == null) {
        break missingId;
      }

      id = R.id.textViewCountryCommoditySecond;
      TextView textViewCountryCommoditySecond = ViewBindings.findChildViewById(rootView, id);
      if (textViewCountryCommoditySecond == null) {
        break missingId;
      }

      return new RecyclerViewItem31Binding((ConstraintLayout) rootView, imageViewCountryCommodity,
          recyclerView31, textViewCountryCommodity, textViewCountryCommodityDate,
          textViewCountryCommoditySecond);
    }
    // Example: with the image and first text view present but textViewCountryCommodityDate absent,
    // lookup stops there and textViewCountryCommoditySecond is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
