/*
 * Gives typed access to the dialog_box_destination_car_transport layout: an AdView, an add button,
 * a cancel button and an EditText. The inflate overloads inflate the layout and pass its root to
 * bind, which resolves all four views in order and builds an instance only when none is missing. A
 * missing view makes bind throw with the first absent id.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.melvilio.elzajeeldz.R;

public final class DialogBoxDestinationCarTransportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Button buttonAddDestinationNewCar;

  @NonNull
  public final Button buttonCancelDestinationNewCar;

  /**
   * Although its name starts with text, this field is an EditText, and bind looks it up with that
   * type.
   */
  @NonNull
  public final EditText textAddDestinationNewCarPrice;

  /**
   * Only stores the views that bind has already checked for null.
   */
  private DialogBoxDestinationCarTransportBinding(@NonNull LinearLayout rootView,
      @NonNull AdView adView, @NonNull Button buttonAddDestinationNewCar,
      @NonNull Button buttonCancelDestinationNewCar,
      @NonNull EditText textAddDestinationNewCarPrice) {
    this.rootView = rootView;
    this.adView = adView;
    this.buttonAddDestinationNewCar = buttonAddDestinationNewCar;
    this.buttonCancelDestinationNewCar = buttonCancelDestinationNewCar;
    this.textAddDestinationNewCarPrice = textAddDestinationNewCarPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoxDestinationCarTransportBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxDestinationCarTransportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root is returned; a given parent only contributes
    // layout parameters.
    View root = inflater.inflate(R.layout.dialog_box_destination_car_transport, parent, false);
    // With the flag true, the parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoxDestinationCarTransportBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so the id of the failed lookup is still readable after the
    // break.
    int id;
    // Each step sets id before its lookup. Example: if only the price field is missing, three
    // lookups succeed, the fourth returns null, and id holds R.id.textAddDestinationNewCarPrice at
    // the throw.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.buttonAddDestinationNewCar;
      Button buttonAddDestinationNewCar = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddDestinationNewCar == null) {
        break missingId;
      }

      id = R.id.buttonCancelDestinationNewCar;
      Button buttonCancelDestinationNewCar = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelDestinationNewCar == null) {
        break missingId;
      }

      id = R.id.textAddDestinationNewCarPrice;
      EditText textAddDestinationNewCarPrice = ViewBindings.findChildViewById(rootView, id);
      if (textAddDestinationNewCarPrice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogBoxDestinationCarTransportBinding((LinearLayout) rootView, adView,
          buttonAddDestinationNewCar, buttonCancelDestinationNewCar, textAddDestinationNewCarPrice);
    }
    // Names the missing view by its full resource name, in the form package:id/entryName, and
    // reports it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
