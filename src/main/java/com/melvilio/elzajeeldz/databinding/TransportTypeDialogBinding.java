/*
 * Provides typed, non-null fields for the transport_type_dialog layout: an ad banner and three
 * buttons. A binding is built only once bind has resolved all four ids. A missing id stops
 * construction with an exception that names it.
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

public final class TransportTypeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Button btnCharacteristics;

  @NonNull
  public final Button btnDriver;

  @NonNull
  public final Button btnTransportCancel;

  private TransportTypeDialogBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull Button btnCharacteristics, @NonNull Button btnDriver,
      @NonNull Button btnTransportCancel) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnCharacteristics = btnCharacteristics;
    this.btnDriver = btnDriver;
    this.btnTransportCancel = btnTransportCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransportTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller decides where the root is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransportTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach true would return the parent rather than the root, so attaching is
    // done separately. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.transport_type_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransportTypeDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnCharacteristics;
      Button btnCharacteristics = ViewBindings.findChildViewById(rootView, id);
      if (btnCharacteristics == null) {
        break missingId;
      }

      id = R.id.btnDriver;
      Button btnDriver = ViewBindings.findChildViewById(rootView, id);
      if (btnDriver == null) {
        break missingId;
      }

      id = R.id.btnTransportCancel;
      Button btnTransportCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnTransportCancel == null) {
        break missingId;
      }

      // The layout's root element has to be a LinearLayout for this cast to succeed.
      return new TransportTypeDialogBinding((LinearLayout) rootView, adView, btnCharacteristics,
          btnDriver, btnTransportCancel);
    }
    // id still holds the lookup that broke out. A layout missing only btnDriver reports btnDriver
    // after adView and btnCharacteristics were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
