/*
 * Binds layout recycler_view_item_77, which holds two images and four text views, to final fields.
 * inflate produces the tree and hands it to bind. bind searches beneath the root for the six
 * required children in a fixed order and breaks out at the first absent one; otherwise it builds
 * the binding through the private constructor. The root serves both getRoot and recyclerView77, so
 * they are one object.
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

public final class RecyclerViewItem77Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageListTransportDestination;

  @NonNull
  public final ImageView imageListTransportDestinationType;

  @NonNull
  public final ConstraintLayout recyclerView77;

  @NonNull
  public final TextView textListTransportDestinationDate;

  @NonNull
  public final TextView textListTransportDestinationJob;

  @NonNull
  public final TextView textListTransportDestinationName;

  @NonNull
  public final TextView textListTransportDestinationPrice;

  /**
   * Private so that bind is the only way to build one. Argument order must match the call in bind,
   * where recyclerView77 is passed the same root as rootView.
   */
  private RecyclerViewItem77Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageListTransportDestination,
      @NonNull ImageView imageListTransportDestinationType,
      @NonNull ConstraintLayout recyclerView77, @NonNull TextView textListTransportDestinationDate,
      @NonNull TextView textListTransportDestinationJob,
      @NonNull TextView textListTransportDestinationName,
      @NonNull TextView textListTransportDestinationPrice) {
    this.rootView = rootView;
    this.imageListTransportDestination = imageListTransportDestination;
    this.imageListTransportDestinationType = imageListTransportDestinationType;
    this.recyclerView77 = recyclerView77;
    this.textListTransportDestinationDate = textListTransportDestinationDate;
    this.textListTransportDestinationJob = textListTransportDestinationJob;
    this.textListTransportDestinationName = textListTransportDestinationName;
    this.textListTransportDestinationPrice = textListTransportDestinationPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem77Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no container layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem77Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout params but false for attaching, so the returned view is the layout
    // root and can go straight into bind. addView below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_view_item_77, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem77Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.imageListTransportDestination;
      ImageView imageListTransportDestination = ViewBindings.findChildViewById(rootView, id);
      if (imageListTransportDestination == null) {
        break missingId;
      }

      id = R.id.imageListTransportDestinationType;
      // findChildViewById is generic, so its result is cast to ImageView here. A child with this
      // id but another view class would throw ClassCastException rather than the missing-view
      // exception.
      ImageView imageListTransportDestinationType = ViewBindings.findChildViewById(rootView, id);
      if (imageListTransportDestinationType == null) {
        break missingId;
      }

      // There is no search for recyclerView77: it is the root, so the root must be a
      // ConstraintLayout.
      ConstraintLayout recyclerView77 = (ConstraintLayout) rootView;

      id = R.id.textListTransportDestinationDate;
      TextView textListTransportDestinationDate = ViewBindings.findChildViewById(rootView, id);
      if (textListTransportDestinationDate == null) {
        break missingId;
      }

      id = R.id.textListTransportDestinationJob;
      TextView textListTransportDestinationJob = ViewBindings.findChildViewById(rootView, id);
      if (textListTransportDestinationJob == null) {
        break missingId;
      }

      id = R.id.textListTransportDestinationName;
      TextView textListTransportDestinationName = ViewBindings.findChildViewById(rootView, id);
      if (textListTransportDestinationName == null) {
        break missingId;
      }

      id = R.id.textListTransportDestinationPrice;
      TextView textListTransportDestinationPrice = ViewBindings.findChildViewById(rootView, id);
      if (textListTransportDestinationPrice == null) {
        break missingId;
      }

      return new RecyclerViewItem77Binding((ConstraintLayout) rootView,
          imageListTransportDestination, imageListTransportDestinationType, recyclerView77,
          textListTransportDestinationDate, textListTransportDestinationJob,
          textListTransportDestinationName, textListTransportDestinationPrice);
    }
    // id always holds the last id tried, so it names the first absent child. With
    // textListTransportDestinationJob missing, the name and price views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
