/*
 * Gives typed, non-null access to the views of the state_dialog_animals layout: an ad banner, four
 * buttons and an image. Both inflate methods end in bind. bind looks up each required child by id,
 * then either returns one binding holding them all or throws with the first id it could not find.
 * Apart from these final references the binding keeps no state.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.melvilio.elzajeeldz.R;

public final class StateDialogAnimalsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Button btnCancelStatAnimals;

  @NonNull
  public final Button btnExhibitorStateAnimals;

  @NonNull
  public final Button btnGoToCityAnimals;

  @NonNull
  public final Button btnProductStateAnimals;

  @NonNull
  public final ImageView imageStatAnimalsDialog;

  /**
   * Private so instances come only from bind, which has checked every lookup for null first.
   */
  private StateDialogAnimalsBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull Button btnCancelStatAnimals, @NonNull Button btnExhibitorStateAnimals,
      @NonNull Button btnGoToCityAnimals, @NonNull Button btnProductStateAnimals,
      @NonNull ImageView imageStatAnimalsDialog) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnCancelStatAnimals = btnCancelStatAnimals;
    this.btnExhibitorStateAnimals = btnExhibitorStateAnimals;
    this.btnGoToCityAnimals = btnGoToCityAnimals;
    this.btnProductStateAnimals = btnProductStateAnimals;
    this.imageStatAnimalsDialog = imageStatAnimalsDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StateDialogAnimalsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StateDialogAnimalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false: with attach true the inflater returns the parent, not the
    // layout root that bind needs. The parent is still passed so the root gets matching layout
    // params. When attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.state_dialog_animals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StateDialogAnimalsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnCancelStatAnimals;
      Button btnCancelStatAnimals = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelStatAnimals == null) {
        break missingId;
      }

      id = R.id.btnExhibitorStateAnimals;
      Button btnExhibitorStateAnimals = ViewBindings.findChildViewById(rootView, id);
      if (btnExhibitorStateAnimals == null) {
        break missingId;
      }

      id = R.id.btnGoToCityAnimals;
      Button btnGoToCityAnimals = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToCityAnimals == null) {
        break missingId;
      }

      id = R.id.btnProductStateAnimals;
      Button btnProductStateAnimals = ViewBindings.findChildViewById(rootView, id);
      if (btnProductStateAnimals == null) {
        break missingId;
      }

      id = R.id.imageStatAnimalsDialog;
      ImageView imageStatAnimalsDialog = ViewBindings.findChildViewById(rootView, id);
      if (imageStatAnimalsDialog == null) {
        break missingId;
      }

      // The layout's root element must be a LinearLayout, or this cast throws ClassCastException.
      return new StateDialogAnimalsBinding((LinearLayout) rootView, adView, btnCancelStatAnimals,
          btnExhibitorStateAnimals, btnGoToCityAnimals, btnProductStateAnimals,
          imageStatAnimalsDialog);
    }
    // Reached only through a break, so id names the failing lookup. For example, a layout without
    // btnGoToCityAnimals passes three lookups and reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
