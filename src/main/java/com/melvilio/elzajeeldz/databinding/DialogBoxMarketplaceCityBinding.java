/*
 * Inflates or wraps the city marketplace dialog and exposes its banner ad view, its cancel,
 * factory and store buttons, and an image. Both inflate overloads end in bind. bind looks up the
 * five views in a fixed order and creates the instance only if each one is found. If any view is
 * absent, bind throws a NullPointerException that names that view's resource, so a returned
 * instance never holds a null reference.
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

public final class DialogBoxMarketplaceCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Button btnCancelCityMarketplace;

  @NonNull
  public final Button btnFactoryCityMarketplace;

  @NonNull
  public final Button btnStoreCityMarketplace;

  @NonNull
  public final ImageView imageCityMarketplaceDialog;

  /**
   * Private, so every instance comes from bind with all five views already checked for null.
   */
  private DialogBoxMarketplaceCityBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull Button btnCancelCityMarketplace, @NonNull Button btnFactoryCityMarketplace,
      @NonNull Button btnStoreCityMarketplace, @NonNull ImageView imageCityMarketplaceDialog) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnCancelCityMarketplace = btnCancelCityMarketplace;
    this.btnFactoryCityMarketplace = btnFactoryCityMarketplace;
    this.btnStoreCityMarketplace = btnStoreCityMarketplace;
    this.imageCityMarketplaceDialog = imageCityMarketplaceDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root has no container layout params until the
   * caller places it.
   */
  @NonNull
  public static DialogBoxMarketplaceCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxMarketplaceCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach; the addView below attaches when asked, and bind receives the
    // inflated root itself either way.
    View root = inflater.inflate(R.layout.dialog_box_marketplace_city, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoxMarketplaceCityBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out here with id still set to that view, skipping all later
    // lookups and the constructor.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnCancelCityMarketplace;
      Button btnCancelCityMarketplace = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelCityMarketplace == null) {
        break missingId;
      }

      id = R.id.btnFactoryCityMarketplace;
      Button btnFactoryCityMarketplace = ViewBindings.findChildViewById(rootView, id);
      if (btnFactoryCityMarketplace == null) {
        break missingId;
      }

      id = R.id.btnStoreCityMarketplace;
      Button btnStoreCityMarketplace = ViewBindings.findChildViewById(rootView, id);
      if (btnStoreCityMarketplace == null) {
        break missingId;
      }

      // The image is checked last. Example: if only it is missing, all four earlier lookups
      // succeed, id is R.id.imageCityMarketplaceDialog at the break, and that name appears in the
      // message.
      id = R.id.imageCityMarketplaceDialog;
      ImageView imageCityMarketplaceDialog = ViewBindings.findChildViewById(rootView, id);
      if (imageCityMarketplaceDialog == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new DialogBoxMarketplaceCityBinding((LinearLayout) rootView, adView,
          btnCancelCityMarketplace, btnFactoryCityMarketplace, btnStoreCityMarketplace,
          imageCityMarketplaceDialog);
    }
    // Converts the id that caused the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
