/*
 * Inflates the dialog_box_marketplace_state layout, or wraps a view already inflated from it, and
 * exposes its root LinearLayout along with an AdView, four Buttons and an ImageView as final
 * fields. Both inflate overloads end in bind, and bind is the only caller of the private
 * constructor. Because of that, every instance has all six children found and non-null. bind looks
 * the children up in a fixed order and throws a NullPointerException naming the first id it cannot
 * find. The fields are assigned once and never change afterwards.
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

public final class DialogBoxMarketplaceStateBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the exact view handed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Button btnCancelStateMarketplace;

  @NonNull
  public final Button btnFactoryStateMarketplace;

  @NonNull
  public final Button btnGoToCityMarketplace;

  @NonNull
  public final Button btnStoreStateMarketplace;

  @NonNull
  public final ImageView imageStateMarketplaceDialog;

  private DialogBoxMarketplaceStateBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull Button btnCancelStateMarketplace, @NonNull Button btnFactoryStateMarketplace,
      @NonNull Button btnGoToCityMarketplace, @NonNull Button btnStoreStateMarketplace,
      @NonNull ImageView imageStateMarketplaceDialog) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnCancelStateMarketplace = btnCancelStateMarketplace;
    this.btnFactoryStateMarketplace = btnFactoryStateMarketplace;
    this.btnGoToCityMarketplace = btnGoToCityMarketplace;
    this.btnStoreStateMarketplace = btnStoreStateMarketplace;
    this.imageStateMarketplaceDialog = imageStateMarketplaceDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoxMarketplaceStateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build LayoutParams from, so layout_
    // attributes on the root element have no effect until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxMarketplaceStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent, which is what bind must receive. The parent is still passed so the root's
    // LayoutParams are created for that parent type.
    View root = inflater.inflate(R.layout.dialog_box_marketplace_state, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this line throws NullPointerException, so the
      // @Nullable parent only works together with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoxMarketplaceStateBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // The order of these lookups decides which id gets reported: if both adView and
      // imageStateMarketplaceDialog are absent, the message names only adView.
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnCancelStateMarketplace;
      Button btnCancelStateMarketplace = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelStateMarketplace == null) {
        break missingId;
      }

      id = R.id.btnFactoryStateMarketplace;
      Button btnFactoryStateMarketplace = ViewBindings.findChildViewById(rootView, id);
      if (btnFactoryStateMarketplace == null) {
        break missingId;
      }

      id = R.id.btnGoToCityMarketplace;
      Button btnGoToCityMarketplace = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToCityMarketplace == null) {
        break missingId;
      }

      id = R.id.btnStoreStateMarketplace;
      Button btnStoreStateMarketplace = ViewBindings.findChildViewById(rootView, id);
      if (btnStoreStateMarketplace == null) {
        break missingId;
      }

      id = R.id.imageStateMarketplaceDialog;
      ImageView imageStateMarketplaceDialog = ViewBindings.findChildViewById(rootView, id);
      if (imageStateMarketplaceDialog == null) {
        break missingId;
      }

      // This cast runs only after all six children are found, so a root that is not a LinearLayout
      // fails with ClassCastException here, not with the missing-view message.
      return new DialogBoxMarketplaceStateBinding((LinearLayout) rootView, adView,
          btnCancelStateMarketplace, btnFactoryStateMarketplace, btnGoToCityMarketplace,
          btnStoreStateMarketplace, imageStateMarketplaceDialog);
    }
    // id still holds the value set just before the lookup that failed; getResourceName expands it
    // to the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
