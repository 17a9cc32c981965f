/*
 * Connects the dialog_box_new_car layout to code by holding its root LinearLayout, an AdView, two
 * Buttons, an ImageView and an EditText. The inflate overloads inflate the layout and hand the
 * root to bind, and bind is the only place the private constructor is called. bind walks the
 * children in a fixed order. It throws NullPointerException with the resource name of the first
 * child it cannot find, so a built instance always has every field set.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.melvilio.elzajeeldz.R;

public final class DialogBoxNewCarBinding implements ViewBinding {
  /**
   * Same object as the view given to bind; only reachable through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Button buttonAddNewCar;

  @NonNull
  public final Button buttonCancelNewCar;

  @NonNull
  public final ImageView imageAddNewCar;

  @NonNull
  public final EditText textAddNewCar;

  private DialogBoxNewCarBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull Button buttonAddNewCar, @NonNull Button buttonCancelNewCar,
      @NonNull ImageView imageAddNewCar, @NonNull EditText textAddNewCar) {
    this.rootView = rootView;
    this.adView = adView;
    this.buttonAddNewCar = buttonAddNewCar;
    this.buttonCancelNewCar = buttonCancelNewCar;
    this.imageAddNewCar = imageAddNewCar;
    this.textAddNewCar = textAddNewCar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoxNewCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root element's layout_ attributes are not applied until it is placed
    // in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxNewCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the dialog root itself; attaching here would
    // return the parent and break bind.
    View root = inflater.inflate(R.layout.dialog_box_new_car, parent, false);
    if (attachToParent) {
      // Adds the root only on request; a true flag needs a non-null parent or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoxNewCarBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // First lookup checked, so if the AdView is missing the error names adView even when other
      // views are also absent.
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.buttonAddNewCar;
      Button buttonAddNewCar = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddNewCar == null) {
        break missingId;
      }

      id = R.id.buttonCancelNewCar;
      Button buttonCancelNewCar = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelNewCar == null) {
        break missingId;
      }

      id = R.id.imageAddNewCar;
      ImageView imageAddNewCar = ViewBindings.findChildViewById(rootView, id);
      if (imageAddNewCar == null) {
        break missingId;
      }

      id = R.id.textAddNewCar;
      EditText textAddNewCar = ViewBindings.findChildViewById(rootView, id);
      if (textAddNewCar == null) {
        break missingId;
      }

      // Runs only once all five children were found; the cast assumes the layout root is a
      // LinearLayout.
      return new DialogBoxNewCarBinding((LinearLayout) rootView, adView, buttonAddNewCar,
          buttonCancelNewCar, imageAddNewCar, textAddNewCar);
    }
    // id holds the id of the failed lookup; getResourceName converts it to its package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
