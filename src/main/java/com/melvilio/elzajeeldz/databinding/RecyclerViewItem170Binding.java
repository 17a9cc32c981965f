/*
 * Holds direct references to the views of the recycler_view_item_170 layout: two ImageViews and
 * three TextViews inside a ConstraintLayout root. The inflate overloads inflate that layout and
 * hand the root to bind. bind checks the five children in a fixed order and returns a binding only
 * if every one is present; otherwise it throws, naming the first id it could not find.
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

public final class RecyclerViewItem170Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView flagListHandmade;

  @NonNull
  public final ImageView imageListHandmade;

  /**
   * Another reference to rootView, obtained by a cast inside bind rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout recyclerView170;

  @NonNull
  public final TextView textListHandmade;

  @NonNull
  public final TextView textListHandmadeDate;

  @NonNull
  public final TextView textListHandmadeSecond;

  private RecyclerViewItem170Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView flagListHandmade, @NonNull ImageView imageListHandmade,
      @NonNull ConstraintLayout recyclerView170, @NonNull TextView textListHandmade,
      @NonNull TextView textListHandmadeDate, @NonNull TextView textListHandmadeSecond) {
    this.rootView = rootView;
    this.flagListHandmade = flagListHandmade;
    this.imageListHandmade = imageListHandmade;
    this.recyclerView170 = recyclerView170;
    this.textListHandmade = textListHandmade;
    this.textListHandmadeDate = textListHandmadeDate;
    this.textListHandmadeSecond = textListHandmadeSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem170Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, the result is detached but gets layout params built for parent.
   * With true, parent must be non-null, and the item is appended as its last child.
   */
  @NonNull
  public static RecyclerViewItem170Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_view_item_170, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem170Binding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a failed lookup can report it.
    int id;
    // Lookup order decides the message. If textListHandmadeDate and textListHandmadeSecond are
    // both absent, the block breaks at textListHandmadeDate and only that id is reported.
    missingId: {
      id = R.id.flagListHandmade;
      ImageView flagListHandmade = ViewBindings.findChildViewById(rootView, id);
      if (flagListHandmade == null) {
        break missingId;
      }

      id = R.id.imageListHandmade;
      ImageView imageListHandmade = ViewBindings.findChildViewById(rootView, id);
      if (imageListHandmade == null) {
        break missingId;
      }

      // The cast sits between lookups, so a ViewGroup root of another type fails with
      // ClassCastException only after the two image lookups have passed.
      ConstraintLayout recyclerView170 = (ConstraintLayout) rootView;

      id = R.id.textListHandmade;
      TextView textListHandmade = ViewBindings.findChildViewById(rootView, id);
      if (textListHandmade == null) {
        break missingId;
      }

      id = R.id.textListHandmadeDate;
      TextView textListHandmadeDate = ViewBindings.findChildViewById(rootView, id);
      if (textListHandmadeDate == null) {
        break missingId;
      }

      id = R.id.textListHandmadeSecond;
      TextView textListHandmadeSecond = ViewBindings.findChildViewById(rootView, id);
      if (textListHandmadeSecond == null) {
        break missingId;
      }

      return new RecyclerViewItem170Binding((ConstraintLayout) rootView, flagListHandmade,
          imageListHandmade, recyclerView170, textListHandmade, textListHandmadeDate,
          textListHandmadeSecond);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
