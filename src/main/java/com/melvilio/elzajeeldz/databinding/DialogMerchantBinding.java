/*
 * Binds the dialog_merchant layout, a LinearLayout root with an AdView and three buttons, to final
 * fields the caller can use directly. The inflate overloads build the tree and pass it to bind,
 * which confirms that the four children are present in a fixed order. The first missing child
 * stops bind with an exception that carries its resource name.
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

/**
 * Presentation class for view DialogMerchant.
 */
@SuppressWarnings("unused")
public final class DialogMerchantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Stores the AdView reference only; nothing in this class configures or loads it.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final Button btnMerchantCancel;

  @NonNull
  public final Button btnMerchantInformation;

  @NonNull
  public final Button btnMerchantProductsList;

  private DialogMerchantBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull Button btnMerchantCancel, @NonNull Button btnMerchantInformation,
      @NonNull Button btnMerchantProductsList) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnMerchantCancel = btnMerchantCancel;
    this.btnMerchantInformation = btnMerchantInformation;
    this.btnMerchantProductsList = btnMerchantProductsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept separate from inflation; a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_merchant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMerchantBinding bind(@NonNull View rootView) {
    // Set before each lookup so a failure can name the view that was not found.
    int id;
    missingId: {
      id = R.id.adView;
      // Null here means the id was not found below the root.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnMerchantCancel;
      Button btnMerchantCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnMerchantCancel == null) {
        break missingId;
      }

      id = R.id.btnMerchantInformation;
      Button btnMerchantInformation = ViewBindings.findChildViewById(rootView, id);
      if (btnMerchantInformation == null) {
        break missingId;
      }

      id = R.id.btnMerchantProductsList;
      Button btnMerchantProductsList = ViewBindings.findChildViewById(rootView, id);
      if (btnMerchantProductsList == null) {
        break missingId;
      }

      // All four views exist at this point; the root must also be a LinearLayout, or the cast
      // throws ClassCastException.
      return new DialogMerchantBinding((LinearLayout) rootView, adView, btnMerchantCancel,
          btnMerchantInformation, btnMerchantProductsList);
    }
    // id still holds the id of the first absent child; for example, a missing
    // btnMerchantInformation is reported even if btnMerchantProductsList is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
