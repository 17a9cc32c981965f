/*
 * Maps the dialog_box_main_information layout onto twelve typed, final fields under a LinearLayout
 * root: an AdView, four FloatingActionButtons, a Button, a CircleImageView, a RatingBar and four
 * TextViews. Both inflate methods create the view tree and pass it to bind. bind finds every child
 * by id in a fixed order and builds the object only when none is missing. A returned binding
 * therefore gives non-null, correctly typed views, and getRoot supplies the top LinearLayout.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melvilio.elzajeeldz.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogBoxMainInformationBinding implements ViewBinding {
  /**
   * The view bind received, kept as is and returned by getRoot. It is cast to LinearLayout only
   * after every child lookup passes.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All twelve public fields are final and set once in the constructor from lookups that bind has
   * already confirmed are non-null.
   */
  @NonNull
  public final AdView adView;

  /**
   * btnAddDialogMainInformationFavorite and btnDialogMainInformationFavorite are separate views
   * with separate ids, and each is looked up and checked on its own.
   */
  @NonNull
  public final FloatingActionButton btnAddDialogMainInformationFavorite;

  @NonNull
  public final FloatingActionButton btnDialogMainInformationFavorite;

  @NonNull
  public final FloatingActionButton btnDialogMainInformationLocation;

  @NonNull
  public final Button btnDialogMainInformationOk;

  @NonNull
  public final FloatingActionButton btnDialogMainInformationPhone;

  @NonNull
  public final CircleImageView imageDialogMainInformation;

  @NonNull
  public final RatingBar ratingDialogMainInformation;

  @NonNull
  public final TextView textDialogMainInformationCity;

  @NonNull
  public final TextView textDialogMainInformationJob;

  @NonNull
  public final TextView textDialogMainInformationName;

  @NonNull
  public final TextView textDialogMainInformationState;

  /**
   * Private, so bind is the only path to an instance. The constructor just stores the views in the
   * order bind passes them.
   */
  private DialogBoxMainInformationBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull FloatingActionButton btnAddDialogMainInformationFavorite,
      @NonNull FloatingActionButton btnDialogMainInformationFavorite,
      @NonNull FloatingActionButton btnDialogMainInformationLocation,
      @NonNull Button btnDialogMainInformationOk,
      @NonNull FloatingActionButton btnDialogMainInformationPhone,
      @NonNull CircleImageView imageDialogMainInformation,
      @NonNull RatingBar ratingDialogMainInformation,
      @NonNull TextView textDialogMainInformationCity,
      @NonNull TextView textDialogMainInformationJob,
      @NonNull TextView textDialogMainInformationName,
      @NonNull TextView textDialogMainInformationState) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnAddDialogMainInformationFavorite = btnAddDialogMainInformationFavorite;
    this.btnDialogMainInformationFavorite = btnDialogMainInformationFavorite;
    this.btnDialogMainInformationLocation = btnDialogMainInformationLocation;
    this.btnDialogMainInformationOk = btnDialogMainInformationOk;
    this.btnDialogMainInformationPhone = btnDialogMainInformationPhone;
    this.imageDialogMainInformation = imageDialogMainInformation;
    this.ratingDialogMainInformation = ratingDialogMainInformation;
    this.textDialogMainInformationCity = textDialogMainInformationCity;
    this.textDialogMainInformationJob = textDialogMainInformationJob;
    this.textDialogMainInformationName = textDialogMainInformationName;
    this.textDialogMainInformationState = textDialogMainInformationState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attach. The root therefore gets no parent-built layout params until
   * it is placed in a container.
   */
  @NonNull
  public static DialogBoxMainInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to LayoutInflater only to produce fitting layout params, and attachToRoot
   * is always false. Attaching happens by hand below, so the value handed to bind is the layout's
   * own root rather than the parent.
   */
  @NonNull
  public static DialogBoxMainInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_box_main_information, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs twelve lookups in declaration order. The first child not found below rootView stops the
   * method and is the one reported, even if others are also absent.
   */
  @NonNull
  public static DialogBoxMainInformationBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so breaking out of this block leaves it holding the missing
    // view's id. Each result is assigned to its declared type, such as FloatingActionButton or
    // RatingBar, so a view with the right id but a different class fails that assignment with a
    // ClassCastException instead of reaching the missing-view error.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnAddDialogMainInformationFavorite;
      FloatingActionButton btnAddDialogMainInformationFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDialogMainInformationFavorite == null) {
        break missingId;
      }

      id = R.id.btnDialogMainInformationFavorite;
      FloatingActionButton btnDialogMainInformationFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogMainInformationFavorite == null) {
        break missingId;
      }

      id = R.id.btnDialogMainInformationLocation;
      FloatingActionButton btnDialogMainInformationLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogMainInformationLocation == null) {
        break missingId;
      }

      id = R.id.btnDialogMainInformationOk;
      Button btnDialogMainInformationOk = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogMainInformationOk == null) {
        break missingId;
      }

      id = R.id.btnDialogMainInformationPhone;
      FloatingActionButton btnDialogMainInformationPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogMainInformationPhone == null) {
        break missingId;
      }

      id = R.id.imageDialogMainInformation;
      // The image is looked up as a CircleImageView from the de.hdodenhof library. The layout must
      // declare that class under this id, not a plain ImageView.
      CircleImageView imageDialogMainInformation = ViewBindings.findChildViewById(rootView, id);
      if (imageDialogMainInformation == null) {
        break missingId;
      }

      id = R.id.ratingDialogMainInformation;
      RatingBar ratingDialogMainInformation = ViewBindings.findChildViewById(rootView, id);
      if (ratingDialogMainInformation == null) {
        break missingId;
      }

      id = R.id.textDialogMainInformationCity;
      TextView textDialogMainInformationCity = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMainInformationCity == null) {
        break missingId;
      }

      id = R.id.textDialogMainInformationJob;
      TextView textDialogMainInformationJob = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMainInformationJob == null) {
        break missingId;
      }

      id = R.id.textDialogMainInformationName;
      TextView textDialogMainInformationName = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMainInformationName == null) {
        break missingId;
      }

      id = R.id.textDialogMainInformationState;
      TextView textDialogMainInformationState = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMainInformationState == null) {
        break missingId;
      }

      // Only reached once all twelve views are found. A root of any type other than LinearLayout
      // throws a ClassCastException here.
      return new DialogBoxMainInformationBinding((LinearLayout) rootView, adView,
          btnAddDialogMainInformationFavorite, btnDialogMainInformationFavorite,
          btnDialogMainInformationLocation, btnDialogMainInformationOk,
          btnDialogMainInformationPhone, imageDialogMainInformation, ratingDialogMainInformation,
          textDialogMainInformationCity, textDialogMainInformationJob,
          textDialogMainInformationName, textDialogMainInformationState);
    }
    // The failing id is turned into its package:type/entry name for the message. For example, a
    // missing rating bar is reported as com.melvilio.elzajeeldz:id/ratingDialogMainInformation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
