/*
 * Binds the fragment_take_me_with_you_info_advertisement layout, exposing thirteen child views of
 * a ConstraintLayout root: three ImageViews, a CircleImageView, a LinearLayout and eight
 * TextViews. bind resolves them one by one in a fixed order and stops at the first that is
 * missing, throwing with its resource name, so a binding with a partial set of views is never
 * constructed. inflate supplies bind with a freshly inflated root, or callers pass bind a view
 * they inflated themselves. Either way the fields are final and set once in the private
 * constructor.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentTakeMeWithYouInfoAdvertisementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnAddFavoriteTakeMeWithYou;

  @NonNull
  public final ImageView btnFavoriteTakeMeWithYou;

  @NonNull
  public final ImageView imageLocalTakeMeWithYou;

  /**
   * CircleImageView comes from the hdodenhof circleimageview library; it extends ImageView and
   * draws its image cropped to a circle.
   */
  @NonNull
  public final CircleImageView imageViewTakeMeWithYou;

  /**
   * Only the container is held. Views nested inside it without their own field here have to be
   * reached through it, for example with findViewById.
   */
  @NonNull
  public final LinearLayout linearLayoutRatingBarTakeMeWithYou;

  @NonNull
  public final TextView textRatingTakeMeWithYou;

  @NonNull
  public final TextView textTakeMeWithYouAddress;

  @NonNull
  public final TextView textTakeMeWithYouCity;

  @NonNull
  public final TextView textTakeMeWithYouJob;

  @NonNull
  public final TextView textTakeMeWithYouName;

  @NonNull
  public final TextView textTakeMeWithYouOccupation;

  @NonNull
  public final TextView textTakeMeWithYouPhone;

  @NonNull
  public final TextView textTakeMeWithYouState;

  /**
   * Parameters follow the same order as the lookups in bind. Eight of them are TextViews, so
   * swapping two arguments would still compile but wire each field to the wrong view.
   */
  private FragmentTakeMeWithYouInfoAdvertisementBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnAddFavoriteTakeMeWithYou, @NonNull ImageView btnFavoriteTakeMeWithYou, @NonNull ImageView imageLocalTakeMeWithYou, @NonNull CircleImageView imageViewTakeMeWithYou, @NonNull LinearLayout linearLayoutRatingBarTakeMeWithYou, @NonNull TextView textRatingTakeMeWithYou, @NonNull TextView textTakeMeWithYouAddress, @NonNull TextView textTakeMeWithYouCity, @NonNull TextView textTakeMeWithYouJob, @NonNull TextView textTakeMeWithYouName, @NonNull TextView textTakeMeWithYouOccupation, @NonNull TextView textTakeMeWithYouPhone, @NonNull TextView textTakeMeWithYouState) {
    this.rootView = rootView;
    this.btnAddFavoriteTakeMeWithYou = btnAddFavoriteTakeMeWithYou;
    this.btnFavoriteTakeMeWithYou = btnFavoriteTakeMeWithYou;
    this.imageLocalTakeMeWithYou = imageLocalTakeMeWithYou;
    this.imageViewTakeMeWithYou = imageViewTakeMeWithYou;
    this.linearLayoutRatingBarTakeMeWithYou = linearLayoutRatingBarTakeMeWithYou;
    this.textRatingTakeMeWithYou = textRatingTakeMeWithYou;
    this.textTakeMeWithYouAddress = textTakeMeWithYouAddress;
    this.textTakeMeWithYouCity = textTakeMeWithYouCity;
    this.textTakeMeWithYouJob = textTakeMeWithYouJob;
    this.textTakeMeWithYouName = textTakeMeWithYouName;
    this.textTakeMeWithYouOccupation = textTakeMeWithYouOccupation;
    this.textTakeMeWithYouPhone = textTakeMeWithYouPhone;
    this.textTakeMeWithYouState = textTakeMeWithYouState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTakeMeWithYouInfoAdvertisementBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the root detached and its layout params not
    // generated by any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTakeMeWithYouInfoAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false because a true value makes LayoutInflater return parent, and bind
    // must receive the layout's own root. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_take_me_with_you_info_advertisement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTakeMeWithYouInfoAdvertisementBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it names the view that failed. If
    // only textTakeMeWithYouJob is absent, the first eight lookups succeed, the ninth breaks, and
    // the message ends with that view's resource name.
    missingId: {
      id = R.id.btnAddFavoriteTakeMeWithYou;
      ImageView btnAddFavoriteTakeMeWithYou = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFavoriteTakeMeWithYou == null) {
        break missingId;
      }

      id = R.id.btnFavoriteTakeMeWithYou;
      ImageView btnFavoriteTakeMeWithYou = ViewBindings.findChildViewById(rootView, id);
      if (btnFavoriteTakeMeWithYou == null) {
        break missingId;
      }

      id = R.id.imageLocalTakeMeWithYou;
      ImageView imageLocalTakeMeWithYou = ViewBindings.findChildViewById(rootView, id);
      if (imageLocalTakeMeWithYou == null) {
        break missingId;
      }

      id = R.id.imageViewTakeMeWithYou;
      // findChildViewById is generic, so the result is cast to CircleImageView at this assignment.
      // A view of another class carrying this id throws ClassCastException here rather than
      // breaking out of the block.
      CircleImageView imageViewTakeMeWithYou = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTakeMeWithYou == null) {
        break missingId;
      }

      id = R.id.linearLayoutRatingBarTakeMeWithYou;
      LinearLayout linearLayoutRatingBarTakeMeWithYou = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRatingBarTakeMeWithYou == null) {
        break missingId;
      }

      id = R.id.textRatingTakeMeWithYou;
      TextView textRatingTakeMeWithYou = ViewBindings.findChildViewById(rootView, id);
      if (textRatingTakeMeWithYou == null) {
        break missingId;
      }

      id = R.id.textTakeMeWithYouAddress;
      TextView textTakeMeWithYouAddress = ViewBindings.findChildViewById(rootView, id);
      if (textTakeMeWithYouAddress == null) {
        break missingId;
      }

      id = R.id.textTakeMeWithYouCity;
      TextView textTakeMeWithYouCity = ViewBindings.findChildViewById(rootView, id);
      if (textTakeMeWithYouCity == null) {
        break missingId;
      }

      id = R.id.textTakeMeWithYouJob;
      TextView textTakeMeWithYouJob = ViewBindings.findChildViewById(rootView, id);
      if (textTakeMeWithYouJob == null) {
        break missingId;
      }

      id = R.id.textTakeMeWithYouName;
      TextView textTakeMeWithYouName = ViewBindings.findChildViewById(rootView, id);
      if (textTakeMeWithYouName == null) {
        break missingId;
      }

      id = R.id.textTakeMeWithYouOccupation;
      TextView textTakeMeWithYouOccupation = ViewBindings.findChildViewById(rootView, id);
      if (textTakeMeWithYouOccupation == null) {
        break missingId;
      }

      id = R.id.textTakeMeWithYouPhone;
      TextView textTakeMeWithYouPhone = ViewBindings.findChildViewById(rootView, id);
      if (textTakeMeWithYouPhone == null) {
        break missingId;
      }

      id = R.id.textTakeMeWithYouState;
      TextView textTakeMeWithYouState = ViewBindings.findChildViewById(rootView, id);
      if (textTakeMeWithYouState == null) {
        break missingId;
      }

      // All thirteen lookups returned non-null to reach this line. The root cast throws
      // ClassCastException if bind was handed a view whose type is not ConstraintLayout.
      return new FragmentTakeMeWithYouInfoAdvertisementBinding((ConstraintLayout) rootView, btnAddFavoriteTakeMeWithYou, btnFavoriteTakeMeWithYou, imageLocalTakeMeWithYou, imageViewTakeMeWithYou, linearLayoutRatingBarTakeMeWithYou, textRatingTakeMeWithYou, textTakeMeWithYouAddress, textTakeMeWithYouCity, textTakeMeWithYouJob, textTakeMeWithYouName, textTakeMeWithYouOccupation, textTakeMeWithYouPhone, textTakeMeWithYouState);
    }
    // getResourceName renders the int id in package:type/name form, which makes the failing view
    // readable in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
