/*
 * Binds the fragment_customer_information layout, whose LinearLayout root holds an AdView, three
 * FloatingActionButtons, a CircleImageView, two nested LinearLayouts, a RatingBar and eight
 * TextViews. inflate builds the view tree and passes it to bind, which resolves all sixteen
 * required views in one fixed sequence and builds the holder only when every one is present.
 * Callers then read the public final fields to fill in or react to the screen, and use getRoot as
 * the view to display.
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

public final class FragmentCustomerInformationBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the view it receives to LinearLayout, so this is that same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final FloatingActionButton btnAddFavoriteCustomer;

  @NonNull
  public final FloatingActionButton btnFavoriteCustomer;

  /**
   * Bound as a FloatingActionButton; the view with this id must be of that type, or the assignment
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final FloatingActionButton imageLocalCustomer;

  @NonNull
  public final CircleImageView imageViewCustomer;

  @NonNull
  public final LinearLayout linearLayoutRatingBarCustomer;

  @NonNull
  public final LinearLayout llCustomerAddress;

  @NonNull
  public final RatingBar ratingBarCustomer;

  @NonNull
  public final TextView textCustomerAddress;

  @NonNull
  public final TextView textCustomerCity;

  @NonNull
  public final TextView textCustomerJob;

  @NonNull
  public final TextView textCustomerName;

  @NonNull
  public final TextView textCustomerOccupation;

  @NonNull
  public final TextView textCustomerPhone;

  @NonNull
  public final TextView textCustomerState;

  @NonNull
  public final TextView textRatingCustomer;

  private FragmentCustomerInformationBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull FloatingActionButton btnAddFavoriteCustomer,
      @NonNull FloatingActionButton btnFavoriteCustomer,
      @NonNull FloatingActionButton imageLocalCustomer, @NonNull CircleImageView imageViewCustomer,
      @NonNull LinearLayout linearLayoutRatingBarCustomer, @NonNull LinearLayout llCustomerAddress,
      @NonNull RatingBar ratingBarCustomer, @NonNull TextView textCustomerAddress,
      @NonNull TextView textCustomerCity, @NonNull TextView textCustomerJob,
      @NonNull TextView textCustomerName, @NonNull TextView textCustomerOccupation,
      @NonNull TextView textCustomerPhone, @NonNull TextView textCustomerState,
      @NonNull TextView textRatingCustomer) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnAddFavoriteCustomer = btnAddFavoriteCustomer;
    this.btnFavoriteCustomer = btnFavoriteCustomer;
    this.imageLocalCustomer = imageLocalCustomer;
    this.imageViewCustomer = imageViewCustomer;
    this.linearLayoutRatingBarCustomer = linearLayoutRatingBarCustomer;
    this.llCustomerAddress = llCustomerAddress;
    this.ratingBarCustomer = ratingBarCustomer;
    this.textCustomerAddress = textCustomerAddress;
    this.textCustomerCity = textCustomerCity;
    this.textCustomerJob = textCustomerJob;
    this.textCustomerName = textCustomerName;
    this.textCustomerOccupation = textCustomerOccupation;
    this.textCustomerPhone = textCustomerPhone;
    this.textCustomerState = textCustomerState;
    this.textRatingCustomer = textRatingCustomer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the root detached while still using parent for
    // layout parameters; the separate addView covers attachToParent, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_customer_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerInformationBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // Each step assigns id before the lookup, so breaking out leaves id on the first absent view
    // in this sequence; for example, if both adView and textCustomerName are missing, the message
    // names adView.
    missingId: {
      id = R.id.adView;
      // findChildViewById searches the descendants of rootView for the id and takes its return
      // type from the variable, so a view of another class under this id fails at this assignment.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnAddFavoriteCustomer;
      FloatingActionButton btnAddFavoriteCustomer = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFavoriteCustomer == null) {
        break missingId;
      }

      id = R.id.btnFavoriteCustomer;
      FloatingActionButton btnFavoriteCustomer = ViewBindings.findChildViewById(rootView, id);
      if (btnFavoriteCustomer == null) {
        break missingId;
      }

      id = R.id.imageLocalCustomer;
      FloatingActionButton imageLocalCustomer = ViewBindings.findChildViewById(rootView, id);
      if (imageLocalCustomer == null) {
        break missingId;
      }

      id = R.id.imageViewCustomer;
      CircleImageView imageViewCustomer = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCustomer == null) {
        break missingId;
      }

      id = R.id.linearLayoutRatingBarCustomer;
      LinearLayout linearLayoutRatingBarCustomer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRatingBarCustomer == null) {
        break missingId;
      }

      id = R.id.llCustomerAddress;
      LinearLayout llCustomerAddress = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerAddress == null) {
        break missingId;
      }

      id = R.id.ratingBarCustomer;
      RatingBar ratingBarCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarCustomer == null) {
        break missingId;
      }

      id = R.id.textCustomerAddress;
      TextView textCustomerAddress = ViewBindings.findChildViewById(rootView, id);
      if (textCustomerAddress == null) {
        break missingId;
      }

      id = R.id.textCustomerCity;
      TextView textCustomerCity = ViewBindings.findChildViewById(rootView, id);
      if (textCustomerCity == null) {
        break missingId;
      }

      id = R.id.textCustomerJob;
      TextView textCustomerJob = ViewBindings.findChildViewById(rootView, id);
      if (textCustomerJob == null) {
        break missingId;
      }

      id = R.id.textCustomerName;
      TextView textCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (textCustomerName == null) {
        break missingId;
      }

      id = R.id.textCustomerOccupation;
      TextView textCustomerOccupation = ViewBindings.findChildViewById(rootView, id);
      if (textCustomerOccupation == null) {
        break missingId;
      }

      id = R.id.textCustomerPhone;
      TextView textCustomerPhone = ViewBindings.findChildViewById(rootView, id);
      if (textCustomerPhone == null) {
        break missingId;
      }

      id = R.id.textCustomerState;
      TextView textCustomerState = ViewBindings.findChildViewById(rootView, id);
      if (textCustomerState == null) {
        break missingId;
      }

      id = R.id.textRatingCustomer;
      TextView textRatingCustomer = ViewBindings.findChildViewById(rootView, id);
      if (textRatingCustomer == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the argument order must match the
      // constructor's parameters, since many neighbours share a type and a swap would still
      // compile.
      return new FragmentCustomerInformationBinding((LinearLayout) rootView, adView,
          btnAddFavoriteCustomer, btnFavoriteCustomer, imageLocalCustomer, imageViewCustomer,
          linearLayoutRatingBarCustomer, llCustomerAddress, ratingBarCustomer, textCustomerAddress,
          textCustomerCity, textCustomerJob, textCustomerName, textCustomerOccupation,
          textCustomerPhone, textCustomerState, textRatingCustomer);
    }
    // Turns the numeric id left by the break into its full resource name so the exception message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
