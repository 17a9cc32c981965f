/*
 * Binds the recycler_view_item_81 layout, a ConstraintLayout root with two ImageViews and seven
 * TextViews, to typed public fields. inflate builds the tree and calls bind, and bind can also
 * take a root inflated elsewhere. bind finds each child by id in a fixed order, stops at the first
 * one missing and throws, and otherwise passes all views to the private constructor. The fields
 * are final and set once, so a binding keeps pointing at the same views for its whole life.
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

public final class RecyclerViewItem81Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageNurseriesList;

  @NonNull
  public final ImageView imageNurseriesListOrigin;

  /**
   * Holds the root itself again, cast to ConstraintLayout inside bind; it is not found through an
   * id.
   */
  @NonNull
  public final ConstraintLayout recyclerView81;

  @NonNull
  public final TextView textNurseriesList;

  @NonNull
  public final TextView textNurseriesListAge;

  @NonNull
  public final TextView textNurseriesListDate;

  @NonNull
  public final TextView textNurseriesListGeneration;

  @NonNull
  public final TextView textNurseriesListPrice;

  @NonNull
  public final TextView textNurseriesListScientific;

  @NonNull
  public final TextView textNurseriesListSecond;

  /**
   * Called only from bind after all nine child lookups have returned non-null, so every field it
   * sets is non-null.
   */
  private RecyclerViewItem81Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageNurseriesList, @NonNull ImageView imageNurseriesListOrigin,
      @NonNull ConstraintLayout recyclerView81, @NonNull TextView textNurseriesList,
      @NonNull TextView textNurseriesListAge, @NonNull TextView textNurseriesListDate,
      @NonNull TextView textNurseriesListGeneration, @NonNull TextView textNurseriesListPrice,
      @NonNull TextView textNurseriesListScientific, @NonNull TextView textNurseriesListSecond) {
    this.rootView = rootView;
    this.imageNurseriesList = imageNurseriesList;
    this.imageNurseriesListOrigin = imageNurseriesListOrigin;
    this.recyclerView81 = recyclerView81;
    this.textNurseriesList = textNurseriesList;
    this.textNurseriesListAge = textNurseriesListAge;
    this.textNurseriesListDate = textNurseriesListDate;
    this.textNurseriesListGeneration = textNurseriesListGeneration;
    this.textNurseriesListPrice = textNurseriesListPrice;
    this.textNurseriesListScientific = textNurseriesListScientific;
    this.textNurseriesListSecond = textNurseriesListSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem81Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem81Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root for that container without adding
    // it; the explicit addView below does the attaching and needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_view_item_81, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so lookups see the same tree either way.
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem81Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Breaking out of this block skips the return and reaches the throw, with id naming the lookup
    // that failed.
    missingId: {
      id = R.id.imageNurseriesList;
      // Null here means no view under rootView carries this id; a view of another class would
      // raise ClassCastException on assignment instead.
      ImageView imageNurseriesList = ViewBindings.findChildViewById(rootView, id);
      if (imageNurseriesList == null) {
        break missingId;
      }

      id = R.id.imageNurseriesListOrigin;
      ImageView imageNurseriesListOrigin = ViewBindings.findChildViewById(rootView, id);
      if (imageNurseriesListOrigin == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, but only after both
      // image lookups have passed.
      ConstraintLayout recyclerView81 = (ConstraintLayout) rootView;

      id = R.id.textNurseriesList;
      TextView textNurseriesList = ViewBindings.findChildViewById(rootView, id);
      if (textNurseriesList == null) {
        break missingId;
      }

      id = R.id.textNurseriesListAge;
      TextView textNurseriesListAge = ViewBindings.findChildViewById(rootView, id);
      if (textNurseriesListAge == null) {
        break missingId;
      }

      id = R.id.textNurseriesListDate;
      TextView textNurseriesListDate = ViewBindings.findChildViewById(rootView, id);
      if (textNurseriesListDate == null) {
        break missingId;
      }

      id = R.id.textNurseriesListGeneration;
      TextView textNurseriesListGeneration = ViewBindings.findChildViewById(rootView, id);
      if (textNurseriesListGeneration == null) {
        break missingId;
      }

      id = R.id.textNurseriesListPrice;
      TextView textNurseriesListPrice = ViewBindings.findChildViewById(rootView, id);
      if (textNurseriesListPrice == null) {
        break missingId;
      }

      id = R.id.textNurseriesListScientific;
      TextView textNurseriesListScientific = ViewBindings.findChildViewById(rootView, id);
      if (textNurseriesListScientific == null) {
        break missingId;
      }

      id = R.id.textNurseriesListSecond;
      TextView textNurseriesListSecond = ViewBindings.findChildViewById(rootView, id);
      if (textNurseriesListSecond == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; the seven TextViews share one
      // type, so swapping two of them would still compile but wire the wrong views.
      return new RecyclerViewItem81Binding((ConstraintLayout) rootView, imageNurseriesList,
          imageNurseriesListOrigin, recyclerView81, textNurseriesList, textNurseriesListAge,
          textNurseriesListDate, textNurseriesListGeneration, textNurseriesListPrice,
          textNurseriesListScientific, textNurseriesListSecond);
    }
    // With Age found but Date absent, id was last set to R.id.textNurseriesListDate, and the
    // Generation, Price, Scientific and Second lookups never ran.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full name of the id, such as
    // com.melvilio.elzajeeldz:id/textNurseriesListDate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
