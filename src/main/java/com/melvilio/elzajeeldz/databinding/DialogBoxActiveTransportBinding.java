/*
 * Binds the dialog_box_active_transport layout, a LinearLayout root containing an AdView, a Button
 * and two Switch widgets, to final public fields. Both inflate overloads build the tree and
 * delegate to bind, which checks the four children in the order adView, button, then the two
 * switches, and either returns a complete instance or throws a NullPointerException naming the
 * first view not found.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.melvilio.elzajeeldz.R;

public final class DialogBoxActiveTransportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Button buttonMyListTransport;

  /**
   * Typed as the platform android.widget.Switch, so the element under this id must be that class
   * or a subclass, otherwise bind throws ClassCastException.
   */
  @NonNull
  public final Switch switchMyListTransport;

  @NonNull
  public final Switch switchMyListTransportPhone;

  private DialogBoxActiveTransportBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull Button buttonMyListTransport, @NonNull Switch switchMyListTransport,
      @NonNull Switch switchMyListTransportPhone) {
    this.rootView = rootView;
    this.adView = adView;
    this.buttonMyListTransport = buttonMyListTransport;
    this.switchMyListTransport = switchMyListTransport;
    this.switchMyListTransportPhone = switchMyListTransportPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoxActiveTransportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxActiveTransportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root, not the parent, comes back; a true attachToParent then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_box_active_transport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoxActiveTransportBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.buttonMyListTransport;
      Button buttonMyListTransport = ViewBindings.findChildViewById(rootView, id);
      if (buttonMyListTransport == null) {
        break missingId;
      }

      id = R.id.switchMyListTransport;
      Switch switchMyListTransport = ViewBindings.findChildViewById(rootView, id);
      if (switchMyListTransport == null) {
        break missingId;
      }

      // Last lookup; if only switchMyListTransportPhone is absent, the three earlier checks pass,
      // id keeps this value and the thrown message ends in id/switchMyListTransportPhone.
      id = R.id.switchMyListTransportPhone;
      Switch switchMyListTransportPhone = ViewBindings.findChildViewById(rootView, id);
      if (switchMyListTransportPhone == null) {
        break missingId;
      }

      return new DialogBoxActiveTransportBinding((LinearLayout) rootView, adView,
          buttonMyListTransport, switchMyListTransport, switchMyListTransportPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
