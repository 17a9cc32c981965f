/*
 * Wraps the item_search_city layout, keeping a CircleImageView and a TextView by field with the
 * FrameLayout root. inflate creates the tree and passes it to bind. bind looks up
 * imageViewImageSearchCity, then textViewTextSearchCity, and builds the object only when both
 * exist, so the public fields are never null afterwards.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemSearchCityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView imageViewImageSearchCity;

  @NonNull
  public final TextView textViewTextSearchCity;

  private ItemSearchCityBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView imageViewImageSearchCity, @NonNull TextView textViewTextSearchCity) {
    this.rootView = rootView;
    this.imageViewImageSearchCity = imageViewImageSearchCity;
    this.textViewTextSearchCity = textViewTextSearchCity;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached item with no parent; attachToParent is false, so the null parent is
    // never touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchCityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageViewImageSearchCity;
      // findChildViewById searches below rootView and yields null instead of throwing when the id
      // is not there, which the check after it turns into a break.
      CircleImageView imageViewImageSearchCity = ViewBindings.findChildViewById(rootView, id);
      if (imageViewImageSearchCity == null) {
        break missingId;
      }

      id = R.id.textViewTextSearchCity;
      TextView textViewTextSearchCity = ViewBindings.findChildViewById(rootView, id);
      if (textViewTextSearchCity == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout; any other view type passed to bind throws
      // ClassCastException here.
      return new ItemSearchCityBinding((FrameLayout) rootView, imageViewImageSearchCity,
          textViewTextSearchCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
