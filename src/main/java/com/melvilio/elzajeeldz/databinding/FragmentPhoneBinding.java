/*
 * Binds the phone-entry layout to typed fields under a LinearLayout root. The views are a button,
 * a pin field from an outside library, a number edit text, an image, two LinearLayouts, a spinner
 * and two text labels. inflate builds the tree, and bind checks all nine children before building
 * the instance. getRoot returns the outer LinearLayout for the caller to display.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.poovam.pinedittextfield.CirclePinField;
import com.melvilio.elzajeeldz.R;

public final class FragmentPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonPhoneNumber;

  /**
   * The pin field comes from the same generic lookup. Its type is taken from the assigned
   * variable, so a view with this id of another type fails with ClassCastException in bind.
   */
  @NonNull
  public final CirclePinField editPhoneCode;

  @NonNull
  public final EditText editPhoneNumber;

  @NonNull
  public final ImageView imagePhone;

  /**
   * These two LinearLayouts are found by id like any other child. They are separate fields from
   * the private rootView, even though they share its type.
   */
  @NonNull
  public final LinearLayout llAddInformationPhoneNumber;

  @NonNull
  public final LinearLayout llPhoneCode;

  @NonNull
  public final Spinner spinnerPhoneNumber;

  @NonNull
  public final TextView textPhoneCode;

  @NonNull
  public final TextView textPhoneNumber;

  /**
   * Ten arguments, all non-null by the time bind calls this.
   */
  private FragmentPhoneBinding(@NonNull LinearLayout rootView, @NonNull Button buttonPhoneNumber,
      @NonNull CirclePinField editPhoneCode, @NonNull EditText editPhoneNumber,
      @NonNull ImageView imagePhone, @NonNull LinearLayout llAddInformationPhoneNumber,
      @NonNull LinearLayout llPhoneCode, @NonNull Spinner spinnerPhoneNumber,
      @NonNull TextView textPhoneCode, @NonNull TextView textPhoneNumber) {
    this.rootView = rootView;
    this.buttonPhoneNumber = buttonPhoneNumber;
    this.editPhoneCode = editPhoneCode;
    this.editPhoneNumber = editPhoneNumber;
    this.imagePhone = imagePhone;
    this.llAddInformationPhoneNumber = llAddInformationPhoneNumber;
    this.llPhoneCode = llPhoneCode;
    this.spinnerPhoneNumber = spinnerPhoneNumber;
    this.textPhoneCode = textPhoneCode;
    this.textPhoneNumber = textPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the view returned is the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.fragment_phone, parent, false);
    // Needs a non-null parent whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Nine lookups in field order. If spinnerPhoneNumber is missing, the block exits after the
    // seventh check and reports that id, and textPhoneCode and textPhoneNumber are never looked
    // up.
    missingId: {
      id = R.id.buttonPhoneNumber;
      Button buttonPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (buttonPhoneNumber == null) {
        break missingId;
      }

      id = R.id.editPhoneCode;
      CirclePinField editPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneCode == null) {
        break missingId;
      }

      id = R.id.editPhoneNumber;
      EditText editPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneNumber == null) {
        break missingId;
      }

      id = R.id.imagePhone;
      ImageView imagePhone = ViewBindings.findChildViewById(rootView, id);
      if (imagePhone == null) {
        break missingId;
      }

      id = R.id.llAddInformationPhoneNumber;
      LinearLayout llAddInformationPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (llAddInformationPhoneNumber == null) {
        break missingId;
      }

      id = R.id.llPhoneCode;
      LinearLayout llPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneCode == null) {
        break missingId;
      }

      id = R.id.spinnerPhoneNumber;
      Spinner spinnerPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPhoneNumber == null) {
        break missingId;
      }

      id = R.id.textPhoneCode;
      TextView textPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneCode == null) {
        break missingId;
      }

      id = R.id.textPhoneNumber;
      TextView textPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneNumber == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new FragmentPhoneBinding((LinearLayout) rootView, buttonPhoneNumber, editPhoneCode,
          editPhoneNumber, imagePhone, llAddInformationPhoneNumber, llPhoneCode, spinnerPhoneNumber,
          textPhoneCode, textPhoneNumber);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
