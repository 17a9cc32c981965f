/*
 * Wraps the fragment_guarantor_qr layout, exposing a SurfaceView and a TextView under a
 * FrameLayout root. inflate produces the tree and defers to bind, which checks the SurfaceView
 * first and the TextView second by id. The first missing one ends binding with a
 * NullPointerException carrying its resource name.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class FragmentGuarantorQrBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as SurfaceView, so its drawing surface is reached through getHolder on this reference.
   */
  @NonNull
  public final SurfaceView cameraSurfaceViewGuarantorQr;

  @NonNull
  public final TextView textScanResultGuarantorQr;

  private FragmentGuarantorQrBinding(@NonNull FrameLayout rootView, @NonNull SurfaceView cameraSurfaceViewGuarantorQr, @NonNull TextView textScanResultGuarantorQr) {
    this.rootView = rootView;
    this.cameraSurfaceViewGuarantorQr = cameraSurfaceViewGuarantorQr;
    this.textScanResultGuarantorQr = textScanResultGuarantorQr;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuarantorQrBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither parent nor attaching: the caller gets a detached root and adds it wherever needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuarantorQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_guarantor_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuarantorQrBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cameraSurfaceViewGuarantorQr;
      SurfaceView cameraSurfaceViewGuarantorQr = ViewBindings.findChildViewById(rootView, id);
      if (cameraSurfaceViewGuarantorQr == null) {
        break missingId;
      }

      id = R.id.textScanResultGuarantorQr;
      TextView textScanResultGuarantorQr = ViewBindings.findChildViewById(rootView, id);
      if (textScanResultGuarantorQr == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null; the root must be a FrameLayout for the
      // cast to succeed.
      return new FragmentGuarantorQrBinding((FrameLayout) rootView, cameraSurfaceViewGuarantorQr, textScanResultGuarantorQr);
    }
    // Runs only after a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
