/*
 * Binds the recycler_view_item_61 layout, which has one image view, a rating bar and three text
 * views under a ConstraintLayout root. inflate builds the tree from the layout and passes its root
 * to bind. bind resolves the children in declaration order and constructs the binding only if
 * every lookup succeeds; otherwise it throws with the first missing id. The root is returned by
 * getRoot and also stored in recyclerView61.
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

public final class RecyclerViewItem61Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageHealthList;

  /**
   * Must be a RatingBar in the layout, because the lookup result is cast to that class on
   * assignment.
   */
  @NonNull
  public final RatingBar ratingBar2;

  /**
   * The root view itself, cast in bind rather than found among its children.
   */
  @NonNull
  public final ConstraintLayout recyclerView61;

  @NonNull
  public final TextView textHealthList;

  @NonNull
  public final TextView textHealthListMerchant;

  @NonNull
  public final TextView textHealthListSecond;

  private RecyclerViewItem61Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageHealthList, @NonNull RatingBar ratingBar2,
      @NonNull ConstraintLayout recyclerView61, @NonNull TextView textHealthList,
      @NonNull TextView textHealthListMerchant, @NonNull TextView textHealthListSecond) {
    this.rootView = rootView;
    this.imageHealthList = imageHealthList;
    this.ratingBar2 = ratingBar2;
    this.recyclerView61 = recyclerView61;
    this.textHealthList = textHealthList;
    this.textHealthListMerchant = textHealthListMerchant;
    this.textHealthListSecond = textHealthListSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem61Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem61Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so attachment is handled below. attachToParent true therefore
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.recycler_view_item_61, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem61Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // With five lookups, a layout missing both the rating bar and a text view reports only the
    // rating bar, since it is checked first.
    missingId: {
      id = R.id.imageHealthList;
      ImageView imageHealthList = ViewBindings.findChildViewById(rootView, id);
      if (imageHealthList == null) {
        break missingId;
      }

      id = R.id.ratingBar2;
      // Checked before the root cast, so a missing rating bar is reported even if the root is the
      // wrong type.
      RatingBar ratingBar2 = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar2 == null) {
        break missingId;
      }

      // Throws a ClassCastException when the root is not a ConstraintLayout; the missing-id
      // exception does not cover that case.
      ConstraintLayout recyclerView61 = (ConstraintLayout) rootView;

      id = R.id.textHealthList;
      TextView textHealthList = ViewBindings.findChildViewById(rootView, id);
      if (textHealthList == null) {
        break missingId;
      }

      id = R.id.textHealthListMerchant;
      TextView textHealthListMerchant = ViewBindings.findChildViewById(rootView, id);
      if (textHealthListMerchant == null) {
        break missingId;
      }

      id = R.id.textHealthListSecond;
      TextView textHealthListSecond = ViewBindings.findChildViewById(rootView, id);
      if (textHealthListSecond == null) {
        break missingId;
      }

      return new RecyclerViewItem61Binding((ConstraintLayout) rootView, imageHealthList, ratingBar2,
          recyclerView61, textHealthList, textHealthListMerchant, textHealthListSecond);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
