/*
 * Binds the fragment_favorite_animals_qr layout, with a ConstraintLayout root, a SurfaceView, a
 * TextView and a divider View, into typed fields. The inflate methods inflate the layout and route
 * the root through bind. bind looks up the three children in a fixed order and stops at the first
 * one that is absent. Only when all three are found does it return a binding; otherwise it throws,
 * naming the missing resource.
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

public final class FragmentFavoriteAnimalsQrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SurfaceView cameraSurfaceAnimalsQr;

  @NonNull
  public final TextView textScanResultAnimalsQr;

  @NonNull
  public final View viewDividerAnimalsQr;

  private FragmentFavoriteAnimalsQrBinding(@NonNull ConstraintLayout rootView,
      @NonNull SurfaceView cameraSurfaceAnimalsQr, @NonNull TextView textScanResultAnimalsQr,
      @NonNull View viewDividerAnimalsQr) {
    this.rootView = rootView;
    this.cameraSurfaceAnimalsQr = cameraSurfaceAnimalsQr;
    this.textScanResultAnimalsQr = textScanResultAnimalsQr;
    this.viewDividerAnimalsQr = viewDividerAnimalsQr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteAnimalsQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteAnimalsQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout parameters without
    // adding the view. Adding happens separately, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_favorite_animals_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteAnimalsQrBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order of lookups decides which id is reported. If the camera surface is missing, the
      // loop breaks before the text view or divider is tried.
      id = R.id.cameraSurfaceAnimalsQr;
      SurfaceView cameraSurfaceAnimalsQr = ViewBindings.findChildViewById(rootView, id);
      if (cameraSurfaceAnimalsQr == null) {
        break missingId;
      }

      id = R.id.textScanResultAnimalsQr;
      TextView textScanResultAnimalsQr = ViewBindings.findChildViewById(rootView, id);
      if (textScanResultAnimalsQr == null) {
        break missingId;
      }

      // The divider is typed as a plain View, so any view type carrying this id satisfies the
      // lookup.
      id = R.id.viewDividerAnimalsQr;
      View viewDividerAnimalsQr = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerAnimalsQr == null) {
        break missingId;
      }

      return new FragmentFavoriteAnimalsQrBinding((ConstraintLayout) rootView,
          cameraSurfaceAnimalsQr, textScanResultAnimalsQr, viewDividerAnimalsQr);
    }
    // id still holds the last id assigned before the break. Example: if the surface view is found
    // but the text view is not, id equals R.id.textScanResultAnimalsQr, and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
