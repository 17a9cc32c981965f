/*
 * Binds the fragment_address_products layout: a LinearLayout root with two ad views, four
 * TextViews, two Buttons and a ProgressBar. inflate creates the view tree and passes it to bind.
 * bind looks up the nine children by id in a fixed order, stops and throws at the first absent
 * one, and otherwise passes them all to the private constructor. The fields are final and public,
 * so a binding keeps the same views for its whole lifetime.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.startapp.sdk.ads.banner.Banner;
import com.melvilio.elzajeeldz.R;

public final class FragmentAddressProductsBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both ad views, the Google Mobile Ads AdView and the StartApp Banner, must exist under the root
   * or bind throws.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final TextView addressTextProduct;

  @NonNull
  public final TextView addressTextProduct1;

  @NonNull
  public final Button btnAddressProduct;

  @NonNull
  public final Button btnLocationProduct;

  @NonNull
  public final TextView cityTextProduct;

  @NonNull
  public final ProgressBar progressBarAddressProduct;

  @NonNull
  public final Banner startAppBanner;

  @NonNull
  public final TextView stateTextProduct;

  /**
   * The only caller is bind, and only after all nine lookups have returned non-null views.
   */
  private FragmentAddressProductsBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull TextView addressTextProduct, @NonNull TextView addressTextProduct1,
      @NonNull Button btnAddressProduct, @NonNull Button btnLocationProduct,
      @NonNull TextView cityTextProduct, @NonNull ProgressBar progressBarAddressProduct,
      @NonNull Banner startAppBanner, @NonNull TextView stateTextProduct) {
    this.rootView = rootView;
    this.adView = adView;
    this.addressTextProduct = addressTextProduct;
    this.addressTextProduct1 = addressTextProduct1;
    this.btnAddressProduct = btnAddressProduct;
    this.btnLocationProduct = btnLocationProduct;
    this.cityTextProduct = cityTextProduct;
    this.progressBarAddressProduct = progressBarAddressProduct;
    this.startAppBanner = startAppBanner;
    this.stateTextProduct = stateTextProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, so the parent only supplies layout params. When
    // attachToParent is true, addView attaches it once and needs a non-null parent; a null parent
    // raises NullPointerException.
    View root = inflater.inflate(R.layout.fragment_address_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressProductsBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // id is assigned before each lookup, so after a break it still names the failing view. If
    // adView and stateTextProduct are both absent, adView is reported because it is checked first.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.addressTextProduct;
      // findChildViewById searches all descendants of the root, so these views may sit inside
      // nested containers.
      TextView addressTextProduct = ViewBindings.findChildViewById(rootView, id);
      if (addressTextProduct == null) {
        break missingId;
      }

      id = R.id.addressTextProduct1;
      TextView addressTextProduct1 = ViewBindings.findChildViewById(rootView, id);
      if (addressTextProduct1 == null) {
        break missingId;
      }

      id = R.id.btnAddressProduct;
      Button btnAddressProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnAddressProduct == null) {
        break missingId;
      }

      id = R.id.btnLocationProduct;
      Button btnLocationProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnLocationProduct == null) {
        break missingId;
      }

      id = R.id.cityTextProduct;
      TextView cityTextProduct = ViewBindings.findChildViewById(rootView, id);
      if (cityTextProduct == null) {
        break missingId;
      }

      id = R.id.progressBarAddressProduct;
      ProgressBar progressBarAddressProduct = ViewBindings.findChildViewById(rootView, id);
      if (progressBarAddressProduct == null) {
        break missingId;
      }

      id = R.id.startAppBanner;
      Banner startAppBanner = ViewBindings.findChildViewById(rootView, id);
      if (startAppBanner == null) {
        break missingId;
      }

      id = R.id.stateTextProduct;
      TextView stateTextProduct = ViewBindings.findChildViewById(rootView, id);
      if (stateTextProduct == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException for a root of another type. The root's
      // own id is not checked.
      return new FragmentAddressProductsBinding((LinearLayout) rootView, adView, addressTextProduct,
          addressTextProduct1, btnAddressProduct, btnLocationProduct, cityTextProduct,
          progressBarAddressProduct, startAppBanner, stateTextProduct);
    }
    // Reports e.g. "com.melvilio.elzajeeldz:id/btnLocationProduct" when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
