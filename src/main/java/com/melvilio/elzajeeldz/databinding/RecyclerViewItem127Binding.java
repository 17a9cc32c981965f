/*
 * Wraps one inflated recycler_view_item_127 layout and keeps direct, non-null references to its
 * image and six text views, so callers can fill a list row without searching the tree again.
 * Either inflate builds the view tree and passes it to bind, or a caller hands an existing tree
 * straight to bind. bind looks up each required child by ID in a fixed order, and either builds
 * the binding or throws an exception naming the first ID it could not find. The root is exposed
 * through getRoot and through the public recyclerView127 field, which hold the same object, and no
 * field changes after construction.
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

public final class RecyclerViewItem127Binding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot and also stored in recyclerView127.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageTakeMeWithYouListAdvertisement;

  /**
   * Same object as rootView: bind passes the cast root for both constructor arguments, so this is
   * not a separate child lookup.
   */
  @NonNull
  public final ConstraintLayout recyclerView127;

  @NonNull
  public final TextView textTakeMeWithYouListAdvertisement;

  @NonNull
  public final TextView textTakeMeWithYouListAdvertisementDate;

  @NonNull
  public final TextView textTakeMeWithYouListAdvertisementDateStart;

  @NonNull
  public final TextView textTakeMeWithYouListAdvertisementDeparture;

  @NonNull
  public final TextView textTakeMeWithYouListAdvertisementPrice;

  @NonNull
  public final TextView textView2TakeMeWithYouListAdvertisementName;

  /**
   * Private, so bind is the only way an instance is made; each argument is stored as given.
   */
  private RecyclerViewItem127Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageTakeMeWithYouListAdvertisement,
      @NonNull ConstraintLayout recyclerView127,
      @NonNull TextView textTakeMeWithYouListAdvertisement,
      @NonNull TextView textTakeMeWithYouListAdvertisementDate,
      @NonNull TextView textTakeMeWithYouListAdvertisementDateStart,
      @NonNull TextView textTakeMeWithYouListAdvertisementDeparture,
      @NonNull TextView textTakeMeWithYouListAdvertisementPrice,
      @NonNull TextView textView2TakeMeWithYouListAdvertisementName) {
    this.rootView = rootView;
    this.imageTakeMeWithYouListAdvertisement = imageTakeMeWithYouListAdvertisement;
    this.recyclerView127 = recyclerView127;
    this.textTakeMeWithYouListAdvertisement = textTakeMeWithYouListAdvertisement;
    this.textTakeMeWithYouListAdvertisementDate = textTakeMeWithYouListAdvertisementDate;
    this.textTakeMeWithYouListAdvertisementDateStart = textTakeMeWithYouListAdvertisementDateStart;
    this.textTakeMeWithYouListAdvertisementDeparture = textTakeMeWithYouListAdvertisementDeparture;
    this.textTakeMeWithYouListAdvertisementPrice = textTakeMeWithYouListAdvertisementPrice;
    this.textView2TakeMeWithYouListAdvertisementName = textView2TakeMeWithYouListAdvertisementName;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return this.rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params derived from
   * a parent.
   */
  public static RecyclerViewItem127Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater lets the root take layout params suited to that parent, while
   * the false flag stops the inflater from adding it. Attaching happens here instead, and only
   * when attachToParent is true, which therefore requires a non-null parent.
   */
  public static RecyclerViewItem127Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_view_item_127, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the seven required children in a fixed order, and id always holds the ID being looked
   * up. A failed lookup therefore leaves the first missing view's ID in id for the error message.
   * A root that is not a ConstraintLayout fails with a ClassCastException at the cast below, but
   * only after the image lookup has succeeded.
   */
  public static RecyclerViewItem127Binding bind(@NonNull View rootView) {
    int id;
    // Any break out of this labeled block skips the return and falls through to the exception path
    // after it.
    missingId: {
      id = R.id.imageTakeMeWithYouListAdvertisement;
      ImageView imageTakeMeWithYouListAdvertisement = ViewBindings.findChildViewById(rootView, id);
      if (imageTakeMeWithYouListAdvertisement == null) {
        break missingId;
      }

      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.textTakeMeWithYouListAdvertisement;
      TextView textTakeMeWithYouListAdvertisement = ViewBindings.findChildViewById(rootView, id);
      if (textTakeMeWithYouListAdvertisement == null) {
        break missingId;
      }

      id = R.id.textTakeMeWithYouListAdvertisementDate;
      TextView textTakeMeWithYouListAdvertisementDate = ViewBindings.findChildViewById(rootView, id);
      if (textTakeMeWithYouListAdvertisementDate == null) {
        break missingId;
      }

      id = R.id.textTakeMeWithYouListAdvertisementDateStart;
      TextView textTakeMeWithYouListAdvertisementDateStart = ViewBindings.findChildViewById(rootView, id);
      if (textTakeMeWithYouListAdvertisementDateStart == null) {
        break missingId;
      }

      id = R.id.textTakeMeWithYouListAdvertisementDeparture;
      TextView textTakeMeWithYouListAdvertisementDeparture = ViewBindings.findChildViewById(rootView, id);
      if (textTakeMeWithYouListAdvertisementDeparture == null) {
        break missingId;
      }

      id = R.id.textTakeMeWithYouListAdvertisementPrice;
      TextView textTakeMeWithYouListAdvertisementPrice = ViewBindings.findChildViewById(rootView, id);
      if (textTakeMeWithYouListAdvertisementPrice == null) {
        break missingId;
      }

      id = R.id.textView2TakeMeWithYouListAdvertisementName;
      TextView textView2TakeMeWithYouListAdvertisementName = ViewBindings.findChildViewById(rootView, id);
      if (textView2TakeMeWithYouListAdvertisementName == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the root is passed twice, as rootView
      // and as recyclerView127.
      return new RecyclerViewItem127Binding((ConstraintLayout) rootView,
          imageTakeMeWithYouListAdvertisement, root, textTakeMeWithYouListAdvertisement,
          textTakeMeWithYouListAdvertisementDate, textTakeMeWithYouListAdvertisementDateStart,
          textTakeMeWithYouListAdvertisementDeparture, textTakeMeWithYouListAdvertisementPrice,
          textView2TakeMeWithYouListAdvertisementName);
    }
    // getResourceName returns the full package:type/entry form, so a missing date text is reported
    // as com.melvilio.elzajeeldz:id/textTakeMeWithYouListAdvertisementDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
