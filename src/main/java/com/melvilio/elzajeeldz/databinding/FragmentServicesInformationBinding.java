/*
 * Wraps one inflated fragment_services_information layout and exposes its sixteen child views,
 * plus the root LinearLayout, as final fields so callers skip repeated id lookups. Callers either
 * inflate the layout through one of the two inflate methods, which both end in bind, or pass an
 * already inflated view to bind directly. bind resolves every id in a fixed order and only then
 * calls the private constructor, so an instance exists only when every view was found. The first
 * id that cannot be resolved stops binding with an exception naming that id.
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

public final class FragmentServicesInformationBinding implements ViewBinding {
  /**
   * Top of the bound tree, exposed only through getRoot; bind casts the incoming view to
   * LinearLayout before it is stored here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field below, set once by the constructor from a lookup that bind has already
   * null-checked, so it is never null while this binding exists.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final FloatingActionButton btnAddFavoriteServices;

  @NonNull
  public final FloatingActionButton btnFavoriteServices;

  @NonNull
  public final FloatingActionButton imageLocalServices;

  @NonNull
  public final CircleImageView imageViewServices;

  @NonNull
  public final LinearLayout linearLayoutRatingBarServices;

  @NonNull
  public final LinearLayout llServicesAddress;

  @NonNull
  public final RatingBar ratingBarServices;

  @NonNull
  public final TextView textRatingServices;

  @NonNull
  public final TextView textServicesAddress;

  @NonNull
  public final TextView textServicesCity;

  @NonNull
  public final TextView textServicesJob;

  @NonNull
  public final TextView textServicesName;

  @NonNull
  public final TextView textServicesOccupation;

  @NonNull
  public final TextView textServicesPhone;

  @NonNull
  public final TextView textServicesState;

  /**
   * Private, so bind is the only way to build an instance; it stores its arguments without checks,
   * relying on bind to reject any missing view.
   */
  private FragmentServicesInformationBinding(@NonNull LinearLayout rootView,
      @NonNull AdView adView, @NonNull FloatingActionButton btnAddFavoriteServices,
      @NonNull FloatingActionButton btnFavoriteServices,
      @NonNull FloatingActionButton imageLocalServices,
      @NonNull CircleImageView imageViewServices,
      @NonNull LinearLayout linearLayoutRatingBarServices,
      @NonNull LinearLayout llServicesAddress, @NonNull RatingBar ratingBarServices,
      @NonNull TextView textRatingServices, @NonNull TextView textServicesAddress,
      @NonNull TextView textServicesCity, @NonNull TextView textServicesJob,
      @NonNull TextView textServicesName, @NonNull TextView textServicesOccupation,
      @NonNull TextView textServicesPhone, @NonNull TextView textServicesState) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnAddFavoriteServices = btnAddFavoriteServices;
    this.btnFavoriteServices = btnFavoriteServices;
    this.imageLocalServices = imageLocalServices;
    this.imageViewServices = imageViewServices;
    this.linearLayoutRatingBarServices = linearLayoutRatingBarServices;
    this.llServicesAddress = llServicesAddress;
    this.ratingBarServices = ratingBarServices;
    this.textRatingServices = textRatingServices;
    this.textServicesAddress = textServicesAddress;
    this.textServicesCity = textServicesCity;
    this.textServicesJob = textServicesJob;
    this.textServicesName = textServicesName;
    this.textServicesOccupation = textServicesOccupation;
    this.textServicesPhone = textServicesPhone;
    this.textServicesState = textServicesState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add it to a hierarchy.
   */
  @NonNull
  public static FragmentServicesInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, since it is dereferenced
   * to add the root.
   */
  @NonNull
  public static FragmentServicesInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater even when attaching, so inflate returns the layout's own
    // root rather than the parent, while parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_services_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicesInformationBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed.
    int id;
    // Each lookup that returns null breaks out of this block; the return inside runs only if all
    // sixteen succeed, so the code after the block runs only on a miss.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // Order matters for reporting: if adView is found but this button is not, id is
      // R.id.btnAddFavoriteServices at the break, and the exception names it even if later views
      // are missing too.
      id = R.id.btnAddFavoriteServices;
      FloatingActionButton btnAddFavoriteServices = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFavoriteServices == null) {
        break missingId;
      }

      id = R.id.btnFavoriteServices;
      FloatingActionButton btnFavoriteServices = ViewBindings.findChildViewById(rootView, id);
      if (btnFavoriteServices == null) {
        break missingId;
      }

      id = R.id.imageLocalServices;
      FloatingActionButton imageLocalServices = ViewBindings.findChildViewById(rootView, id);
      if (imageLocalServices == null) {
        break missingId;
      }

      id = R.id.imageViewServices;
      CircleImageView imageViewServices = ViewBindings.findChildViewById(rootView, id);
      if (imageViewServices == null) {
        break missingId;
      }

      id = R.id.linearLayoutRatingBarServices;
      LinearLayout linearLayoutRatingBarServices = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRatingBarServices == null) {
        break missingId;
      }

      id = R.id.llServicesAddress;
      LinearLayout llServicesAddress = ViewBindings.findChildViewById(rootView, id);
      if (llServicesAddress == null) {
        break missingId;
      }

      id = R.id.ratingBarServices;
      RatingBar ratingBarServices = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarServices == null) {
        break missingId;
      }

      id = R.id.textRatingServices;
      TextView textRatingServices = ViewBindings.findChildViewById(rootView, id);
      if (textRatingServices == null) {
        break missingId;
      }

      id = R.id.textServicesAddress;
      TextView textServicesAddress = ViewBindings.findChildViewById(rootView, id);
      if (textServicesAddress == null) {
        break missingId;
      }

      id = R.id.textServicesCity;
      TextView textServicesCity = ViewBindings.findChildViewById(rootView, id);
      if (textServicesCity == null) {
        break missingId;
      }

      id = R.id.textServicesJob;
      TextView textServicesJob = ViewBindings.findChildViewById(rootView, id);
      if (textServicesJob == null) {
        break missingId;
      }

      id = R.id.textServicesName;
      TextView textServicesName = ViewBindings.findChildViewById(rootView, id);
      if (textServicesName == null) {
        break missingId;
      }

      id = R.id.textServicesOccupation;
      TextView textServicesOccupation = ViewBindings.findChildViewById(rootView, id);
      if (textServicesOccupation == null) {
        break missingId;
      }

      id = R.id.textServicesPhone;
      TextView textServicesPhone = ViewBindings.findChildViewById(rootView, id);
      if (textServicesPhone == null) {
        break missingId;
      }

      id = R.id.textServicesState;
      TextView textServicesState = ViewBindings.findChildViewById(rootView, id);
      if (textServicesState == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another root type fails here with
      // ClassCastException instead of the missing-view message.
      return new FragmentServicesInformationBinding((LinearLayout) rootView, adView,
          btnAddFavoriteServices, btnFavoriteServices, imageLocalServices, imageViewServices,
          linearLayoutRatingBarServices, llServicesAddress, ratingBarServices, textRatingServices,
          textServicesAddress, textServicesCity, textServicesJob, textServicesName,
          textServicesOccupation, textServicesPhone, textServicesState);
    }
    // getResourceName turns the int id back into a package:id/entry name, such as one ending in
    // id/btnAddFavoriteServices.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
