/*
 * Binds the fragment_customer_information_favorite layout: a LinearLayout root with an AdView, a
 * CircleImageView, two nested LinearLayouts, a RatingBar and eight TextViews, all required. Either
 * inflate overload builds the tree and passes it to bind, which resolves the thirteen views one by
 * one, aborts at the first gap with a NullPointerException, and otherwise constructs the holder.
 * After that the public final fields and getRoot give callers direct access without further
 * lookups.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.melvilio.elzajeeldz.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentCustomerInformationFavoriteBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the incoming view to LinearLayout, so inflating a layout
   * with a different root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under R.id.adView, the same id name the customer information binding uses; each
   * lookup searches only this rootView's descendants, so the two bindings find their own views.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final CircleImageView imageViewCustomerFavorite;

  @NonNull
  public final LinearLayout linearLayoutRatingBarFavoriteCustomer;

  @NonNull
  public final LinearLayout llCustomerAddressFavorite;

  @NonNull
  public final RatingBar ratingBarFavoriteCustomer;

  @NonNull
  public final TextView textCustomerAddressFavorite;

  @NonNull
  public final TextView textCustomerCityFavorite;

  @NonNull
  public final TextView textCustomerJobFavorite;

  @NonNull
  public final TextView textCustomerNameFavorite;

  @NonNull
  public final TextView textCustomerOccupationFavorite;

  @NonNull
  public final TextView textCustomerPhoneFavorite;

  @NonNull
  public final TextView textCustomerStateFavorite;

  @NonNull
  public final TextView textRatingFavoriteCustomer;

  /**
   * Only bind reaches this private constructor, and only after all thirteen views were found, so
   * no field of an instance is ever null.
   */
  private FragmentCustomerInformationFavoriteBinding(@NonNull LinearLayout rootView,
      @NonNull AdView adView, @NonNull CircleImageView imageViewCustomerFavorite,
      @NonNull LinearLayout linearLayoutRatingBarFavoriteCustomer,
      @NonNull LinearLayout llCustomerAddressFavorite,
      @NonNull RatingBar ratingBarFavoriteCustomer, @NonNull TextView textCustomerAddressFavorite,
      @NonNull TextView textCustomerCityFavorite, @NonNull TextView textCustomerJobFavorite,
      @NonNull TextView textCustomerNameFavorite,
      @NonNull TextView textCustomerOccupationFavorite,
      @NonNull TextView textCustomerPhoneFavorite, @NonNull TextView textCustomerStateFavorite,
      @NonNull TextView textRatingFavoriteCustomer) {
    this.rootView = rootView;
    this.adView = adView;
    this.imageViewCustomerFavorite = imageViewCustomerFavorite;
    this.linearLayoutRatingBarFavoriteCustomer = linearLayoutRatingBarFavoriteCustomer;
    this.llCustomerAddressFavorite = llCustomerAddressFavorite;
    this.ratingBarFavoriteCustomer = ratingBarFavoriteCustomer;
    this.textCustomerAddressFavorite = textCustomerAddressFavorite;
    this.textCustomerCityFavorite = textCustomerCityFavorite;
    this.textCustomerJobFavorite = textCustomerJobFavorite;
    this.textCustomerNameFavorite = textCustomerNameFavorite;
    this.textCustomerOccupationFavorite = textCustomerOccupationFavorite;
    this.textCustomerPhoneFavorite = textCustomerPhoneFavorite;
    this.textCustomerStateFavorite = textCustomerStateFavorite;
    this.textRatingFavoriteCustomer = textRatingFavoriteCustomer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerInformationFavoriteBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerInformationFavoriteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout parameters; when attachToParent is true
    // the addView below attaches the root, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_customer_information_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerInformationFavoriteBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // id is reassigned before every lookup, so on a break it names the first missing view in this
    // order; for example, if only textRatingFavoriteCustomer is missing, twelve lookups succeed
    // before the break and the message names that id.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.imageViewCustomerFavorite;
      // The result type comes from the variable, so the view under this id must be a
      // CircleImageView or this assignment throws ClassCastException.
      CircleImageView imageViewCustomerFavorite = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCustomerFavorite == null) {
        break missingId;
      }

      id = R.id.linearLayoutRatingBarFavoriteCustomer;
      LinearLayout linearLayoutRatingBarFavoriteCustomer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRatingBarFavoriteCustomer == null) {
        break missingId;
      }

      id = R.id.llCustomerAddressFavorite;
      LinearLayout llCustomerAddressFavorite = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerAddressFavorite == null) {
        break missingId;
      }

      id = R.id.ratingBarFavoriteCustomer;
      RatingBar ratingBarFavoriteCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarFavoriteCustomer == null) {
        break missingId;
      }

      id = R.id.textCustomerAddressFavorite;
      TextView textCustomerAddressFavorite = ViewBindings.findChildViewById(rootView, id);
      if (textCustomerAddressFavorite == null) {
        break missingId;
      }

      id = R.id.textCustomerCityFavorite;
      TextView textCustomerCityFavorite = ViewBindings.findChildViewById(rootView, id);
      if (textCustomerCityFavorite == null) {
        break missingId;
      }

      id = R.id.textCustomerJobFavorite;
      TextView textCustomerJobFavorite = ViewBindings.findChildViewById(rootView, id);
      if (textCustomerJobFavorite == null) {
        break missingId;
      }

      id = R.id.textCustomerNameFavorite;
      TextView textCustomerNameFavorite = ViewBindings.findChildViewById(rootView, id);
      if (textCustomerNameFavorite == null) {
        break missingId;
      }

      id = R.id.textCustomerOccupationFavorite;
      TextView textCustomerOccupationFavorite = ViewBindings.findChildViewById(rootView, id);
      if (textCustomerOccupationFavorite == null) {
        break missingId;
      }

      id = R.id.textCustomerPhoneFavorite;
      TextView textCustomerPhoneFavorite = ViewBindings.findChildViewById(rootView, id);
      if (textCustomerPhoneFavorite == null) {
        break missingId;
      }

      id = R.id.textCustomerStateFavorite;
      TextView textCustomerStateFavorite = ViewBindings.findChildViewById(rootView, id);
      if (textCustomerStateFavorite == null) {
        break missingId;
      }

      id = R.id.textRatingFavoriteCustomer;
      TextView textRatingFavoriteCustomer = ViewBindings.findChildViewById(rootView, id);
      if (textRatingFavoriteCustomer == null) {
        break missingId;
      }

      // Runs only when every lookup found its view; arguments must follow the constructor's
      // parameter order, since eight of them are TextViews and a swapped pair would still compile.
      return new FragmentCustomerInformationFavoriteBinding((LinearLayout) rootView, adView,
          imageViewCustomerFavorite, linearLayoutRatingBarFavoriteCustomer, llCustomerAddressFavorite,
          ratingBarFavoriteCustomer, textCustomerAddressFavorite, textCustomerCityFavorite,
          textCustomerJobFavorite, textCustomerNameFavorite, textCustomerOccupationFavorite,
          textCustomerPhoneFavorite, textCustomerStateFavorite, textRatingFavoriteCustomer);
    }
    // Converts the id left by the break into its full resource name, so the exception message
    // tells which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
