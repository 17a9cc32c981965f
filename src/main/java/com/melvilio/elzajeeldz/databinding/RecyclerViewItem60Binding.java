/*
 * Maps the recycler_view_item_60 layout onto fields for an image view and two text views. Calling
 * either inflate overload creates the views and then runs bind. bind checks each required id under
 * the root and throws on the first absent one, so a returned binding never holds a null field.
 * recyclerView60 and getRoot both give the root ConstraintLayout.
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

public final class RecyclerViewItem60Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageRealEstate;

  /**
   * Set from the same cast root that backs getRoot, not from a separate child view.
   */
  @NonNull
  public final ConstraintLayout recyclerView60;

  @NonNull
  public final TextView textRealEstate;

  @NonNull
  public final TextView textRealEstateSecond;

  private RecyclerViewItem60Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageRealEstate, @NonNull ConstraintLayout recyclerView60,
      @NonNull TextView textRealEstate, @NonNull TextView textRealEstateSecond) {
    this.rootView = rootView;
    this.imageRealEstate = imageRealEstate;
    this.recyclerView60 = recyclerView60;
    this.textRealEstate = textRealEstate;
    this.textRealEstateSecond = textRealEstateSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem60Binding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the root is neither attached nor sized by a parent's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem60Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. A true attachToParent then calls addView, which
    // fails if parent is null.
    View root = inflater.inflate(R.layout.recycler_view_item_60, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem60Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order of these checks decides which id the error reports when more than one is absent.
    missingId: {
      id = R.id.imageRealEstate;
      ImageView imageRealEstate = ViewBindings.findChildViewById(rootView, id);
      if (imageRealEstate == null) {
        break missingId;
      }

      // A non-ConstraintLayout root throws a ClassCastException here, outside the labelled error
      // path.
      ConstraintLayout recyclerView60 = (ConstraintLayout) rootView;

      id = R.id.textRealEstate;
      TextView textRealEstate = ViewBindings.findChildViewById(rootView, id);
      if (textRealEstate == null) {
        break missingId;
      }

      id = R.id.textRealEstateSecond;
      TextView textRealEstateSecond = ViewBindings.findChildViewById(rootView, id);
      if (textRealEstateSecond == null) {
        break missingId;
      }

      return new RecyclerViewItem60Binding((ConstraintLayout) rootView, imageRealEstate,
          recyclerView60, textRealEstate, textRealEstateSecond);
    }
    // The id holds the last lookup tried, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
