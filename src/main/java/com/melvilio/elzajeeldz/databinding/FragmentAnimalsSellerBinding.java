/*
 * Binds fragment_animals_seller to typed fields: one ImageView, seven TextViews, a Button and two
 * FloatingActionButtons under a LinearLayout root. inflate builds the view tree and passes its
 * root to bind, which looks up all eleven children by ID in a fixed order and only then calls the
 * private constructor. The first lookup that returns null ends bind with an exception naming that
 * ID, so a holder never contains a null view.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melvilio.elzajeeldz.R;

public final class FragmentAnimalsSellerBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to LinearLayout, so it must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageAnimalsSeller;

  @NonNull
  public final TextView textAnimalsSellerName;

  @NonNull
  public final TextView textAnimalsSellerPhone;

  @NonNull
  public final TextView textAnimalsSellerCountry;

  @NonNull
  public final TextView textAnimalsSellerState;

  @NonNull
  public final TextView textAnimalsSellerCity;

  @NonNull
  public final TextView textAnimalsSellerJob;

  @NonNull
  public final TextView textAnimalsSellerOccupation;

  @NonNull
  public final Button buttonAnimalsSeller;

  /**
   * Two separate FloatingActionButtons, each required; bind fails if either ID is missing.
   */
  @NonNull
  public final FloatingActionButton fcbFavoriteCustomerAnimals;

  @NonNull
  public final FloatingActionButton fcbAddFavoriteCustomerAnimals;

  /**
   * Private, taking the root and all eleven children in the order bind checks them, so every
   * instance comes from bind.
   */
  private FragmentAnimalsSellerBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageAnimalsSeller, @NonNull TextView textAnimalsSellerName, @NonNull TextView textAnimalsSellerPhone, @NonNull TextView textAnimalsSellerCountry, @NonNull TextView textAnimalsSellerState, @NonNull TextView textAnimalsSellerCity, @NonNull TextView textAnimalsSellerJob, @NonNull TextView textAnimalsSellerOccupation, @NonNull Button buttonAnimalsSeller, @NonNull FloatingActionButton fcbFavoriteCustomerAnimals, @NonNull FloatingActionButton fcbAddFavoriteCustomerAnimals) {
    this.rootView = rootView;
    this.imageAnimalsSeller = imageAnimalsSeller;
    this.textAnimalsSellerName = textAnimalsSellerName;
    this.textAnimalsSellerPhone = textAnimalsSellerPhone;
    this.textAnimalsSellerCountry = textAnimalsSellerCountry;
    this.textAnimalsSellerState = textAnimalsSellerState;
    this.textAnimalsSellerCity = textAnimalsSellerCity;
    this.textAnimalsSellerJob = textAnimalsSellerJob;
    this.textAnimalsSellerOccupation = textAnimalsSellerOccupation;
    this.buttonAnimalsSeller = buttonAnimalsSeller;
    this.fcbFavoriteCustomerAnimals = fcbFavoriteCustomerAnimals;
    this.fcbAddFavoriteCustomerAnimals = fcbAddFavoriteCustomerAnimals;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnimalsSellerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): inflated without a parent and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnimalsSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned View is the LinearLayout root that bind casts; parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.fragment_animals_seller, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnimalsSellerBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so when a break fires it holds the ID of the view
    // that was not found.
    missingId: {
      id = R.id.imageAnimalsSeller;
      // Checks run top to bottom; if a later view is missing, the earlier views that were found
      // are simply dropped.
      ImageView imageAnimalsSeller = ViewBindings.findChildViewById(rootView, id);
      if (imageAnimalsSeller == null) {
        break missingId;
      }

      id = R.id.textAnimalsSellerName;
      TextView textAnimalsSellerName = ViewBindings.findChildViewById(rootView, id);
      if (textAnimalsSellerName == null) {
        break missingId;
      }

      id = R.id.textAnimalsSellerPhone;
      TextView textAnimalsSellerPhone = ViewBindings.findChildViewById(rootView, id);
      if (textAnimalsSellerPhone == null) {
        break missingId;
      }

      id = R.id.textAnimalsSellerCountry;
      TextView textAnimalsSellerCountry = ViewBindings.findChildViewById(rootView, id);
      if (textAnimalsSellerCountry == null) {
        break missingId;
      }

      id = R.id.textAnimalsSellerState;
      TextView textAnimalsSellerState = ViewBindings.findChildViewById(rootView, id);
      if (textAnimalsSellerState == null) {
        break missingId;
      }

      // For example, if this view were absent, the five earlier lookups would succeed, id would
      // equal the city TextView's ID at the break, and the exception would name that resource
      // rather than any later one that might also be missing.
      id = R.id.textAnimalsSellerCity;
      TextView textAnimalsSellerCity = ViewBindings.findChildViewById(rootView, id);
      if (textAnimalsSellerCity == null) {
        break missingId;
      }

      id = R.id.textAnimalsSellerJob;
      TextView textAnimalsSellerJob = ViewBindings.findChildViewById(rootView, id);
      if (textAnimalsSellerJob == null) {
        break missingId;
      }

      id = R.id.textAnimalsSellerOccupation;
      TextView textAnimalsSellerOccupation = ViewBindings.findChildViewById(rootView, id);
      if (textAnimalsSellerOccupation == null) {
        break missingId;
      }

      id = R.id.buttonAnimalsSeller;
      Button buttonAnimalsSeller = ViewBindings.findChildViewById(rootView, id);
      if (buttonAnimalsSeller == null) {
        break missingId;
      }

      id = R.id.fcbFavoriteCustomerAnimals;
      FloatingActionButton fcbFavoriteCustomerAnimals = ViewBindings.findChildViewById(rootView, id);
      if (fcbFavoriteCustomerAnimals == null) {
        break missingId;
      }

      id = R.id.fcbAddFavoriteCustomerAnimals;
      FloatingActionButton fcbAddFavoriteCustomerAnimals = ViewBindings.findChildViewById(rootView, id);
      if (fcbAddFavoriteCustomerAnimals == null) {
        break missingId;
      }

      // Reached only when all eleven lookups are non-null; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new FragmentAnimalsSellerBinding((LinearLayout) rootView, imageAnimalsSeller, textAnimalsSellerName, textAnimalsSellerPhone, textAnimalsSellerCountry, textAnimalsSellerState, textAnimalsSellerCity, textAnimalsSellerJob, textAnimalsSellerOccupation, buttonAnimalsSeller, fcbFavoriteCustomerAnimals, fcbAddFavoriteCustomerAnimals);
    }
    // getResourceName converts the numeric ID held in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
