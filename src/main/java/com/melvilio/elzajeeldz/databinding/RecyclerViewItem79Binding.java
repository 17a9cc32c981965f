/*
 * Binds layout recycler_view_item_79 to final fields for one image, four text views and the root.
 * Both inflate overloads end in bind, which looks up the five children beneath the root one after
 * another. It builds the binding through the private constructor only if none is missing.
 * recyclerView79 is not looked up but is the root itself, so it and getRoot are the same object.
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

public final class RecyclerViewItem79Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageMyListCityTransportDestination;

  @NonNull
  public final ConstraintLayout recyclerView79;

  @NonNull
  public final TextView textMyListCityTransportDestination;

  @NonNull
  public final TextView textMyListCityTransportDestinationDate;

  @NonNull
  public final TextView textMyListCityTransportDestinationPrice;

  @NonNull
  public final TextView textMyListCityTransportDestinationPriceNight;

  /**
   * Only bind calls this constructor, so every field is set once, is non-null, and refers to a
   * view in the same tree.
   */
  private RecyclerViewItem79Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageMyListCityTransportDestination,
      @NonNull ConstraintLayout recyclerView79,
      @NonNull TextView textMyListCityTransportDestination,
      @NonNull TextView textMyListCityTransportDestinationDate,
      @NonNull TextView textMyListCityTransportDestinationPrice,
      @NonNull TextView textMyListCityTransportDestinationPriceNight) {
    this.rootView = rootView;
    this.imageMyListCityTransportDestination = imageMyListCityTransportDestination;
    this.recyclerView79 = recyclerView79;
    this.textMyListCityTransportDestination = textMyListCityTransportDestination;
    this.textMyListCityTransportDestinationDate = textMyListCityTransportDestinationDate;
    this.textMyListCityTransportDestinationPrice = textMyListCityTransportDestinationPrice;
    this.textMyListCityTransportDestinationPriceNight = textMyListCityTransportDestinationPriceNight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem79Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving the caller to add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem79Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. The view is attached afterwards by addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_view_item_79, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem79Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.imageMyListCityTransportDestination;
      ImageView imageMyListCityTransportDestination = ViewBindings.findChildViewById(rootView, id);
      if (imageMyListCityTransportDestination == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, since it is cast here to serve as recyclerView79.
      ConstraintLayout recyclerView79 = (ConstraintLayout) rootView;

      id = R.id.textMyListCityTransportDestination;
      TextView textMyListCityTransportDestination = ViewBindings.findChildViewById(rootView, id);
      if (textMyListCityTransportDestination == null) {
        break missingId;
      }

      id = R.id.textMyListCityTransportDestinationDate;
      TextView textMyListCityTransportDestinationDate = ViewBindings.findChildViewById(rootView, id);
      if (textMyListCityTransportDestinationDate == null) {
        break missingId;
      }

      id = R.id.textMyListCityTransportDestinationPrice;
      TextView textMyListCityTransportDestinationPrice = ViewBindings.findChildViewById(rootView, id);
      if (textMyListCityTransportDestinationPrice == null) {
        break missingId;
      }

      // Because each lookup assigns id first, a failure at this step leaves id as
      // R.id.textMyListCityTransportDestinationPriceNight for the error message.
      id = R.id.textMyListCityTransportDestinationPriceNight;
      TextView textMyListCityTransportDestinationPriceNight = ViewBindings.findChildViewById(rootView, id);
      if (textMyListCityTransportDestinationPriceNight == null) {
        break missingId;
      }

      return new RecyclerViewItem79Binding((ConstraintLayout) rootView,
          imageMyListCityTransportDestination, recyclerView79, textMyListCityTransportDestination,
          textMyListCityTransportDestinationDate, textMyListCityTransportDestinationPrice,
          textMyListCityTransportDestinationPriceNight);
    }
    // Example: a root whose children lack the Date view breaks at that check. The Price and
    // PriceNight lookups are skipped, and the message carries the Date view's resource name from
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
