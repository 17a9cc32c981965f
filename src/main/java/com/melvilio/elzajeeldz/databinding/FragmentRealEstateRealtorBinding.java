/*
 * Wraps the inflated fragment_real_estate_realtor layout and keeps typed references to sixteen of
 * its descendant views, so callers avoid repeated id lookups. Both inflate overloads build the
 * view tree and hand its root to bind. bind looks up each required id in a fixed order and throws
 * with the resource name of the first one that is absent. A binding is created only after every
 * lookup succeeds, so each public field is non-null for the life of the object. getRoot exposes
 * the LinearLayout that bind received as the top of that tree.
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

public final class FragmentRealEstateRealtorBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the incoming view to LinearLayout, so if the layout's
   * root element is another class, construction fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public view fields are final and assigned once in the constructor. bind passes only
   * lookups that returned non-null, so none of them is null.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final FloatingActionButton btnAddFavoriteRealEstate;

  @NonNull
  public final FloatingActionButton btnFavoriteRealEstate;

  /**
   * Typed as FloatingActionButton, so the layout element with this id must be that class or a
   * subclass. The lookup result is assigned without an explicit type check, and a mismatch throws
   * ClassCastException inside bind.
   */
  @NonNull
  public final FloatingActionButton imageLocalRealEstateRealtor;

  /**
   * Needs the CircleImageView class from the de.hdodenhof library at this id, for the same cast
   * reason as the fields above.
   */
  @NonNull
  public final CircleImageView imageRealEstateRealtor;

  @NonNull
  public final LinearLayout linearLayoutRatingBarRealEstateRealtor;

  @NonNull
  public final LinearLayout llRealEstateRealtorAddress;

  @NonNull
  public final RatingBar ratingBarRealEstateRealtor;

  @NonNull
  public final TextView textRatingRealEstateRealtor;

  @NonNull
  public final TextView textRealEstateRealtorAddress;

  @NonNull
  public final TextView textRealEstateRealtorCity;

  @NonNull
  public final TextView textRealEstateRealtorJob;

  @NonNull
  public final TextView textRealEstateRealtorName;

  @NonNull
  public final TextView textRealEstateRealtorOccupation;

  @NonNull
  public final TextView textRealEstateRealtorPhone;

  @NonNull
  public final TextView textRealEstateRealtorState;

  /**
   * Private, so instances come only from bind, which has already checked every argument. Several
   * parameters share the TextView or LinearLayout type, so the argument order in bind must match
   * this list exactly; a swap would still compile and would bind the wrong views.
   */
  private FragmentRealEstateRealtorBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull FloatingActionButton btnAddFavoriteRealEstate,
      @NonNull FloatingActionButton btnFavoriteRealEstate,
      @NonNull FloatingActionButton imageLocalRealEstateRealtor,
      @NonNull CircleImageView imageRealEstateRealtor,
      @NonNull LinearLayout linearLayoutRatingBarRealEstateRealtor,
      @NonNull LinearLayout llRealEstateRealtorAddress,
      @NonNull RatingBar ratingBarRealEstateRealtor,
      @NonNull TextView textRatingRealEstateRealtor,
      @NonNull TextView textRealEstateRealtorAddress, @NonNull TextView textRealEstateRealtorCity,
      @NonNull TextView textRealEstateRealtorJob, @NonNull TextView textRealEstateRealtorName,
      @NonNull TextView textRealEstateRealtorOccupation,
      @NonNull TextView textRealEstateRealtorPhone,
      @NonNull TextView textRealEstateRealtorState) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnAddFavoriteRealEstate = btnAddFavoriteRealEstate;
    this.btnFavoriteRealEstate = btnFavoriteRealEstate;
    this.imageLocalRealEstateRealtor = imageLocalRealEstateRealtor;
    this.imageRealEstateRealtor = imageRealEstateRealtor;
    this.linearLayoutRatingBarRealEstateRealtor = linearLayoutRatingBarRealEstateRealtor;
    this.llRealEstateRealtorAddress = llRealEstateRealtorAddress;
    this.ratingBarRealEstateRealtor = ratingBarRealEstateRealtor;
    this.textRatingRealEstateRealtor = textRatingRealEstateRealtor;
    this.textRealEstateRealtorAddress = textRealEstateRealtorAddress;
    this.textRealEstateRealtorCity = textRealEstateRealtorCity;
    this.textRealEstateRealtorJob = textRealEstateRealtorJob;
    this.textRealEstateRealtorName = textRealEstateRealtorName;
    this.textRealEstateRealtorOccupation = textRealEstateRealtorOccupation;
    this.textRealEstateRealtorPhone = textRealEstateRealtorPhone;
    this.textRealEstateRealtorState = textRealEstateRealtorState;
  }

  /**
   * Returns the same LinearLayout object passed to bind, so changes made through it affect the
   * live tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root's layout_ attributes then have nothing to resolve against,
   * and the result is not attached anywhere.
   */
  @NonNull
  public static FragmentRealEstateRealtorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRealEstateRealtorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself, which bind needs to search and
    // cast. With true, LayoutInflater would return parent instead. A non-null parent still
    // supplies the layout params for the root.
    View root = inflater.inflate(R.layout.fragment_real_estate_realtor, parent, false);
    // Attaching is a separate step after inflation. When attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when all sixteen ids are found beneath rootView. Otherwise it throws
   * NullPointerException naming the missing id.
   */
  @NonNull
  public static FragmentRealEstateRealtorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming exactly the view that
    // failed. For example, if adView is found but btnAddFavoriteRealEstate is not, id holds
    // R.id.btnAddFavoriteRealEstate when control reaches the throw.
    missingId: {
      id = R.id.adView;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id. Its generic return type means a view of the wrong class fails with ClassCastException
      // here rather than returning null.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnAddFavoriteRealEstate;
      FloatingActionButton btnAddFavoriteRealEstate = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFavoriteRealEstate == null) {
        break missingId;
      }

      id = R.id.btnFavoriteRealEstate;
      FloatingActionButton btnFavoriteRealEstate = ViewBindings.findChildViewById(rootView, id);
      if (btnFavoriteRealEstate == null) {
        break missingId;
      }

      id = R.id.imageLocalRealEstateRealtor;
      FloatingActionButton imageLocalRealEstateRealtor = ViewBindings.findChildViewById(rootView, id);
      if (imageLocalRealEstateRealtor == null) {
        break missingId;
      }

      id = R.id.imageRealEstateRealtor;
      CircleImageView imageRealEstateRealtor = ViewBindings.findChildViewById(rootView, id);
      if (imageRealEstateRealtor == null) {
        break missingId;
      }

      id = R.id.linearLayoutRatingBarRealEstateRealtor;
      LinearLayout linearLayoutRatingBarRealEstateRealtor = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRatingBarRealEstateRealtor == null) {
        break missingId;
      }

      id = R.id.llRealEstateRealtorAddress;
      LinearLayout llRealEstateRealtorAddress = ViewBindings.findChildViewById(rootView, id);
      if (llRealEstateRealtorAddress == null) {
        break missingId;
      }

      id = R.id.ratingBarRealEstateRealtor;
      RatingBar ratingBarRealEstateRealtor = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarRealEstateRealtor == null) {
        break missingId;
      }

      id = R.id.textRatingRealEstateRealtor;
      TextView textRatingRealEstateRealtor = ViewBindings.findChildViewById(rootView, id);
      if (textRatingRealEstateRealtor == null) {
        break missingId;
      }

      id = R.id.textRealEstateRealtorAddress;
      TextView textRealEstateRealtorAddress = ViewBindings.findChildViewById(rootView, id);
      if (textRealEstateRealtorAddress == null) {
        break missingId;
      }

      id = R.id.textRealEstateRealtorCity;
      TextView textRealEstateRealtorCity = ViewBindings.findChildViewById(rootView, id);
      if (textRealEstateRealtorCity == null) {
        break missingId;
      }

      id = R.id.textRealEstateRealtorJob;
      TextView textRealEstateRealtorJob = ViewBindings.findChildViewById(rootView, id);
      if (textRealEstateRealtorJob == null) {
        break missingId;
      }

      id = R.id.textRealEstateRealtorName;
      TextView textRealEstateRealtorName = ViewBindings.findChildViewById(rootView, id);
      if (textRealEstateRealtorName == null) {
        break missingId;
      }

      id = R.id.textRealEstateRealtorOccupation;
      TextView textRealEstateRealtorOccupation = ViewBindings.findChildViewById(rootView, id);
      if (textRealEstateRealtorOccupation == null) {
        break missingId;
      }

      id = R.id.textRealEstateRealtorPhone;
      TextView textRealEstateRealtorPhone = ViewBindings.findChildViewById(rootView, id);
      if (textRealEstateRealtorPhone == null) {
        break missingId;
      }

      id = R.id.textRealEstateRealtorState;
      TextView textRealEstateRealtorState = ViewBindings.findChildViewById(rootView, id);
      if (textRealEstateRealtorState == null) {
        break missingId;
      }

      // Reached only after all sixteen checks pass. The cast requires the layout's root element to
      // be a LinearLayout.
      return new FragmentRealEstateRealtorBinding((LinearLayout) rootView, adView,
          btnAddFavoriteRealEstate, btnFavoriteRealEstate, imageLocalRealEstateRealtor,
          imageRealEstateRealtor, linearLayoutRatingBarRealEstateRealtor, llRealEstateRealtorAddress,
          ratingBarRealEstateRealtor, textRatingRealEstateRealtor, textRealEstateRealtorAddress,
          textRealEstateRealtorCity, textRealEstateRealtorJob, textRealEstateRealtorName,
          textRealEstateRealtorOccupation, textRealEstateRealtorPhone, textRealEstateRealtorState);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, so the message names the view as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need not catch it. A layout that lacks a required id
    // fails at bind time instead of when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
