/*
 * Wraps the item_search_country layout, pairing a CircleImageView and a TextView with the
 * FrameLayout root so rows can be filled without further lookups. Every instance comes from bind,
 * reached directly or through inflate. bind checks imageViewImageSearchCountry and then
 * textViewTextSearchCountry before constructing.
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

public final class ItemSearchCountryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView imageViewImageSearchCountry;

  @NonNull
  public final TextView textViewTextSearchCountry;

  private ItemSearchCountryBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView imageViewImageSearchCountry, @NonNull TextView textViewTextSearchCountry) {
    this.rootView = rootView;
    this.imageViewImageSearchCountry = imageViewImageSearchCountry;
    this.textViewTextSearchCountry = textViewTextSearchCountry;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches by hand so the result is always the item root.
    // attachToParent true with a null parent fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_search_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchCountryBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and lands on the exception below, with id
    // naming the lookup that failed. For example, if only the text view is absent, id is
    // textViewTextSearchCountry.
    missingId: {
      id = R.id.imageViewImageSearchCountry;
      CircleImageView imageViewImageSearchCountry = ViewBindings.findChildViewById(rootView, id);
      if (imageViewImageSearchCountry == null) {
        break missingId;
      }

      id = R.id.textViewTextSearchCountry;
      TextView textViewTextSearchCountry = ViewBindings.findChildViewById(rootView, id);
      if (textViewTextSearchCountry == null) {
        break missingId;
      }

      return new ItemSearchCountryBinding((FrameLayout) rootView, imageViewImageSearchCountry,
          textViewTextSearchCountry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
