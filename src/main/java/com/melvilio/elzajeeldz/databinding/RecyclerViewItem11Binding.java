/*
 * Gives typed access to the views of the recycler_view_item_11 layout. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up each required child by id in a fixed
 * order, then either builds the binding through the private constructor or throws on the first
 * child it cannot find. The root ConstraintLayout is held twice: privately for getRoot and
 * publicly as recyclerView11.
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

/**
 * A view binding class for the layout file recycler_view_item_11.xml
 */
public final class RecyclerViewItem11Binding implements ViewBinding {
  // The root view
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageCityCommodity;

  @NonNull
  public final CircleImageView imageCityCommodity2;

  /**
   * Refers to the same object as rootView, because bind passes the root for both constructor
   * arguments.
   */
  @NonNull
  public final ConstraintLayout recyclerView11;

  @NonNull
  public final TextView textCityCommodity;

  @NonNull
  public final TextView textCityCommodityDate;

  @NonNull
  public final TextView textCityCommoditySecond;

  private RecyclerViewItem11Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageCityCommodity, @NonNull CircleImageView imageCityCommodity2,
      @NonNull ConstraintLayout recyclerView11, @NonNull TextView textCityCommodity,
      @NonNull TextView textCityCommodityDate, @NonNull TextView textCityCommoditySecond) {
    this.rootView = rootView;
    this.imageCityCommodity = imageCityCommodity;
    this.imageCityCommodity2 = imageCityCommodity2;
    this.recyclerView11 = recyclerView11;
    this.textCityCommodity = textCityCommodity;
    this.textCityCommodityDate = textCityCommodityDate;
    this.textCityCommoditySecond = textCityCommoditySecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem11Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the layout's own root comes back while a non-null
    // parent still supplies its layout params. Attaching happens separately below, and it needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_view_item_11, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem11Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each lookup means id names the first missing view when the block is
      // left. If imageCityCommodity2 is absent, the message names it and the three text views are
      // never searched.
      id = R.id.imageCityCommodity;
      ImageView imageCityCommodity = ViewBindings.findChildViewById(rootView, id);
      if (imageCityCommodity == null) {
        break missingId;
      }

      id = R.id.imageCityCommodity2;
      CircleImageView imageCityCommodity2 = ViewBindings.findChildViewById(rootView, id);
      if (imageCityCommodity2 == null) {
        break missingId;
      }

      // Taken from the root itself, not looked up. The cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      ConstraintLayout recyclerView11 = (ConstraintLayout) rootView;

      id = R.id.textCityCommodity;
      TextView textCityCommodity = ViewBindings.findChildViewById(rootView, id);
      if (textCityCommodity == null) {
        break missingId;
      }

      id = R.id.textCityCommodityDate;
      TextView textCityCommodityDate = ViewBindings.findChildViewById(rootView, id);
      if (textCityCommodityDate == null) {
        break missingId;
      }

      id = R.id.textCityCommoditySecond;
      TextView textCityCommoditySecond = ViewBindings.findChildViewById(rootView, id);
      if (textCityCommoditySecond == null) {
        break missingId;
      }

      return new RecyclerViewItem11Binding((ConstraintLayout) rootView, imageCityCommodity,
          imageCityCommodity2, recyclerView11, textCityCommodity, textCityCommodityDate,
          textCityCommoditySecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
