/*
 * Connects the customer information layout to typed fields. inflate builds the view tree from
 * R.layout.fragment_customer_information_main and passes its root to bind. bind looks up fourteen
 * child views by id, in a fixed order, and hands them with the root to the private constructor.
 * Callers then read each view through a public final field and the root through getRoot. If any
 * required child is absent, construction stops with a NullPointerException that names the missing
 * id, and the root must be a LinearLayout because bind casts it to that class.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

/**
 * Only bind can create an instance, through the private constructor, so every field of an existing
 * object refers to a view that was actually found.
 */
public final class FragmentCustomerInformationMainBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its static type is LinearLayout only because bind
   * casts the inflated root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the ad banner view found in the layout. Nothing in this class loads or configures an ad.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final Button btnAddFavoriteMain;

  @NonNull
  public final CircleImageView imageViewCustomerMain;

  /**
   * This container and llCustomerAddressMain are required as well, even though they group other
   * views rather than show data themselves.
   */
  @NonNull
  public final LinearLayout linearLayoutRatingBarMainCustomer;

  @NonNull
  public final LinearLayout llCustomerAddressMain;

  @NonNull
  public final RatingBar ratingBarMainCustomer;

  @NonNull
  public final TextView textCustomerAddressMain;

  @NonNull
  public final TextView textCustomerCityMain;

  @NonNull
  public final TextView textCustomerJobMain;

  @NonNull
  public final TextView textCustomerNameMain;

  @NonNull
  public final TextView textCustomerOccupationMain;

  @NonNull
  public final TextView textCustomerPhoneMain;

  @NonNull
  public final TextView textCustomerStateMain;

  @NonNull
  public final TextView textRatingMainCustomer;

  /**
   * Stores the views exactly as given and checks none of them, relying on bind to have found each
   * one first.
   */
  private FragmentCustomerInformationMainBinding(@NonNull LinearLayout rootView,
      @NonNull AdView adView, @NonNull Button btnAddFavoriteMain,
      @NonNull CircleImageView imageViewCustomerMain,
      @NonNull LinearLayout linearLayoutRatingBarMainCustomer,
      @NonNull LinearLayout llCustomerAddressMain, @NonNull RatingBar ratingBarMainCustomer,
      @NonNull TextView textCustomerAddressMain, @NonNull TextView textCustomerCityMain,
      @NonNull TextView textCustomerJobMain, @NonNull TextView textCustomerNameMain,
      @NonNull TextView textCustomerOccupationMain, @NonNull TextView textCustomerPhoneMain,
      @NonNull TextView textCustomerStateMain, @NonNull TextView textRatingMainCustomer) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnAddFavoriteMain = btnAddFavoriteMain;
    this.imageViewCustomerMain = imageViewCustomerMain;
    this.linearLayoutRatingBarMainCustomer = linearLayoutRatingBarMainCustomer;
    this.llCustomerAddressMain = llCustomerAddressMain;
    this.ratingBarMainCustomer = ratingBarMainCustomer;
    this.textCustomerAddressMain = textCustomerAddressMain;
    this.textCustomerCityMain = textCustomerCityMain;
    this.textCustomerJobMain = textCustomerJobMain;
    this.textCustomerNameMain = textCustomerNameMain;
    this.textCustomerOccupationMain = textCustomerOccupationMain;
    this.textCustomerPhoneMain = textCustomerPhoneMain;
    this.textCustomerStateMain = textCustomerStateMain;
    this.textRatingMainCustomer = textRatingMainCustomer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerInformationMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root gets no layout params from a container. The
    // caller must add getRoot() to a container before it can be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerInformationMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout params for the root. false makes the call
    // return the new root instead of parent, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_customer_information_main, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerInformationMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookup order decides which id the error reports. Example: adView is found but
    // btnAddFavoriteMain is not, so id still holds R.id.btnAddFavoriteMain at the break and the
    // message names that view. Views listed after it are never searched.
    missingId: {
      id = R.id.adView;
      // findChildViewById returns null when no view with this id lies under rootView, and that
      // null is the only thing that ends the block early.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnAddFavoriteMain;
      Button btnAddFavoriteMain = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFavoriteMain == null) {
        break missingId;
      }

      id = R.id.imageViewCustomerMain;
      CircleImageView imageViewCustomerMain = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCustomerMain == null) {
        break missingId;
      }

      id = R.id.linearLayoutRatingBarMainCustomer;
      LinearLayout linearLayoutRatingBarMainCustomer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRatingBarMainCustomer == null) {
        break missingId;
      }

      id = R.id.llCustomerAddressMain;
      LinearLayout llCustomerAddressMain = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerAddressMain == null) {
        break missingId;
      }

      id = R.id.ratingBarMainCustomer;
      RatingBar ratingBarMainCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarMainCustomer == null) {
        break missingId;
      }

      id = R.id.textCustomerAddressMain;
      TextView textCustomerAddressMain = ViewBindings.findChildViewById(rootView, id);
      if (textCustomerAddressMain == null) {
        break missingId;
      }

      id = R.id.textCustomerCityMain;
      TextView textCustomerCityMain = ViewBindings.findChildViewById(rootView, id);
      if (textCustomerCityMain == null) {
        break missingId;
      }

      id = R.id.textCustomerJobMain;
      TextView textCustomerJobMain = ViewBindings.findChildViewById(rootView, id);
      if (textCustomerJobMain == null) {
        break missingId;
      }

      id = R.id.textCustomerNameMain;
      TextView textCustomerNameMain = ViewBindings.findChildViewById(rootView, id);
      if (textCustomerNameMain == null) {
        break missingId;
      }

      id = R.id.textCustomerOccupationMain;
      TextView textCustomerOccupationMain = ViewBindings.findChildViewById(rootView, id);
      if (textCustomerOccupationMain == null) {
        break missingId;
      }

      id = R.id.textCustomerPhoneMain;
      TextView textCustomerPhoneMain = ViewBindings.findChildViewById(rootView, id);
      if (textCustomerPhoneMain == null) {
        break missingId;
      }

      id = R.id.textCustomerStateMain;
      TextView textCustomerStateMain = ViewBindings.findChildViewById(rootView, id);
      if (textCustomerStateMain == null) {
        break missingId;
      }

      id = R.id.textRatingMainCustomer;
      TextView textRatingMainCustomer = ViewBindings.findChildViewById(rootView, id);
      if (textRatingMainCustomer == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentCustomerInformationMainBinding((LinearLayout) rootView, adView,
          btnAddFavoriteMain, imageViewCustomerMain, linearLayoutRatingBarMainCustomer,
          llCustomerAddressMain, ratingBarMainCustomer, textCustomerAddressMain,
          textCustomerCityMain, textCustomerJobMain, textCustomerNameMain,
          textCustomerOccupationMain, textCustomerPhoneMain, textCustomerStateMain,
          textRatingMainCustomer);
    }
    // getResourceName turns the int id into a readable name such as
    // "com.melvilio.elzajeeldz:id/adView" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The layout and this class must declare the same ids. Removing one of these views from the
    // layout makes every bind call fail here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
