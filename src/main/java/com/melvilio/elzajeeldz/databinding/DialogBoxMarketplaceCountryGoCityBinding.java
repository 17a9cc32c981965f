/*
 * Inflates or wraps the country-to-city marketplace dialog and exposes its banner ad view and its
 * factory and store buttons. inflate creates the tree and passes its root to bind. bind looks up
 * the three views in that order and creates the instance only when all of them are found;
 * otherwise it throws a NullPointerException naming the first one missing.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.melvilio.elzajeeldz.R;

public final class DialogBoxMarketplaceCountryGoCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Button btnFactoryCountryCityMarketplace;

  @NonNull
  public final Button btnStoreCountryCityMarketplace;

  /**
   * Private; bind calls it only after all three views are non-null, so the fields' non-null
   * annotations hold.
   */
  private DialogBoxMarketplaceCountryGoCityBinding(@NonNull LinearLayout rootView,
      @NonNull AdView adView, @NonNull Button btnFactoryCountryCityMarketplace,
      @NonNull Button btnStoreCountryCityMarketplace) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnFactoryCountryCityMarketplace = btnFactoryCountryCityMarketplace;
    this.btnStoreCountryCityMarketplace = btnStoreCountryCityMarketplace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching; the caller places getRoot where it is needed.
   */
  @NonNull
  public static DialogBoxMarketplaceCountryGoCityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxMarketplaceCountryGoCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned root is the inflated view itself;
    // attaching, if requested, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_box_marketplace_country_go_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoxMarketplaceCountryGoCityBinding bind(@NonNull View rootView) {
    int id;
    // Example: if the store button is missing, the first two lookups succeed, id is
    // R.id.btnStoreCountryCityMarketplace at the break, and that name appears in the message.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnFactoryCountryCityMarketplace;
      Button btnFactoryCountryCityMarketplace = ViewBindings.findChildViewById(rootView, id);
      if (btnFactoryCountryCityMarketplace == null) {
        break missingId;
      }

      id = R.id.btnStoreCountryCityMarketplace;
      Button btnStoreCountryCityMarketplace = ViewBindings.findChildViewById(rootView, id);
      if (btnStoreCountryCityMarketplace == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a root that is not a LinearLayout.
      return new DialogBoxMarketplaceCountryGoCityBinding((LinearLayout) rootView, adView,
          btnFactoryCountryCityMarketplace, btnStoreCountryCityMarketplace);
    }
    // Runs only after a break, using the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
