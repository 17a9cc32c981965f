/*
 * Gives typed access to the seventeen child views of the fragment_nurseries_vendor layout under
 * its LinearLayout root, among them buttons, text fields, a rating bar and an ad view. Both
 * inflate methods create the view tree and pass its root to bind, which may also be given an
 * existing root. bind looks each view up in a fixed order and builds the binding only when every
 * one is found, so a binding never holds a null field. Callers then read the public fields
 * directly, and nothing here changes after construction.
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

public final class FragmentNurseriesVendorBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, and its LinearLayout type also fixes what bind's cast requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  /**
   * Four fields share the FloatingActionButton type and eight share TextView, so only the ids in
   * bind tell them apart.
   */
  @NonNull
  public final FloatingActionButton btnAddFavoriteNurseriesVendor;

  @NonNull
  public final FloatingActionButton btnFavoriteNurseriesVendor;

  @NonNull
  public final FloatingActionButton fcbAddNurseriesVendorList;

  @NonNull
  public final FloatingActionButton fcbAddNurseriesVendorLocation;

  @NonNull
  public final CircleImageView imageNurseriesVendorView;

  @NonNull
  public final LinearLayout linearLayoutRatingBarCustomer;

  @NonNull
  public final LinearLayout linearLayoutRatingBarNurseriesVendor;

  @NonNull
  public final RatingBar ratingBarNurseriesVendorView;

  @NonNull
  public final TextView textNurseriesVendorViewAddress;

  @NonNull
  public final TextView textNurseriesVendorViewCity;

  @NonNull
  public final TextView textNurseriesVendorViewJob;

  @NonNull
  public final TextView textNurseriesVendorViewName;

  @NonNull
  public final TextView textNurseriesVendorViewOccupation;

  @NonNull
  public final TextView textNurseriesVendorViewPhone;

  @NonNull
  public final TextView textNurseriesVendorViewState;

  @NonNull
  public final TextView textRatingNurseriesVendor;

  /**
   * Private, so every instance comes from bind after all lookups have succeeded. Many parameters
   * share a type, so a reordered argument in bind would still compile and would wire the wrong
   * view to a field.
   */
  private FragmentNurseriesVendorBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull FloatingActionButton btnAddFavoriteNurseriesVendor,
      @NonNull FloatingActionButton btnFavoriteNurseriesVendor,
      @NonNull FloatingActionButton fcbAddNurseriesVendorList,
      @NonNull FloatingActionButton fcbAddNurseriesVendorLocation,
      @NonNull CircleImageView imageNurseriesVendorView,
      @NonNull LinearLayout linearLayoutRatingBarCustomer,
      @NonNull LinearLayout linearLayoutRatingBarNurseriesVendor,
      @NonNull RatingBar ratingBarNurseriesVendorView,
      @NonNull TextView textNurseriesVendorViewAddress,
      @NonNull TextView textNurseriesVendorViewCity, @NonNull TextView textNurseriesVendorViewJob,
      @NonNull TextView textNurseriesVendorViewName,
      @NonNull TextView textNurseriesVendorViewOccupation,
      @NonNull TextView textNurseriesVendorViewPhone,
      @NonNull TextView textNurseriesVendorViewState,
      @NonNull TextView textRatingNurseriesVendor) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnAddFavoriteNurseriesVendor = btnAddFavoriteNurseriesVendor;
    this.btnFavoriteNurseriesVendor = btnFavoriteNurseriesVendor;
    this.fcbAddNurseriesVendorList = fcbAddNurseriesVendorList;
    this.fcbAddNurseriesVendorLocation = fcbAddNurseriesVendorLocation;
    this.imageNurseriesVendorView = imageNurseriesVendorView;
    this.linearLayoutRatingBarCustomer = linearLayoutRatingBarCustomer;
    this.linearLayoutRatingBarNurseriesVendor = linearLayoutRatingBarNurseriesVendor;
    this.ratingBarNurseriesVendorView = ratingBarNurseriesVendorView;
    this.textNurseriesVendorViewAddress = textNurseriesVendorViewAddress;
    this.textNurseriesVendorViewCity = textNurseriesVendorViewCity;
    this.textNurseriesVendorViewJob = textNurseriesVendorViewJob;
    this.textNurseriesVendorViewName = textNurseriesVendorViewName;
    this.textNurseriesVendorViewOccupation = textNurseriesVendorViewOccupation;
    this.textNurseriesVendorViewPhone = textNurseriesVendorViewPhone;
    this.textNurseriesVendorViewState = textNurseriesVendorViewState;
    this.textRatingNurseriesVendor = textRatingNurseriesVendor;
  }

  /**
   * Returns the same root that was passed to bind, typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNurseriesVendorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNurseriesVendorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root itself. With true it would return
    // parent, and bind would be handed parent instead of the layout's root.
    View root = inflater.inflate(R.layout.fragment_nurseries_vendor, parent, false);
    // Attaching is done by hand after inflation, and a true flag with a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id. It throws ClassCastException when the
   * root is not a LinearLayout or when a found view has a different type than its field.
   */
  @NonNull
  public static FragmentNurseriesVendorBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // id is overwritten before each lookup, so after a break it still holds the one that failed.
    // For example, with btnFavoriteNurseriesVendor and textNurseriesVendorViewPhone both absent,
    // the third lookup breaks first and only btnFavoriteNurseriesVendor is reported.
    missingId: {
      id = R.id.adView;
      // findChildViewById searches the views below rootView and yields null when none has the id.
      // Its result is cast to the declared type on assignment.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnAddFavoriteNurseriesVendor;
      FloatingActionButton btnAddFavoriteNurseriesVendor = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFavoriteNurseriesVendor == null) {
        break missingId;
      }

      id = R.id.btnFavoriteNurseriesVendor;
      FloatingActionButton btnFavoriteNurseriesVendor = ViewBindings.findChildViewById(rootView, id);
      if (btnFavoriteNurseriesVendor == null) {
        break missingId;
      }

      id = R.id.fcbAddNurseriesVendorList;
      FloatingActionButton fcbAddNurseriesVendorList = ViewBindings.findChildViewById(rootView, id);
      if (fcbAddNurseriesVendorList == null) {
        break missingId;
      }

      id = R.id.fcbAddNurseriesVendorLocation;
      FloatingActionButton fcbAddNurseriesVendorLocation = ViewBindings.findChildViewById(rootView, id);
      if (fcbAddNurseriesVendorLocation == null) {
        break missingId;
      }

      id = R.id.imageNurseriesVendorView;
      // CircleImageView is found the same way as the platform views, and only the declared type
      // differs.
      CircleImageView imageNurseriesVendorView = ViewBindings.findChildViewById(rootView, id);
      if (imageNurseriesVendorView == null) {
        break missingId;
      }

      id = R.id.linearLayoutRatingBarCustomer;
      LinearLayout linearLayoutRatingBarCustomer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRatingBarCustomer == null) {
        break missingId;
      }

      id = R.id.linearLayoutRatingBarNurseriesVendor;
      LinearLayout linearLayoutRatingBarNurseriesVendor = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRatingBarNurseriesVendor == null) {
        break missingId;
      }

      id = R.id.ratingBarNurseriesVendorView;
      // The RatingBar is fetched like the rest. bind reads none of its state and only confirms
      // that the view exists.
      RatingBar ratingBarNurseriesVendorView = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarNurseriesVendorView == null) {
        break missingId;
      }

      id = R.id.textNurseriesVendorViewAddress;
      TextView textNurseriesVendorViewAddress = ViewBindings.findChildViewById(rootView, id);
      if (textNurseriesVendorViewAddress == null) {
        break missingId;
      }

      id = R.id.textNurseriesVendorViewCity;
      TextView textNurseriesVendorViewCity = ViewBindings.findChildViewById(rootView, id);
      if (textNurseriesVendorViewCity == null) {
        break missingId;
      }

      id = R.id.textNurseriesVendorViewJob;
      TextView textNurseriesVendorViewJob = ViewBindings.findChildViewById(rootView, id);
      if (textNurseriesVendorViewJob == null) {
        break missingId;
      }

      id = R.id.textNurseriesVendorViewName;
      TextView textNurseriesVendorViewName = ViewBindings.findChildViewById(rootView, id);
      if (textNurseriesVendorViewName == null) {
        break missingId;
      }

      id = R.id.textNurseriesVendorViewOccupation;
      TextView textNurseriesVendorViewOccupation = ViewBindings.findChildViewById(rootView, id);
      if (textNurseriesVendorViewOccupation == null) {
        break missingId;
      }

      id = R.id.textNurseriesVendorViewPhone;
      TextView textNurseriesVendorViewPhone = ViewBindings.findChildViewById(rootView, id);
      if (textNurseriesVendorViewPhone == null) {
        break missingId;
      }

      id = R.id.textNurseriesVendorViewState;
      TextView textNurseriesVendorViewState = ViewBindings.findChildViewById(rootView, id);
      if (textNurseriesVendorViewState == null) {
        break missingId;
      }

      id = R.id.textRatingNurseriesVendor;
      // This is the last check, and passing it means all seventeen locals are non-null.
      TextView textRatingNurseriesVendor = ViewBindings.findChildViewById(rootView, id);
      if (textRatingNurseriesVendor == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, and the cast of rootView is the only
      // check that the root is a LinearLayout.
      return new FragmentNurseriesVendorBinding((LinearLayout) rootView, adView,
          btnAddFavoriteNurseriesVendor, btnFavoriteNurseriesVendor, fcbAddNurseriesVendorList,
          fcbAddNurseriesVendorLocation, imageNurseriesVendorView, linearLayoutRatingBarCustomer,
          linearLayoutRatingBarNurseriesVendor, ratingBarNurseriesVendorView,
          textNurseriesVendorViewAddress, textNurseriesVendorViewCity, textNurseriesVendorViewJob,
          textNurseriesVendorViewName, textNurseriesVendorViewOccupation,
          textNurseriesVendorViewPhone, textNurseriesVendorViewState, textRatingNurseriesVendor);
    }
    // Reached only through a break. getResourceName gives the full name, e.g.
    // "com.melvilio.elzajeeldz:id/adView" when the AdView is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a binding with some fields unset is never returned to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
