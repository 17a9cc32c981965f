/*
 * Exposes the views of the real estate listing dialog: an ad banner, an image and three buttons
 * for cancel, information and realtor info, under a LinearLayout root. The two inflate overloads
 * differ only in whether a parent takes part; both finish in bind, the single path to the private
 * constructor. bind checks the five children one after another and throws a NullPointerException
 * naming the first missing id, so a returned binding never carries a null field.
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

public final class DialogBoxRealEstateProductsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Button buttonRealEstateListCancel;

  @NonNull
  public final Button buttonRealEstateListInformation;

  @NonNull
  public final Button buttonRealEstateListRealtorInfo;

  @NonNull
  public final ImageView imageViewRealEstateListDialog;

  private DialogBoxRealEstateProductsBinding(@NonNull LinearLayout rootView,
      @NonNull AdView adView, @NonNull Button buttonRealEstateListCancel,
      @NonNull Button buttonRealEstateListInformation,
      @NonNull Button buttonRealEstateListRealtorInfo,
      @NonNull ImageView imageViewRealEstateListDialog) {
    this.rootView = rootView;
    this.adView = adView;
    this.buttonRealEstateListCancel = buttonRealEstateListCancel;
    this.buttonRealEstateListInformation = buttonRealEstateListInformation;
    this.buttonRealEstateListRealtorInfo = buttonRealEstateListRealtorInfo;
    this.imageViewRealEstateListDialog = imageViewRealEstateListDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoxRealEstateProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false. The returned root has no LayoutParams from a
    // container and sits in no view tree yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxRealEstateProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent, when given, only shapes LayoutParams. The
    // later addView does the attaching and needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_box_real_estate_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoxRealEstateProductsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // A break from any lookup skips the constructor call and falls through to the error path with
    // id set to the view that was absent.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.buttonRealEstateListCancel;
      Button buttonRealEstateListCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonRealEstateListCancel == null) {
        break missingId;
      }

      id = R.id.buttonRealEstateListInformation;
      Button buttonRealEstateListInformation = ViewBindings.findChildViewById(rootView, id);
      if (buttonRealEstateListInformation == null) {
        break missingId;
      }

      id = R.id.buttonRealEstateListRealtorInfo;
      Button buttonRealEstateListRealtorInfo = ViewBindings.findChildViewById(rootView, id);
      if (buttonRealEstateListRealtorInfo == null) {
        break missingId;
      }

      id = R.id.imageViewRealEstateListDialog;
      ImageView imageViewRealEstateListDialog = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRealEstateListDialog == null) {
        break missingId;
      }

      // Only reached after every lookup succeeds. It fails with ClassCastException if rootView is
      // not a LinearLayout.
      return new DialogBoxRealEstateProductsBinding((LinearLayout) rootView, adView,
          buttonRealEstateListCancel, buttonRealEstateListInformation,
          buttonRealEstateListRealtorInfo, imageViewRealEstateListDialog);
    }
    // Worked case: if the layout has adView and the cancel button but no information button, the
    // lookups stop at the third id and the message names buttonRealEstateListInformation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
