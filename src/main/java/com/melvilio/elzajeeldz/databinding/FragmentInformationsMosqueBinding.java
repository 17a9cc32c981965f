/*
 * Gives typed access to the views of the fragment_informations_mosque layout, whose root is a
 * ConstraintLayout, so callers do not have to look up each view. Both inflate overloads inflate
 * the layout unattached, add it to the parent only when asked, and pass the root to bind. bind is
 * the only place an instance is built. bind looks up fourteen views by id in a fixed order and
 * stops at the first one it cannot find, throwing a NullPointerException that names that id. Every
 * returned binding therefore has all of its fields set, and all of them come from the same
 * inflated tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melvilio.elzajeeldz.R;

/**
 * The class is final and its constructor is private, so every instance comes from a bind call
 * whose lookups all succeeded.
 */
public final class FragmentInformationsMosqueBinding implements ViewBinding {
  /**
   * This is the root of the inflated tree and is returned by getRoot. Unlike the child views, it
   * is private and reached only through that method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton btnAddFavoriteMosque;

  @NonNull
  public final FloatingActionButton btnFavoriteMosque;

  @NonNull
  public final FloatingActionButton fabListInformationsMosque;

  @NonNull
  public final ImageView imageInformationsMosque;

  /**
   * This field is declared as a FloatingActionButton, like the three buttons above it, not as an
   * ImageView. bind looks it up with that type.
   */
  @NonNull
  public final FloatingActionButton imageLocalMosque;

  @NonNull
  public final LinearLayout linearLayoutRatingBarCustomer;

  @NonNull
  public final RatingBar ratingBarCustomer;

  @NonNull
  public final TextView textInformationsMosqueAddress;

  @NonNull
  public final TextView textInformationsMosqueCategory;

  @NonNull
  public final TextView textInformationsMosqueCity;

  @NonNull
  public final TextView textInformationsMosquePhone;

  @NonNull
  public final TextView textInformationsMosqueState;

  @NonNull
  public final TextView textRatingCustomer;

  @NonNull
  public final TextView textViewInformationsMosqueName;

  /**
   * Only bind calls this, after every lookup has succeeded, which is why every parameter can be
   * marked NonNull. Several parameters share a type, so swapping two of the FloatingActionButton
   * or TextView arguments would still compile but would bind the wrong views.
   */
  private FragmentInformationsMosqueBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton btnAddFavoriteMosque,
      @NonNull FloatingActionButton btnFavoriteMosque,
      @NonNull FloatingActionButton fabListInformationsMosque,
      @NonNull ImageView imageInformationsMosque, @NonNull FloatingActionButton imageLocalMosque,
      @NonNull LinearLayout linearLayoutRatingBarCustomer, @NonNull RatingBar ratingBarCustomer,
      @NonNull TextView textInformationsMosqueAddress,
      @NonNull TextView textInformationsMosqueCategory,
      @NonNull TextView textInformationsMosqueCity,
      @NonNull TextView textInformationsMosquePhone,
      @NonNull TextView textInformationsMosqueState, @NonNull TextView textRatingCustomer,
      @NonNull TextView textViewInformationsMosqueName) {
    this.rootView = rootView;
    this.btnAddFavoriteMosque = btnAddFavoriteMosque;
    this.btnFavoriteMosque = btnFavoriteMosque;
    this.fabListInformationsMosque = fabListInformationsMosque;
    this.imageInformationsMosque = imageInformationsMosque;
    this.imageLocalMosque = imageLocalMosque;
    this.linearLayoutRatingBarCustomer = linearLayoutRatingBarCustomer;
    this.ratingBarCustomer = ratingBarCustomer;
    this.textInformationsMosqueAddress = textInformationsMosqueAddress;
    this.textInformationsMosqueCategory = textInformationsMosqueCategory;
    this.textInformationsMosqueCity = textInformationsMosqueCity;
    this.textInformationsMosquePhone = textInformationsMosquePhone;
    this.textInformationsMosqueState = textInformationsMosqueState;
    this.textRatingCustomer = textRatingCustomer;
    this.textViewInformationsMosqueName = textViewInformationsMosqueName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout params declared on the root in the XML are not resolved against any
   * container, and the view is not attached.
   */
  @NonNull
  public static FragmentInformationsMosqueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInformationsMosqueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested. The parent still supplies layout
    // params, and the returned View is the layout root rather than the parent. addView below does
    // any attaching.
    View root = inflater.inflate(R.layout.fragment_informations_mosque, parent, false);
    // A true flag needs a non-null parent, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This also accepts a tree inflated elsewhere, as long as its root is a ConstraintLayout that
   * contains all fourteen ids.
   */
  @NonNull
  public static FragmentInformationsMosqueBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // The block can only be left by a break, because success returns from inside it. The lookup
    // order decides which id gets reported. If both btnFavoriteMosque and textRatingCustomer are
    // absent, only btnFavoriteMosque is named, since it is checked second.
    missingId: {
      id = R.id.btnAddFavoriteMosque;
      // findChildViewById searches inside rootView and returns null, rather than throwing, when no
      // view has this id.
      FloatingActionButton btnAddFavoriteMosque = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFavoriteMosque == null) {
        break missingId;
      }

      id = R.id.btnFavoriteMosque;
      FloatingActionButton btnFavoriteMosque = ViewBindings.findChildViewById(rootView, id);
      if (btnFavoriteMosque == null) {
        break missingId;
      }

      id = R.id.fabListInformationsMosque;
      FloatingActionButton fabListInformationsMosque = ViewBindings.findChildViewById(rootView, id);
      if (fabListInformationsMosque == null) {
        break missingId;
      }

      id = R.id.imageInformationsMosque;
      ImageView imageInformationsMosque = ViewBindings.findChildViewById(rootView, id);
      if (imageInformationsMosque == null) {
        break missingId;
      }

      id = R.id.imageLocalMosque;
      // The generic lookup casts to the variable's type. If a view of another class carries this
      // id, a ClassCastException is thrown here instead of the missing-view error.
      FloatingActionButton imageLocalMosque = ViewBindings.findChildViewById(rootView, id);
      if (imageLocalMosque == null) {
        break missingId;
      }

      id = R.id.linearLayoutRatingBarCustomer;
      LinearLayout linearLayoutRatingBarCustomer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRatingBarCustomer == null) {
        break missingId;
      }

      id = R.id.ratingBarCustomer;
      RatingBar ratingBarCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarCustomer == null) {
        break missingId;
      }

      id = R.id.textInformationsMosqueAddress;
      TextView textInformationsMosqueAddress = ViewBindings.findChildViewById(rootView, id);
      if (textInformationsMosqueAddress == null) {
        break missingId;
      }

      id = R.id.textInformationsMosqueCategory;
      TextView textInformationsMosqueCategory = ViewBindings.findChildViewById(rootView, id);
      if (textInformationsMosqueCategory == null) {
        break missingId;
      }

      id = R.id.textInformationsMosqueCity;
      TextView textInformationsMosqueCity = ViewBindings.findChildViewById(rootView, id);
      if (textInformationsMosqueCity == null) {
        break missingId;
      }

      id = R.id.textInformationsMosquePhone;
      TextView textInformationsMosquePhone = ViewBindings.findChildViewById(rootView, id);
      if (textInformationsMosquePhone == null) {
        break missingId;
      }

      id = R.id.textInformationsMosqueState;
      TextView textInformationsMosqueState = ViewBindings.findChildViewById(rootView, id);
      if (textInformationsMosqueState == null) {
        break missingId;
      }

      id = R.id.textRatingCustomer;
      TextView textRatingCustomer = ViewBindings.findChildViewById(rootView, id);
      if (textRatingCustomer == null) {
        break missingId;
      }

      id = R.id.textViewInformationsMosqueName;
      TextView textViewInformationsMosqueName = ViewBindings.findChildViewById(rootView, id);
      if (textViewInformationsMosqueName == null) {
        break missingId;
      }

      // This is reached only when all fourteen lookups returned views. A root that is not a
      // ConstraintLayout throws ClassCastException at this cast.
      return new FragmentInformationsMosqueBinding((ConstraintLayout) rootView, btnAddFavoriteMosque,
          btnFavoriteMosque, fabListInformationsMosque, imageInformationsMosque, imageLocalMosque,
          linearLayoutRatingBarCustomer, ratingBarCustomer, textInformationsMosqueAddress,
          textInformationsMosqueCategory, textInformationsMosqueCity, textInformationsMosquePhone,
          textInformationsMosqueState, textRatingCustomer, textViewInformationsMosqueName);
    }
    // Turns the numeric id into its full name for the message. For example, a missing
    // btnAddFavoriteMosque gives "com.melvilio.elzajeeldz:id/btnAddFavoriteMosque".
    String missingId = rootView.getResources().getResourceName(id);
    // On this path the method never returns. The message is the fixed prefix followed by the
    // resolved name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
