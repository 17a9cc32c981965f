/*
 * Binds the merchant QR product layout, whose ConstraintLayout root holds a SurfaceView, a
 * TextView and a divider View, to typed final fields. Both inflate overloads create the tree from
 * R.layout.fragment_merchant_qr_product and hand it to bind, which resolves every child by id
 * before the private constructor runs, so an instance never carries a null field.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class FragmentMerchantQrProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SurfaceView cameraSurfaceViewMerchant;

  @NonNull
  public final TextView textScanResultMerchant;

  @NonNull
  public final View viewDividerMerchant;

  private FragmentMerchantQrProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull SurfaceView cameraSurfaceViewMerchant, @NonNull TextView textScanResultMerchant,
      @NonNull View viewDividerMerchant) {
    this.rootView = rootView;
    this.cameraSurfaceViewMerchant = cameraSurfaceViewMerchant;
    this.textScanResultMerchant = textScanResultMerchant;
    this.viewDividerMerchant = viewDividerMerchant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMerchantQrProductBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root unattached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMerchantQrProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach forced to false, so parent only supplies layout params; attaching, if
    // asked for, happens in the next step.
    View root = inflater.inflate(R.layout.fragment_merchant_qr_product, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMerchantQrProductBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on a miss, id holds the one that was not found.
    int id;
    // The lookup order decides which id is reported when several views are absent: with all three
    // missing, the message names cameraSurfaceViewMerchant.
    missingId: {
      id = R.id.cameraSurfaceViewMerchant;
      SurfaceView cameraSurfaceViewMerchant = ViewBindings.findChildViewById(rootView, id);
      if (cameraSurfaceViewMerchant == null) {
        break missingId;
      }

      id = R.id.textScanResultMerchant;
      TextView textScanResultMerchant = ViewBindings.findChildViewById(rootView, id);
      if (textScanResultMerchant == null) {
        break missingId;
      }

      id = R.id.viewDividerMerchant;
      View viewDividerMerchant = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerMerchant == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new FragmentMerchantQrProductBinding((ConstraintLayout) rootView,
          cameraSurfaceViewMerchant, textScanResultMerchant, viewDividerMerchant);
    }
    // Gives a readable name such as "com.melvilio.elzajeeldz:id/viewDividerMerchant" instead of
    // the bare int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
