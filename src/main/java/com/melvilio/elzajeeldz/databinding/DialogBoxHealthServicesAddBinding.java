/*
 * Gives typed, non-null references to the views of the dialog_box_health_services_add layout: two
 * buttons, an ImageView, a Spinner and an EditText under a LinearLayout root. Either inflate
 * overload builds the view tree and passes it to bind. bind can also be used on a tree that is
 * already inflated. bind finds each child by id and either returns a fully filled binding or
 * throws, naming the first id it could not find.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class DialogBoxHealthServicesAddBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same View that was passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonHealthServicesListAdd;

  @NonNull
  public final Button buttonHealthServicesListAddCancel;

  @NonNull
  public final ImageView imageHealthServicesListAdd;

  @NonNull
  public final Spinner spinnerHealthServicesListAdd;

  @NonNull
  public final EditText textHealthServicesListAdd;

  /**
   * Private, so bind is the only way to get an instance, and every field comes from a lookup that
   * succeeded.
   */
  private DialogBoxHealthServicesAddBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonHealthServicesListAdd,
      @NonNull Button buttonHealthServicesListAddCancel,
      @NonNull ImageView imageHealthServicesListAdd,
      @NonNull Spinner spinnerHealthServicesListAdd, @NonNull EditText textHealthServicesListAdd) {
    this.rootView = rootView;
    this.buttonHealthServicesListAdd = buttonHealthServicesListAdd;
    this.buttonHealthServicesListAddCancel = buttonHealthServicesListAddCancel;
    this.imageHealthServicesListAdd = imageHealthServicesListAdd;
    this.spinnerHealthServicesListAdd = spinnerHealthServicesListAdd;
    this.textHealthServicesListAdd = textHealthServicesListAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoxHealthServicesAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout parameters, and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxHealthServicesAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false, then adding by hand, lets parent supply layout parameters while
    // bind still gets the layout root; attachToParent true needs a non-null parent because addView
    // is called on it.
    View root = inflater.inflate(R.layout.dialog_box_health_services_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoxHealthServicesAddBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss, so if both buttons are missing, only
      // buttonHealthServicesListAdd is named.
      id = R.id.buttonHealthServicesListAdd;
      Button buttonHealthServicesListAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonHealthServicesListAdd == null) {
        break missingId;
      }

      id = R.id.buttonHealthServicesListAddCancel;
      Button buttonHealthServicesListAddCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonHealthServicesListAddCancel == null) {
        break missingId;
      }

      id = R.id.imageHealthServicesListAdd;
      ImageView imageHealthServicesListAdd = ViewBindings.findChildViewById(rootView, id);
      if (imageHealthServicesListAdd == null) {
        break missingId;
      }

      id = R.id.spinnerHealthServicesListAdd;
      Spinner spinnerHealthServicesListAdd = ViewBindings.findChildViewById(rootView, id);
      if (spinnerHealthServicesListAdd == null) {
        break missingId;
      }

      id = R.id.textHealthServicesListAdd;
      EditText textHealthServicesListAdd = ViewBindings.findChildViewById(rootView, id);
      if (textHealthServicesListAdd == null) {
        break missingId;
      }

      // This line is reached only after all five children were found; a root that is not a
      // LinearLayout throws ClassCastException here.
      return new DialogBoxHealthServicesAddBinding((LinearLayout) rootView,
          buttonHealthServicesListAdd, buttonHealthServicesListAddCancel,
          imageHealthServicesListAdd, spinnerHealthServicesListAdd, textHealthServicesListAdd);
    }
    // Reached only through a break, so id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
