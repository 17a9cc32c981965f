/*
 * Binds the fragment_tourist_information layout, whose root is a LinearLayout, to thirteen typed
 * view fields: four FloatingActionButtons, an ImageView, a nested LinearLayout, two RatingBars and
 * five TextViews. inflate builds the tree and passes the root to bind. bind resolves the thirteen
 * IDs one by one inside a labelled block and only then calls the private constructor. Any absent
 * ID ends the lookups and becomes a NullPointerException naming that ID, so a returned binding has
 * every field set.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melvilio.elzajeeldz.R;

public final class FragmentTouristInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton btnAddFavoriteTourist;

  @NonNull
  public final FloatingActionButton btnFavoriteTourist;

  @NonNull
  public final FloatingActionButton fabLocationTourist;

  @NonNull
  public final FloatingActionButton fcbServiceTourist;

  @NonNull
  public final ImageView imageViewTouristInformation;

  /**
   * A descendant found by its own ID, separate from the root LinearLayout held in rootView.
   */
  @NonNull
  public final LinearLayout linearLayoutRatingBarCustomer;

  @NonNull
  public final RatingBar ratingBarCustomer;

  @NonNull
  public final RatingBar ratingBarTouristInformation;

  @NonNull
  public final TextView textRatingCustomer;

  @NonNull
  public final TextView textTouristInformationCity;

  @NonNull
  public final TextView textTouristInformationState;

  @NonNull
  public final TextView textViewTouristInformationEntry;

  @NonNull
  public final TextView textViewTouristInformationName;

  /**
   * Private, so instances come only from bind, which supplies every argument after its null check.
   * Several parameters share a type, so swapping two TextView or RatingBar arguments would still
   * compile yet bind the wrong views.
   */
  private FragmentTouristInformationBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton btnAddFavoriteTourist,
      @NonNull FloatingActionButton btnFavoriteTourist,
      @NonNull FloatingActionButton fabLocationTourist,
      @NonNull FloatingActionButton fcbServiceTourist, @NonNull ImageView imageViewTouristInformation,
      @NonNull LinearLayout linearLayoutRatingBarCustomer, @NonNull RatingBar ratingBarCustomer,
      @NonNull RatingBar ratingBarTouristInformation, @NonNull TextView textRatingCustomer,
      @NonNull TextView textTouristInformationCity,
      @NonNull TextView textTouristInformationState,
      @NonNull TextView textViewTouristInformationEntry,
      @NonNull TextView textViewTouristInformationName) {
    this.rootView = rootView;
    this.btnAddFavoriteTourist = btnAddFavoriteTourist;
    this.btnFavoriteTourist = btnFavoriteTourist;
    this.fabLocationTourist = fabLocationTourist;
    this.fcbServiceTourist = fcbServiceTourist;
    this.imageViewTouristInformation = imageViewTouristInformation;
    this.linearLayoutRatingBarCustomer = linearLayoutRatingBarCustomer;
    this.ratingBarCustomer = ratingBarCustomer;
    this.ratingBarTouristInformation = ratingBarTouristInformation;
    this.textRatingCustomer = textRatingCustomer;
    this.textTouristInformationCity = textTouristInformationCity;
    this.textTouristInformationState = textTouristInformationState;
    this.textViewTouristInformationEntry = textViewTouristInformationEntry;
    this.textViewTouristInformationName = textViewTouristInformationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTouristInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and a false flag produce a detached root without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTouristInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach fixed to false so that the addView below depends only on
    // attachToParent; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_tourist_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTouristInformationBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups run in field order, and each null check breaks to the throw with id still holding
    // the failing ID. For example, with the first three buttons found and fcbServiceTourist
    // missing, the message names fcbServiceTourist and the nine later IDs are never searched.
    missingId: {
      id = R.id.btnAddFavoriteTourist;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // view with this ID of another class throws ClassCastException rather than taking the
      // missing-ID path.
      FloatingActionButton btnAddFavoriteTourist = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFavoriteTourist == null) {
        break missingId;
      }

      id = R.id.btnFavoriteTourist;
      FloatingActionButton btnFavoriteTourist = ViewBindings.findChildViewById(rootView, id);
      if (btnFavoriteTourist == null) {
        break missingId;
      }

      id = R.id.fabLocationTourist;
      FloatingActionButton fabLocationTourist = ViewBindings.findChildViewById(rootView, id);
      if (fabLocationTourist == null) {
        break missingId;
      }

      id = R.id.fcbServiceTourist;
      FloatingActionButton fcbServiceTourist = ViewBindings.findChildViewById(rootView, id);
      if (fcbServiceTourist == null) {
        break missingId;
      }

      id = R.id.imageViewTouristInformation;
      ImageView imageViewTouristInformation = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTouristInformation == null) {
        break missingId;
      }

      id = R.id.linearLayoutRatingBarCustomer;
      LinearLayout linearLayoutRatingBarCustomer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRatingBarCustomer == null) {
        break missingId;
      }

      id = R.id.ratingBarCustomer;
      // The two RatingBars are told apart only by their IDs, this one and
      // ratingBarTouristInformation next, since they share a type.
      RatingBar ratingBarCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarCustomer == null) {
        break missingId;
      }

      id = R.id.ratingBarTouristInformation;
      RatingBar ratingBarTouristInformation = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarTouristInformation == null) {
        break missingId;
      }

      id = R.id.textRatingCustomer;
      TextView textRatingCustomer = ViewBindings.findChildViewById(rootView, id);
      if (textRatingCustomer == null) {
        break missingId;
      }

      id = R.id.textTouristInformationCity;
      TextView textTouristInformationCity = ViewBindings.findChildViewById(rootView, id);
      if (textTouristInformationCity == null) {
        break missingId;
      }

      id = R.id.textTouristInformationState;
      TextView textTouristInformationState = ViewBindings.findChildViewById(rootView, id);
      if (textTouristInformationState == null) {
        break missingId;
      }

      id = R.id.textViewTouristInformationEntry;
      TextView textViewTouristInformationEntry = ViewBindings.findChildViewById(rootView, id);
      if (textViewTouristInformationEntry == null) {
        break missingId;
      }

      id = R.id.textViewTouristInformationName;
      TextView textViewTouristInformationName = ViewBindings.findChildViewById(rootView, id);
      if (textViewTouristInformationName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise ClassCastException is thrown here even though
      // all thirteen views were found.
      return new FragmentTouristInformationBinding((LinearLayout) rootView,
          btnAddFavoriteTourist, btnFavoriteTourist, fabLocationTourist, fcbServiceTourist,
          imageViewTouristInformation, linearLayoutRatingBarCustomer, ratingBarCustomer,
          ratingBarTouristInformation, textRatingCustomer, textTouristInformationCity,
          textTouristInformationState, textViewTouristInformationEntry,
          textViewTouristInformationName);
    }
    // Reached only by a break; getResourceName turns the numeric ID into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
