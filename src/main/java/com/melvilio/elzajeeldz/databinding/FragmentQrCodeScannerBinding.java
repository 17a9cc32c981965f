/*
 * Gives typed access to the fragment_qr_code_scanner layout: a ConstraintLayout root holding a
 * SurfaceView, a TextView and a plain View. Callers inflate through either inflate overload or
 * pass an inflated root to bind; every path ends in bind, which resolves the three children in a
 * fixed order. An instance exists only when all three were found, and since its fields are final
 * they refer to the same views for the binding's life.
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

public final class FragmentQrCodeScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SurfaceView cameraSurfaceViewFavorite;

  @NonNull
  public final TextView textScanResultFavorite;

  /**
   * Typed as a plain View, so a view of any class under this id satisfies the lookup.
   */
  @NonNull
  public final View viewDividerFavorite;

  private FragmentQrCodeScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull SurfaceView cameraSurfaceViewFavorite,
      @NonNull TextView textScanResultFavorite, @NonNull View viewDividerFavorite) {
    this.rootView = rootView;
    this.cameraSurfaceViewFavorite = cameraSurfaceViewFavorite;
    this.textScanResultFavorite = textScanResultFavorite;
    this.viewDividerFavorite = viewDividerFavorite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrCodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrCodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView afterwards keeps the returned root the
    // layout's own root, which bind needs for its lookups and cast.
    View root = inflater.inflate(R.layout.fragment_qr_code_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrCodeScannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookup order decides the error: with the SurfaceView present but both others missing, id is
    // left at textScanResultFavorite when the break runs, and viewDividerFavorite is never
    // searched.
    missingId: {
      id = R.id.cameraSurfaceViewFavorite;
      SurfaceView cameraSurfaceViewFavorite = ViewBindings.findChildViewById(rootView, id);
      if (cameraSurfaceViewFavorite == null) {
        break missingId;
      }

      id = R.id.textScanResultFavorite;
      TextView textScanResultFavorite = ViewBindings.findChildViewById(rootView, id);
      if (textScanResultFavorite == null) {
        break missingId;
      }

      id = R.id.viewDividerFavorite;
      View viewDividerFavorite = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerFavorite == null) {
        break missingId;
      }

      return new FragmentQrCodeScannerBinding((ConstraintLayout) rootView, cameraSurfaceViewFavorite,
          textScanResultFavorite, viewDividerFavorite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
