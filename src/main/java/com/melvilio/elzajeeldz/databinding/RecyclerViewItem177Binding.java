/*
 * Binds the views of the recycler_view_item_177 layout to typed fields. inflate builds the view
 * tree from that layout and passes its root to bind. bind looks up each required child by id and
 * either stores it or throws, naming the first id that is absent. The root ConstraintLayout is
 * held twice: as the private rootView that getRoot returns, and as the public recyclerView177.
 * Instances come only from bind through the private constructor, so each field is set once and
 * every public reference points into one inflated row.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class RecyclerViewItem177Binding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as recyclerView177, because bind passes the cast
   * root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageKitchenChefList;

  @NonNull
  public final RatingBar ratingKitchenChefList;

  /**
   * Not a child found by id: this is the root view itself, cast in bind.
   */
  @NonNull
  public final ConstraintLayout recyclerView177;

  @NonNull
  public final TextView textKitchenChefList;

  @NonNull
  public final TextView textKitchenChefListJob;

  @NonNull
  public final TextView textKitchenChefListName;

  private RecyclerViewItem177Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageKitchenChefList, @NonNull RatingBar ratingKitchenChefList,
      @NonNull ConstraintLayout recyclerView177, @NonNull TextView textKitchenChefList,
      @NonNull TextView textKitchenChefListJob, @NonNull TextView textKitchenChefListName) {
    this.rootView = rootView;
    this.imageKitchenChefList = imageKitchenChefList;
    this.ratingKitchenChefList = ratingKitchenChefList;
    this.recyclerView177 = recyclerView177;
    this.textKitchenChefList = textKitchenChefList;
    this.textKitchenChefListJob = textKitchenChefListJob;
    this.textKitchenChefListName = textKitchenChefListName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem177Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem177Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params that suit it.
    // attach is always false here, so the inflater returns the item root rather than the parent,
    // and bind needs that root. A true attachToParent then adds the row by hand and needs a
    // non-null parent; otherwise addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.recycler_view_item_177, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem177Binding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.imageKitchenChefList;
      // findChildViewById searches the root's descendants and returns null when none has this id,
      // which sends control to the throw below.
      ImageView imageKitchenChefList = ViewBindings.findChildViewById(rootView, id);
      if (imageKitchenChefList == null) {
        break missingId;
      }

      id = R.id.ratingKitchenChefList;
      RatingBar ratingKitchenChefList = ViewBindings.findChildViewById(rootView, id);
      if (ratingKitchenChefList == null) {
        break missingId;
      }

      // Taken by casting rather than by lookup. A root of another type throws ClassCastException
      // here, after the image and rating bar were found but before the three text views are
      // searched.
      ConstraintLayout recyclerView177 = (ConstraintLayout) rootView;

      id = R.id.textKitchenChefList;
      TextView textKitchenChefList = ViewBindings.findChildViewById(rootView, id);
      if (textKitchenChefList == null) {
        break missingId;
      }

      id = R.id.textKitchenChefListJob;
      TextView textKitchenChefListJob = ViewBindings.findChildViewById(rootView, id);
      if (textKitchenChefListJob == null) {
        break missingId;
      }

      id = R.id.textKitchenChefListName;
      TextView textKitchenChefListName = ViewBindings.findChildViewById(rootView, id);
      if (textKitchenChefListName == null) {
        break missingId;
      }

      return new RecyclerViewItem177Binding((ConstraintLayout) rootView, imageKitchenChefList,
          ratingKitchenChefList, recyclerView177, textKitchenChefList, textKitchenChefListJob,
          textKitchenChefListName);
    }
    // id still holds the last id tried, which is the missing one. If both ratingKitchenChefList
    // and textKitchenChefListJob are absent, the search stops at the rating bar, so only its
    // resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
