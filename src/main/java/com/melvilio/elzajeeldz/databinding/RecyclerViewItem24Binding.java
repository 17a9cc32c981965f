/*
 * Maps the layout recycler_view_item_24 onto a holder for a circular image, a rating bar, two text
 * views and the ConstraintLayout root. inflate produces the tree, adds it to a parent on request,
 * and calls bind. bind resolves the four children one id at a time, in field order. It builds the
 * holder only when all four are found and otherwise throws with the resource name of the first
 * missing one.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RecyclerViewItem24Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Must be a CircleImageView in the layout. A view of another class under this id makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final CircleImageView imageCountryExhibitor;

  @NonNull
  public final RatingBar ratingCountryExhibitor;

  @NonNull
  public final ConstraintLayout recyclerView24;

  @NonNull
  public final TextView textCountryExhibitor;

  @NonNull
  public final TextView textCountryExhibitorDate;

  private RecyclerViewItem24Binding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imageCountryExhibitor,
      @NonNull RatingBar ratingCountryExhibitor, @NonNull ConstraintLayout recyclerView24,
      @NonNull TextView textCountryExhibitor, @NonNull TextView textCountryExhibitorDate) {
    this.rootView = rootView;
    this.imageCountryExhibitor = imageCountryExhibitor;
    this.ratingCountryExhibitor = ratingCountryExhibitor;
    this.recyclerView24 = recyclerView24;
    this.textCountryExhibitor = textCountryExhibitor;
    this.textCountryExhibitorDate = textCountryExhibitorDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem24Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem24Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView yields the same tree as attaching
    // during inflation, with the root returned instead of the parent. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.recycler_view_item_24, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem24Binding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // The id variable is reassigned before each lookup so that a break leaves it on the view
      // that was not found.
      id = R.id.imageCountryExhibitor;
      CircleImageView imageCountryExhibitor = ViewBindings.findChildViewById(rootView, id);
      if (imageCountryExhibitor == null) {
        break missingId;
      }

      id = R.id.ratingCountryExhibitor;
      RatingBar ratingCountryExhibitor = ViewBindings.findChildViewById(rootView, id);
      if (ratingCountryExhibitor == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up. The cast throws ClassCastException for a
      // root that is not a ConstraintLayout.
      ConstraintLayout recyclerView24 = (ConstraintLayout) rootView;

      id = R.id.textCountryExhibitor;
      TextView textCountryExhibitor = ViewBindings.findChildViewById(rootView, id);
      if (textCountryExhibitor == null) {
        break missingId;
      }

      id = R.id.textCountryExhibitorDate;
      TextView textCountryExhibitorDate = ViewBindings.findChildViewById(rootView, id);
      if (textCountryExhibitorDate == null) {
        break missingId;
      }

      return new RecyclerViewItem24Binding((ConstraintLayout) rootView, imageCountryExhibitor,
          ratingCountryExhibitor, recyclerView24, textCountryExhibitor, textCountryExhibitorDate);
    }
    // Reached only through a break. For example, a layout lacking only textCountryExhibitorDate
    // gets here after three successful lookups, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
