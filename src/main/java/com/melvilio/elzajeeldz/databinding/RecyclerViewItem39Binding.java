/*
 * Binds one list row made of a ConstraintLayout root, an ImageView, a CircleImageView and three
 * TextViews for a date, a main line and a second line. Inflation builds the row from its layout
 * and passes it to bind. bind finds each child in a fixed order, aborts on the first missing one
 * with an exception naming its id, and otherwise builds an immutable holder. Callers can then use
 * any field without checking for null.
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

public final class RecyclerViewItem39Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageMapsProductTypeCity;

  @NonNull
  public final CircleImageView imageMapsProductTypeCity2;

  @NonNull
  public final ConstraintLayout recyclerView39;

  @NonNull
  public final TextView textMapsProductTypeCityDate;

  @NonNull
  public final TextView textViewMapsProductTypeCity;

  @NonNull
  public final TextView textViewMapsProductTypeCitySecond;

  /**
   * Only bind calls this, after all five child lookups have returned views.
   */
  private RecyclerViewItem39Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageMapsProductTypeCity,
      @NonNull CircleImageView imageMapsProductTypeCity2,
      @NonNull ConstraintLayout recyclerView39, @NonNull TextView textMapsProductTypeCityDate,
      @NonNull TextView textViewMapsProductTypeCity,
      @NonNull TextView textViewMapsProductTypeCitySecond) {
    this.rootView = rootView;
    this.imageMapsProductTypeCity = imageMapsProductTypeCity;
    this.imageMapsProductTypeCity2 = imageMapsProductTypeCity2;
    this.recyclerView39 = recyclerView39;
    this.textMapsProductTypeCityDate = textMapsProductTypeCityDate;
    this.textViewMapsProductTypeCity = textViewMapsProductTypeCity;
    this.textViewMapsProductTypeCitySecond = textViewMapsProductTypeCitySecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same object as recyclerView39; either reference can be used.
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem39Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem39Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here; if attachToParent is true, the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.recycler_view_item_39, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem39Binding bind(@NonNull View rootView) {
    int id;
    // The date text is checked before the main and second texts. If the layout has no date view
    // and no main view, the exception therefore names the date id, because the break skips the
    // later lookups.
    missingId: {
      id = R.id.imageMapsProductTypeCity;
      ImageView imageMapsProductTypeCity = ViewBindings.findChildViewById(rootView, id);
      if (imageMapsProductTypeCity == null) {
        break missingId;
      }

      id = R.id.imageMapsProductTypeCity2;
      // The generic lookup casts to CircleImageView, so a view of another type under this id
      // throws ClassCastException instead of failing the null check.
      CircleImageView imageMapsProductTypeCity2 = ViewBindings.findChildViewById(rootView, id);
      if (imageMapsProductTypeCity2 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, not with the
      // missing-id message.
      ConstraintLayout recyclerView39 = (ConstraintLayout) rootView;

      id = R.id.textMapsProductTypeCityDate;
      TextView textMapsProductTypeCityDate = ViewBindings.findChildViewById(rootView, id);
      if (textMapsProductTypeCityDate == null) {
        break missingId;
      }

      id = R.id.textViewMapsProductTypeCity;
      TextView textViewMapsProductTypeCity = ViewBindings.findChildViewById(rootView, id);
      if (textViewMapsProductTypeCity == null) {
        break missingId;
      }

      id = R.id.textViewMapsProductTypeCitySecond;
      TextView textViewMapsProductTypeCitySecond = ViewBindings.findChildViewById(rootView, id);
      if (textViewMapsProductTypeCitySecond == null) {
        break missingId;
      }

      return new RecyclerViewItem39Binding((ConstraintLayout) rootView, imageMapsProductTypeCity,
          imageMapsProductTypeCity2, recyclerView39, textMapsProductTypeCityDate,
          textViewMapsProductTypeCity, textViewMapsProductTypeCitySecond);
    }
    // id keeps the value set just before the failed lookup, so getResourceName reports the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
