/*
 * Binds one list row made of a ConstraintLayout root, a plain ImageView, a CircleImageView and
 * three TextViews, and exposes each as a non-null final field. Inflation always goes through bind.
 * bind looks the children up in a fixed order: the image, the circular image, then the main, date
 * and second texts. It stops at the first one it cannot find and throws, naming that id. The
 * holder is built only when all five lookups succeed, so a caller holding an instance can use
 * every field without null checks.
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

public final class RecyclerViewItem37Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageMapsProductTypeState;

  @NonNull
  public final CircleImageView imageMapsProductTypeState2;

  @NonNull
  public final ConstraintLayout recyclerView37;

  @NonNull
  public final TextView textMapsProductTypeState;

  @NonNull
  public final TextView textMapsProductTypeStateDate;

  @NonNull
  public final TextView textMapsProductTypeStateSecond;

  /**
   * Private, so no instance exists with an unchecked field; bind is the only caller.
   */
  private RecyclerViewItem37Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageMapsProductTypeState,
      @NonNull CircleImageView imageMapsProductTypeState2,
      @NonNull ConstraintLayout recyclerView37, @NonNull TextView textMapsProductTypeState,
      @NonNull TextView textMapsProductTypeStateDate,
      @NonNull TextView textMapsProductTypeStateSecond) {
    this.rootView = rootView;
    this.imageMapsProductTypeState = imageMapsProductTypeState;
    this.imageMapsProductTypeState2 = imageMapsProductTypeState2;
    this.recyclerView37 = recyclerView37;
    this.textMapsProductTypeState = textMapsProductTypeState;
    this.textMapsProductTypeStateDate = textMapsProductTypeStateDate;
    this.textMapsProductTypeStateSecond = textMapsProductTypeStateSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that recyclerView37 holds.
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem37Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem37Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done by hand below when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.recycler_view_item_37, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem37Binding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order below, so the first absent view decides the message. If both the
    // date and second texts are missing, the date id is reported, because its break skips the
    // rest.
    missingId: {
      id = R.id.imageMapsProductTypeState;
      ImageView imageMapsProductTypeState = ViewBindings.findChildViewById(rootView, id);
      if (imageMapsProductTypeState == null) {
        break missingId;
      }

      id = R.id.imageMapsProductTypeState2;
      // The lookup is generic, so a view under this id that is not a CircleImageView would fail
      // with ClassCastException on assignment rather than reach the null check.
      CircleImageView imageMapsProductTypeState2 = ViewBindings.findChildViewById(rootView, id);
      if (imageMapsProductTypeState2 == null) {
        break missingId;
      }

      // Cast from the root itself, with no id lookup, so it cannot trigger the missing-id path; a
      // root of another type throws ClassCastException.
      ConstraintLayout recyclerView37 = (ConstraintLayout) rootView;

      id = R.id.textMapsProductTypeState;
      TextView textMapsProductTypeState = ViewBindings.findChildViewById(rootView, id);
      if (textMapsProductTypeState == null) {
        break missingId;
      }

      id = R.id.textMapsProductTypeStateDate;
      TextView textMapsProductTypeStateDate = ViewBindings.findChildViewById(rootView, id);
      if (textMapsProductTypeStateDate == null) {
        break missingId;
      }

      id = R.id.textMapsProductTypeStateSecond;
      TextView textMapsProductTypeStateSecond = ViewBindings.findChildViewById(rootView, id);
      if (textMapsProductTypeStateSecond == null) {
        break missingId;
      }

      return new RecyclerViewItem37Binding((ConstraintLayout) rootView,
          imageMapsProductTypeState, imageMapsProductTypeState2, recyclerView37,
          textMapsProductTypeState, textMapsProductTypeStateDate, textMapsProductTypeStateSecond);
    }
    // id is always assigned before any break, so it names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
