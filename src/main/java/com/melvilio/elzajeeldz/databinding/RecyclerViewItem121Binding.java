/*
 * Holds typed references to the views of recycler_view_item_121: an image, a RatingBar, two text
 * views and the ConstraintLayout root. The inflate overloads inflate that layout and hand the root
 * to bind. bind resolves the children one by one and constructs the binding only if every lookup
 * succeeds; otherwise it throws, naming the first id it failed on. The root is stored both as
 * rootView and as recyclerView121.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

/**
 * A view binding class for the layout file recycler_view_item_121.xml
 */
public final class RecyclerViewItem121Binding implements ViewBinding {
  // The root view
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageKitchenList;

  @NonNull
  public final RatingBar ratingKitchenList;

  /**
   * Same instance as rootView, since bind supplies the root for both parameters.
   */
  @NonNull
  public final ConstraintLayout recyclerView121;

  @NonNull
  public final TextView textKitchenList;

  @NonNull
  public final TextView textKitchenListSecond;

  private RecyclerViewItem121Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageKitchenList, @NonNull RatingBar ratingKitchenList,
      @NonNull ConstraintLayout recyclerView121, @NonNull TextView textKitchenList,
      @NonNull TextView textKitchenListSecond) {
    this.rootView = rootView;
    this.imageKitchenList = imageKitchenList;
    this.ratingKitchenList = ratingKitchenList;
    this.recyclerView121 = recyclerView121;
    this.textKitchenList = textKitchenList;
    this.textKitchenListSecond = textKitchenListSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem121Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem121Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent shape the root's layout params.
    // attachToParent then decides whether addView runs, and parent must not be null in that case.
    View root = inflater.inflate(R.layout.recycler_view_item_121, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem121Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageKitchenList;
      ImageView imageKitchenList = ViewBindings.findChildViewById(rootView, id);
      if (imageKitchenList == null) {
        break missingId;
      }

      // Order matters for the error. If the image is found but the rating bar is not, id is
      // R.id.ratingKitchenList when the break leaves the block, and the text views are skipped.
      id = R.id.ratingKitchenList;
      RatingBar ratingKitchenList = ViewBindings.findChildViewById(rootView, id);
      if (ratingKitchenList == null) {
        break missingId;
      }

      ConstraintLayout recyclerView121 = (ConstraintLayout) rootView;

      id = R.id.textKitchenList;
      TextView textKitchenList = ViewBindings.findChildViewById(rootView, id);
      if (textKitchenList == null) {
        break missingId;
      }

      id = R.id.textKitchenListSecond;
      TextView textKitchenListSecond = ViewBindings.findChildViewById(rootView, id);
      if (textKitchenListSecond == null) {
        break missingId;
      }

      return new RecyclerViewItem121Binding((ConstraintLayout) rootView, imageKitchenList,
          ratingKitchenList, recyclerView121, textKitchenList, textKitchenListSecond);
    }
    // getResourceName expands the numeric id into its package:type/name form, so the exception
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
