/*
 * Inflates or wraps the country marketplace dialog and exposes its banner ad view, four buttons
 * and an image, so callers can set listeners and content directly. inflate builds the tree and
 * hands the root to bind. bind resolves the six views in declaration order and calls the private
 * constructor only when all are present. The first absent view ends bind with a
 * NullPointerException naming its resource. The fields are final and never reassigned.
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

public final class DialogBoxMarketplaceCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Button btnCancelCountryMarketplace;

  @NonNull
  public final Button btnFactoryCountryMarketplace;

  @NonNull
  public final Button btnGoToStateMarketplace;

  @NonNull
  public final Button btnStoreCountryMarketplace;

  @NonNull
  public final ImageView imageCountryMarketplaceDialog;

  /**
   * Reached only from bind, after all six views have passed the null checks.
   */
  private DialogBoxMarketplaceCountryBinding(@NonNull LinearLayout rootView,
      @NonNull AdView adView, @NonNull Button btnCancelCountryMarketplace,
      @NonNull Button btnFactoryCountryMarketplace, @NonNull Button btnGoToStateMarketplace,
      @NonNull Button btnStoreCountryMarketplace,
      @NonNull ImageView imageCountryMarketplaceDialog) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnCancelCountryMarketplace = btnCancelCountryMarketplace;
    this.btnFactoryCountryMarketplace = btnFactoryCountryMarketplace;
    this.btnGoToStateMarketplace = btnGoToStateMarketplace;
    this.btnStoreCountryMarketplace = btnStoreCountryMarketplace;
    this.imageCountryMarketplaceDialog = imageCountryMarketplaceDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and attachToParent false; the root stays detached.
   */
  @NonNull
  public static DialogBoxMarketplaceCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxMarketplaceCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment never happens inside the inflater; parent only supplies layout params, and it
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_box_marketplace_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoxMarketplaceCountryBinding bind(@NonNull View rootView) {
    // Stays equal to the last id looked up, which is the missing one whenever control leaves the
    // block below by break.
    int id;
    // A break from any check skips the constructor and goes straight to building the error
    // message.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnCancelCountryMarketplace;
      Button btnCancelCountryMarketplace = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelCountryMarketplace == null) {
        break missingId;
      }

      id = R.id.btnFactoryCountryMarketplace;
      Button btnFactoryCountryMarketplace = ViewBindings.findChildViewById(rootView, id);
      if (btnFactoryCountryMarketplace == null) {
        break missingId;
      }

      // Example: if the state button is missing, id is R.id.btnGoToStateMarketplace at the break,
      // the store button and image are never searched, and the exception names the state button.
      id = R.id.btnGoToStateMarketplace;
      Button btnGoToStateMarketplace = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToStateMarketplace == null) {
        break missingId;
      }

      id = R.id.btnStoreCountryMarketplace;
      Button btnStoreCountryMarketplace = ViewBindings.findChildViewById(rootView, id);
      if (btnStoreCountryMarketplace == null) {
        break missingId;
      }

      id = R.id.imageCountryMarketplaceDialog;
      ImageView imageCountryMarketplaceDialog = ViewBindings.findChildViewById(rootView, id);
      if (imageCountryMarketplaceDialog == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new DialogBoxMarketplaceCountryBinding((LinearLayout) rootView, adView,
          btnCancelCountryMarketplace, btnFactoryCountryMarketplace, btnGoToStateMarketplace,
          btnStoreCountryMarketplace, imageCountryMarketplaceDialog);
    }
    // Turns the remembered numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
