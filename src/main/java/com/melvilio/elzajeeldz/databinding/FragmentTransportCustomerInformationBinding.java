/*
 * Binds the fragment_transport_customer_information layout, whose top view is a LinearLayout
 * holding sixteen children looked up by id. They are an ad banner, three floating action buttons,
 * a circular image, two inner LinearLayouts, a rating bar and eight text views. inflate builds the
 * tree and passes it to bind, which resolves each child by id in the same order as the
 * constructor's parameters. bind builds the holder only after all sixteen are found. The first
 * absent child stops the lookups and ends in a NullPointerException naming that id, so every
 * public field of a returned instance is non-null.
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

public final class FragmentTransportCustomerInformationBinding implements ViewBinding {
  /**
   * The root is a LinearLayout, not a FrameLayout; getRoot returns it with that type and bind
   * casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Ad banner view from the Google Mobile Ads library; the binding only holds the reference and
   * loads nothing itself.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final FloatingActionButton btnAddFavoriteTransport;

  @NonNull
  public final FloatingActionButton btnFavoriteTransport;

  /**
   * Typed as a FloatingActionButton, so the view with this id in the layout must be one, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final FloatingActionButton imageLocalTransport;

  /**
   * Circular image view from the de.hdodenhof circleimageview library.
   */
  @NonNull
  public final CircleImageView imageViewTransport;

  /**
   * The two LinearLayout fields are inner containers, bound separately from the root.
   */
  @NonNull
  public final LinearLayout linearLayoutRatingBarTransport;

  @NonNull
  public final LinearLayout llTransportAddress;

  @NonNull
  public final RatingBar ratingBarTransport;

  @NonNull
  public final TextView textRatingTransport;

  @NonNull
  public final TextView textTransportAddress;

  @NonNull
  public final TextView textTransportCity;

  @NonNull
  public final TextView textTransportJob;

  @NonNull
  public final TextView textTransportName;

  @NonNull
  public final TextView textTransportOccupation;

  @NonNull
  public final TextView textTransportPhone;

  @NonNull
  public final TextView textTransportState;

  /**
   * Only bind calls this private constructor, after every lookup has returned a view, which is
   * what keeps all sixteen fields non-null.
   */
  private FragmentTransportCustomerInformationBinding(@NonNull LinearLayout rootView,
      @NonNull AdView adView, @NonNull FloatingActionButton btnAddFavoriteTransport,
      @NonNull FloatingActionButton btnFavoriteTransport,
      @NonNull FloatingActionButton imageLocalTransport,
      @NonNull CircleImageView imageViewTransport,
      @NonNull LinearLayout linearLayoutRatingBarTransport,
      @NonNull LinearLayout llTransportAddress, @NonNull RatingBar ratingBarTransport,
      @NonNull TextView textRatingTransport, @NonNull TextView textTransportAddress,
      @NonNull TextView textTransportCity, @NonNull TextView textTransportJob,
      @NonNull TextView textTransportName, @NonNull TextView textTransportOccupation,
      @NonNull TextView textTransportPhone, @NonNull TextView textTransportState) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnAddFavoriteTransport = btnAddFavoriteTransport;
    this.btnFavoriteTransport = btnFavoriteTransport;
    this.imageLocalTransport = imageLocalTransport;
    this.imageViewTransport = imageViewTransport;
    this.linearLayoutRatingBarTransport = linearLayoutRatingBarTransport;
    this.llTransportAddress = llTransportAddress;
    this.ratingBarTransport = ratingBarTransport;
    this.textRatingTransport = textRatingTransport;
    this.textTransportAddress = textTransportAddress;
    this.textTransportCity = textTransportCity;
    this.textTransportJob = textTransportJob;
    this.textTransportName = textTransportName;
    this.textTransportOccupation = textTransportOccupation;
    this.textTransportPhone = textTransportPhone;
    this.textTransportState = textTransportState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root that inflate produced or bind was given.
    return rootView;
  }

  @NonNull
  public static FragmentTransportCustomerInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransportCustomerInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout parameters for the LinearLayout root without attaching
    // it; a true attachToParent with a null parent throws on addView.
    View root = inflater.inflate(R.layout.fragment_transport_customer_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransportCustomerInformationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the error.
    int id;
    missingId: {
      // Lookups run in declaration order. If both adView and ratingBarTransport were missing, id
      // would still hold R.id.adView when the break happens, and only the ad view would be named.
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnAddFavoriteTransport;
      FloatingActionButton btnAddFavoriteTransport = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFavoriteTransport == null) {
        break missingId;
      }

      id = R.id.btnFavoriteTransport;
      FloatingActionButton btnFavoriteTransport = ViewBindings.findChildViewById(rootView, id);
      if (btnFavoriteTransport == null) {
        break missingId;
      }

      id = R.id.imageLocalTransport;
      FloatingActionButton imageLocalTransport = ViewBindings.findChildViewById(rootView, id);
      if (imageLocalTransport == null) {
        break missingId;
      }

      id = R.id.imageViewTransport;
      // CircleImageView is a third-party type; the inferred generic return makes this assignment
      // check that the found view is one.
      CircleImageView imageViewTransport = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTransport == null) {
        break missingId;
      }

      id = R.id.linearLayoutRatingBarTransport;
      LinearLayout linearLayoutRatingBarTransport = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRatingBarTransport == null) {
        break missingId;
      }

      id = R.id.llTransportAddress;
      LinearLayout llTransportAddress = ViewBindings.findChildViewById(rootView, id);
      if (llTransportAddress == null) {
        break missingId;
      }

      id = R.id.ratingBarTransport;
      RatingBar ratingBarTransport = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarTransport == null) {
        break missingId;
      }

      id = R.id.textRatingTransport;
      TextView textRatingTransport = ViewBindings.findChildViewById(rootView, id);
      if (textRatingTransport == null) {
        break missingId;
      }

      id = R.id.textTransportAddress;
      TextView textTransportAddress = ViewBindings.findChildViewById(rootView, id);
      if (textTransportAddress == null) {
        break missingId;
      }

      id = R.id.textTransportCity;
      TextView textTransportCity = ViewBindings.findChildViewById(rootView, id);
      if (textTransportCity == null) {
        break missingId;
      }

      id = R.id.textTransportJob;
      TextView textTransportJob = ViewBindings.findChildViewById(rootView, id);
      if (textTransportJob == null) {
        break missingId;
      }

      id = R.id.textTransportName;
      TextView textTransportName = ViewBindings.findChildViewById(rootView, id);
      if (textTransportName == null) {
        break missingId;
      }

      id = R.id.textTransportOccupation;
      TextView textTransportOccupation = ViewBindings.findChildViewById(rootView, id);
      if (textTransportOccupation == null) {
        break missingId;
      }

      id = R.id.textTransportPhone;
      TextView textTransportPhone = ViewBindings.findChildViewById(rootView, id);
      if (textTransportPhone == null) {
        break missingId;
      }

      id = R.id.textTransportState;
      TextView textTransportState = ViewBindings.findChildViewById(rootView, id);
      if (textTransportState == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The argument order must match the
      // constructor's parameter order, since several neighbours share a type and a swap would
      // still compile.
      return new FragmentTransportCustomerInformationBinding((LinearLayout) rootView, adView,
          btnAddFavoriteTransport, btnFavoriteTransport, imageLocalTransport, imageViewTransport,
          linearLayoutRatingBarTransport, llTransportAddress, ratingBarTransport,
          textRatingTransport, textTransportAddress, textTransportCity, textTransportJob,
          textTransportName, textTransportOccupation, textTransportPhone, textTransportState);
    }
    // The error path is reached only through a break, so id always holds the value assigned just
    // before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
