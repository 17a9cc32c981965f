/*
 * Holds typed references to the views of the fragment_health_information layout: a LinearLayout
 * root, an ad view, four floating action buttons, a circular image, a rating bar with a container,
 * an address row and eight text views. A caller either gives a LayoutInflater to inflate, which
 * builds the view tree and passes its root to bind, or gives an already inflated root straight to
 * bind. bind looks up each required child by id in a fixed order. It then either builds the
 * binding from all of them or throws on the first one not found, so every view field of a returned
 * instance is non-null.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melvilio.elzajeeldz.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from bind, because the constructor is private. The fields are final, so a
 * binding keeps pointing at the same view objects for its whole life, and a fresh inflation of the
 * layout needs a fresh binding.
 */
public final class FragmentHealthInformationBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to LinearLayout, so a root of any
   * other type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First view bind searches for, so when it is absent its id is the one named in the error,
   * whatever else is missing.
   */
  @NonNull
  public final AdView adView;

  /**
   * First of four floating action buttons. bind looks up views in the same order as these fields
   * are declared, and that order decides which id is reported when several views are missing.
   */
  @NonNull
  public final FloatingActionButton fcbAddFavoriteCustomerHealth;

  @NonNull
  public final FloatingActionButton fcbFavoriteCustomerHealth;

  @NonNull
  public final FloatingActionButton fcbListCustomerHealth;

  @NonNull
  public final FloatingActionButton fcbLocalCustomerHealth;

  /**
   * CircleImageView comes from the de.hdodenhof library and is an ImageView subclass that draws
   * its content in a circle, so it is set like any ImageView.
   */
  @NonNull
  public final CircleImageView imageViewCustomerHealth;

  @NonNull
  public final LinearLayout linearLayoutRatingBarCustomerHealth;

  @NonNull
  public final LinearLayout llCustomerAddressHealth;

  @NonNull
  public final RatingBar ratingBarCustomerHealth;

  @NonNull
  public final TextView textCustomerAddressHealth;

  @NonNull
  public final TextView textCustomerCityHealth;

  @NonNull
  public final TextView textCustomerJobHealth;

  @NonNull
  public final TextView textCustomerNameHealth;

  @NonNull
  public final TextView textCustomerOccupationHealth;

  @NonNull
  public final TextView textCustomerPhoneHealth;

  @NonNull
  public final TextView textCustomerStateHealth;

  /**
   * Last view bind checks, so a missing one is reported only when all sixteen earlier views were
   * found.
   */
  @NonNull
  public final TextView textRatingCustomer;

  /**
   * Only stores the references and checks nothing itself, so the non-null guarantee rests on bind
   * having tested each argument before calling here.
   */
  private FragmentHealthInformationBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull FloatingActionButton fcbAddFavoriteCustomerHealth,
      @NonNull FloatingActionButton fcbFavoriteCustomerHealth,
      @NonNull FloatingActionButton fcbListCustomerHealth,
      @NonNull FloatingActionButton fcbLocalCustomerHealth,
      @NonNull CircleImageView imageViewCustomerHealth,
      @NonNull LinearLayout linearLayoutRatingBarCustomerHealth,
      @NonNull LinearLayout llCustomerAddressHealth, @NonNull RatingBar ratingBarCustomerHealth,
      @NonNull TextView textCustomerAddressHealth, @NonNull TextView textCustomerCityHealth,
      @NonNull TextView textCustomerJobHealth, @NonNull TextView textCustomerNameHealth,
      @NonNull TextView textCustomerOccupationHealth,
      @NonNull TextView textCustomerPhoneHealth, @NonNull TextView textCustomerStateHealth,
      @NonNull TextView textRatingCustomer) {
    this.rootView = rootView;
    this.adView = adView;
    this.fcbAddFavoriteCustomerHealth = fcbAddFavoriteCustomerHealth;
    this.fcbFavoriteCustomerHealth = fcbFavoriteCustomerHealth;
    this.fcbListCustomerHealth = fcbListCustomerHealth;
    this.fcbLocalCustomerHealth = fcbLocalCustomerHealth;
    this.imageViewCustomerHealth = imageViewCustomerHealth;
    this.linearLayoutRatingBarCustomerHealth = linearLayoutRatingBarCustomerHealth;
    this.llCustomerAddressHealth = llCustomerAddressHealth;
    this.ratingBarCustomerHealth = ratingBarCustomerHealth;
    this.textCustomerAddressHealth = textCustomerAddressHealth;
    this.textCustomerCityHealth = textCustomerCityHealth;
    this.textCustomerJobHealth = textCustomerJobHealth;
    this.textCustomerNameHealth = textCustomerNameHealth;
    this.textCustomerOccupationHealth = textCustomerOccupationHealth;
    this.textCustomerPhoneHealth = textCustomerPhoneHealth;
    this.textCustomerStateHealth = textCustomerStateHealth;
    this.textRatingCustomer = textRatingCustomer;
  }

  /**
   * Returns the root stored at construction. ViewBinding declares the return type as View, and
   * this override narrows it to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). With no parent, the root gets no layout params
   * from a container and stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentHealthInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because a true flag leads to
   * parent.addView, which needs a real container.
   */
  @NonNull
  public static FragmentHealthInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout's own root and
    // not parent. parent is still passed so that the root's layout attributes are read as parent's
    // LayoutParams type.
    View root = inflater.inflate(R.layout.fragment_health_information, parent, false);
    // Adding the view by hand after inflating keeps the returned root and the root handed to bind
    // the same object.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all the id lookups, so a layout lacking any required view fails here with bind's
    // NullPointerException.
    return bind(root);
  }

  /**
   * Binds an already inflated tree. ViewBindings.findChildViewById searches the descendants of
   * rootView for each id and yields null when nothing matches.
   */
  @NonNull
  public static FragmentHealthInformationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    // Each lookup sets the shared id before searching. A break skips the remaining lookups and the
    // return, while a block that runs to its end always returns, so the code after the block runs
    // only after a failed lookup.
    missingId: {
      // Example: if the ad view and fcbAddFavoriteCustomerHealth exist but
      // fcbFavoriteCustomerHealth does not, the third lookup sets id to
      // R.id.fcbFavoriteCustomerHealth, gets null and breaks, and the fourth and later views are
      // never searched.
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.fcbAddFavoriteCustomerHealth;
      FloatingActionButton fcbAddFavoriteCustomerHealth = ViewBindings.findChildViewById(rootView, id);
      if (fcbAddFavoriteCustomerHealth == null) {
        break missingId;
      }

      id = R.id.fcbFavoriteCustomerHealth;
      FloatingActionButton fcbFavoriteCustomerHealth = ViewBindings.findChildViewById(rootView, id);
      if (fcbFavoriteCustomerHealth == null) {
        break missingId;
      }

      id = R.id.fcbListCustomerHealth;
      FloatingActionButton fcbListCustomerHealth = ViewBindings.findChildViewById(rootView, id);
      if (fcbListCustomerHealth == null) {
        break missingId;
      }

      id = R.id.fcbLocalCustomerHealth;
      FloatingActionButton fcbLocalCustomerHealth = ViewBindings.findChildViewById(rootView, id);
      if (fcbLocalCustomerHealth == null) {
        break missingId;
      }

      id = R.id.imageViewCustomerHealth;
      CircleImageView imageViewCustomerHealth = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCustomerHealth == null) {
        break missingId;
      }

      id = R.id.linearLayoutRatingBarCustomerHealth;
      LinearLayout linearLayoutRatingBarCustomerHealth = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRatingBarCustomerHealth == null) {
        break missingId;
      }

      id = R.id.llCustomerAddressHealth;
      LinearLayout llCustomerAddressHealth = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerAddressHealth == null) {
        break missingId;
      }

      id = R.id.ratingBarCustomerHealth;
      RatingBar ratingBarCustomerHealth = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarCustomerHealth == null) {
        break missingId;
      }

      id = R.id.textCustomerAddressHealth;
      TextView textCustomerAddressHealth = ViewBindings.findChildViewById(rootView, id);
      if (textCustomerAddressHealth == null) {
        break missingId;
      }

      id = R.id.textCustomerCityHealth;
      TextView textCustomerCityHealth = ViewBindings.findChildViewById(rootView, id);
      if (textCustomerCityHealth == null) {
        break missingId;
      }

      id = R.id.textCustomerJobHealth;
      TextView textCustomerJobHealth = ViewBindings.findChildViewById(rootView, id);
      if (textCustomerJobHealth == null) {
        break missingId;
      }

      id = R.id.textCustomerNameHealth;
      TextView textCustomerNameHealth = ViewBindings.findChildViewById(rootView, id);
      if (textCustomerNameHealth == null) {
        break missingId;
      }

      id = R.id.textCustomerOccupationHealth;
      TextView textCustomerOccupationHealth = ViewBindings.findChildViewById(rootView, id);
      if (textCustomerOccupationHealth == null) {
        break missingId;
      }

      id = R.id.textCustomerPhoneHealth;
      TextView textCustomerPhoneHealth = ViewBindings.findChildViewById(rootView, id);
      if (textCustomerPhoneHealth == null) {
        break missingId;
      }

      id = R.id.textCustomerStateHealth;
      TextView textCustomerStateHealth = ViewBindings.findChildViewById(rootView, id);
      if (textCustomerStateHealth == null) {
        break missingId;
      }

      id = R.id.textRatingCustomer;
      TextView textRatingCustomer = ViewBindings.findChildViewById(rootView, id);
      if (textRatingCustomer == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all seventeen lookups succeed, so a wrong root
      // type shows up as a ClassCastException and not as a missing view.
      return new FragmentHealthInformationBinding((LinearLayout) rootView, adView,
          fcbAddFavoriteCustomerHealth, fcbFavoriteCustomerHealth, fcbListCustomerHealth,
          fcbLocalCustomerHealth, imageViewCustomerHealth, linearLayoutRatingBarCustomerHealth,
          llCustomerAddressHealth, ratingBarCustomerHealth, textCustomerAddressHealth,
          textCustomerCityHealth, textCustomerJobHealth, textCustomerNameHealth,
          textCustomerOccupationHealth, textCustomerPhoneHealth, textCustomerStateHealth,
          textRatingCustomer);
    }
    // id still holds the failed lookup. The message carries its full resource name, for example
    // "com.melvilio.elzajeeldz:id/adView" when the ad view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always surfaces as an unchecked NullPointerException, so callers need no
    // throws clause. The message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
