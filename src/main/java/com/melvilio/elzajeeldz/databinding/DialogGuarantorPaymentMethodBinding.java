/*
 * Binds the dialog_guarantor_payment_method layout, whose root is a ConstraintLayout, to two
 * buttons, an EditText, an ImageView and two TextViews. Either inflate overload builds the tree
 * and forwards it to bind. bind resolves the six children in a fixed order and stops at the first
 * that is absent. Only when all six resolve does the private constructor store them, so every
 * public field of a returned binding refers to a live view in this tree.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

/**
 * Presentation class for view DialogGuarantorPaymentMethod.
 */
@SuppressWarnings("unused")
public final class DialogGuarantorPaymentMethodBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that type; exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonGuarantorPaymentMethod;

  @NonNull
  public final Button buttonGuarantorPaymentMethodCancel;

  /**
   * Holds the input field; the binding reads nothing from it and applies no validation, leaving
   * text handling to callers.
   */
  @NonNull
  public final EditText editTextGuarantorPaymentMethod;

  @NonNull
  public final ImageView imageGuarantorPaymentMethod;

  @NonNull
  public final TextView textGuarantorPaymentMethod;

  @NonNull
  public final TextView textGuarantorPaymentMethodDate;

  /**
   * Reached only from bind after every view has been checked, so the constructor simply stores its
   * arguments.
   */
  private DialogGuarantorPaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonGuarantorPaymentMethod,
      @NonNull Button buttonGuarantorPaymentMethodCancel,
      @NonNull EditText editTextGuarantorPaymentMethod,
      @NonNull ImageView imageGuarantorPaymentMethod,
      @NonNull TextView textGuarantorPaymentMethod, @NonNull TextView textGuarantorPaymentMethodDate) {
    this.rootView = rootView;
    this.buttonGuarantorPaymentMethod = buttonGuarantorPaymentMethod;
    this.buttonGuarantorPaymentMethodCancel = buttonGuarantorPaymentMethodCancel;
    this.editTextGuarantorPaymentMethod = editTextGuarantorPaymentMethod;
    this.imageGuarantorPaymentMethod = imageGuarantorPaymentMethod;
    this.textGuarantorPaymentMethod = textGuarantorPaymentMethod;
    this.textGuarantorPaymentMethodDate = textGuarantorPaymentMethodDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuarantorPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuarantorPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets a given parent supply layout params without
    // attaching, and the explicit addView below controls attachment instead.
    View root = inflater.inflate(R.layout.dialog_guarantor_payment_method, parent, false);
    if (attachToParent) {
      // Precondition: parent is non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuarantorPaymentMethodBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so that, after a break, the error can name it.
    int id;
    // Breaking from this block is the only way to reach the throw below; a full pass ends in the
    // return.
    missingId: {
      id = R.id.buttonGuarantorPaymentMethod;
      // A null result means no view below the root has this id, and the search stops here.
      Button buttonGuarantorPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (buttonGuarantorPaymentMethod == null) {
        break missingId;
      }

      id = R.id.buttonGuarantorPaymentMethodCancel;
      Button buttonGuarantorPaymentMethodCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonGuarantorPaymentMethodCancel == null) {
        break missingId;
      }

      id = R.id.editTextGuarantorPaymentMethod;
      EditText editTextGuarantorPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (editTextGuarantorPaymentMethod == null) {
        break missingId;
      }

      id = R.id.imageGuarantorPaymentMethod;
      ImageView imageGuarantorPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (imageGuarantorPaymentMethod == null) {
        break missingId;
      }

      id = R.id.textGuarantorPaymentMethod;
      TextView textGuarantorPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (textGuarantorPaymentMethod == null) {
        break missingId;
      }

      id = R.id.textGuarantorPaymentMethodDate;
      TextView textGuarantorPaymentMethodDate = ViewBindings.findChildViewById(rootView, id);
      if (textGuarantorPaymentMethodDate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // six children exist.
      return new DialogGuarantorPaymentMethodBinding((ConstraintLayout) rootView,
          buttonGuarantorPaymentMethod, buttonGuarantorPaymentMethodCancel,
          editTextGuarantorPaymentMethod, imageGuarantorPaymentMethod, textGuarantorPaymentMethod,
          textGuarantorPaymentMethodDate);
    }
    // For example, with the two buttons and editTextGuarantorPaymentMethod found but
    // imageGuarantorPaymentMethod missing, id is R.id.imageGuarantorPaymentMethod, and its full
    // resource name is looked up for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The lookup order decides which view is reported when more than one is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
