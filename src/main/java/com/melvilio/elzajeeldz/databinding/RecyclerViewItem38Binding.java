/*
 * Binds one list row: a ConstraintLayout root holding an ImageView, a CircleImageView and three
 * TextViews for a main line, a date and a second line. Both inflate overloads build the row from
 * its layout and hand it to bind. bind fetches each child in turn and throws on the first one it
 * cannot find. Because the constructor is reached only after every lookup succeeds, all six fields
 * are non-null for the life of the holder, and getRoot and recyclerView38 return the same view.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class RecyclerViewItem38Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageMapsProductTypeCountry;

  @NonNull
  public final CircleImageView imageMapsProductTypeCountry2;

  @NonNull
  public final ConstraintLayout recyclerView38;

  @NonNull
  public final TextView textMapsProductTypeCountry;

  @NonNull
  public final TextView textMapsProductTypeCountryDate;

  @NonNull
  public final TextView textMapsProductTypeCountrySecond;

  /**
   * Callers cannot build a holder with arbitrary views; they must go through bind, which validates
   * the tree first.
   */
  private RecyclerViewItem38Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageMapsProductTypeCountry,
      @NonNull CircleImageView imageMapsProductTypeCountry2,
      @NonNull ConstraintLayout recyclerView38, @NonNull TextView textMapsProductTypeCountry,
      @NonNull TextView textMapsProductTypeCountryDate,
      @NonNull TextView textMapsProductTypeCountrySecond) {
    this.rootView = rootView;
    this.imageMapsProductTypeCountry = imageMapsProductTypeCountry;
    this.imageMapsProductTypeCountry2 = imageMapsProductTypeCountry2;
    this.recyclerView38 = recyclerView38;
    this.textMapsProductTypeCountry = textMapsProductTypeCountry;
    this.textMapsProductTypeCountryDate = textMapsProductTypeCountryDate;
    this.textMapsProductTypeCountrySecond = textMapsProductTypeCountrySecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem38Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row gets no parent-based layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem38Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflate call so that bind always receives the row itself. With
    // attach set to true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.recycler_view_item_38, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem38Binding bind(@NonNull View rootView) {
    int id;
    // Lookup order is fixed: the image, the circular image, then the main, date and second texts.
    // Example: a layout that lacks only textMapsProductTypeCountrySecond passes four checks, id
    // becomes that last id, and the break leads to an exception naming it.
    missingId: {
      id = R.id.imageMapsProductTypeCountry;
      ImageView imageMapsProductTypeCountry = ViewBindings.findChildViewById(rootView, id);
      if (imageMapsProductTypeCountry == null) {
        break missingId;
      }

      id = R.id.imageMapsProductTypeCountry2;
      // A view under this id must really be a CircleImageView; any other type fails with
      // ClassCastException at this assignment, before the null check.
      CircleImageView imageMapsProductTypeCountry2 = ViewBindings.findChildViewById(rootView, id);
      if (imageMapsProductTypeCountry2 == null) {
        break missingId;
      }

      // The root serves as this field; no lookup is done, so this step never takes the missing-id
      // path.
      ConstraintLayout recyclerView38 = (ConstraintLayout) rootView;

      id = R.id.textMapsProductTypeCountry;
      TextView textMapsProductTypeCountry = ViewBindings.findChildViewById(rootView, id);
      if (textMapsProductTypeCountry == null) {
        break missingId;
      }

      id = R.id.textMapsProductTypeCountryDate;
      TextView textMapsProductTypeCountryDate = ViewBindings.findChildViewById(rootView, id);
      if (textMapsProductTypeCountryDate == null) {
        break missingId;
      }

      id = R.id.textMapsProductTypeCountrySecond;
      TextView textMapsProductTypeCountrySecond = ViewBindings.findChildViewById(rootView, id);
      if (textMapsProductTypeCountrySecond == null) {
        break missingId;
      }

      return new RecyclerViewItem38Binding((ConstraintLayout) rootView,
          imageMapsProductTypeCountry, imageMapsProductTypeCountry2, recyclerView38,
          textMapsProductTypeCountry, textMapsProductTypeCountryDate,
          textMapsProductTypeCountrySecond);
    }
    // Reached only through a break, so the lookup whose id is last stored here is the one that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
