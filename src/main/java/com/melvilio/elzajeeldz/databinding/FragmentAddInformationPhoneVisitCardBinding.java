/*
 * Wraps the layout fragment_add_information_phone_visit_card with typed, non-null references to
 * its nine required child views and its LinearLayout root. Both inflate overloads end in bind,
 * which looks up every view by id in a fixed order and either builds the instance or throws, so a
 * returned instance never holds a null field. The fields are final and set once by the private
 * constructor, so they keep pointing at the same view objects for the life of the instance.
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

public final class FragmentAddInformationPhoneVisitCardBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to LinearLayout before it is stored here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonAddInformationPhoneNumber;

  @NonNull
  public final CirclePinField editAddInformationPhoneCode;

  @NonNull
  public final EditText editAddInformationPhoneNumber;

  @NonNull
  public final ImageView imageAddInformationPhoneVisitCard;

  @NonNull
  public final LinearLayout llAddInformationPhoneCode;

  @NonNull
  public final LinearLayout llAddInformationPhoneNumber;

  @NonNull
  public final Spinner spinnerAddInformationPhoneNumber;

  @NonNull
  public final TextView textAddInformationPhoneCode;

  @NonNull
  public final TextView textAddInformationPhoneNumber;

  /**
   * Only stores views that bind has already found and checked; it performs no checks of its own.
   */
  private FragmentAddInformationPhoneVisitCardBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonAddInformationPhoneNumber,
      @NonNull CirclePinField editAddInformationPhoneCode,
      @NonNull EditText editAddInformationPhoneNumber,
      @NonNull ImageView imageAddInformationPhoneVisitCard,
      @NonNull LinearLayout llAddInformationPhoneCode,
      @NonNull LinearLayout llAddInformationPhoneNumber,
      @NonNull Spinner spinnerAddInformationPhoneNumber,
      @NonNull TextView textAddInformationPhoneCode,
      @NonNull TextView textAddInformationPhoneNumber) {
    this.rootView = rootView;
    this.buttonAddInformationPhoneNumber = buttonAddInformationPhoneNumber;
    this.editAddInformationPhoneCode = editAddInformationPhoneCode;
    this.editAddInformationPhoneNumber = editAddInformationPhoneNumber;
    this.imageAddInformationPhoneVisitCard = imageAddInformationPhoneVisitCard;
    this.llAddInformationPhoneCode = llAddInformationPhoneCode;
    this.llAddInformationPhoneNumber = llAddInformationPhoneNumber;
    this.spinnerAddInformationPhoneNumber = spinnerAddInformationPhoneNumber;
    this.textAddInformationPhoneCode = textAddInformationPhoneCode;
    this.textAddInformationPhoneNumber = textAddInformationPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddInformationPhoneVisitCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddInformationPhoneVisitCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view by hand keeps the result equal to the layout's own
    // root, whereas true would make LayoutInflater return the parent; the parent is still passed
    // so it can supply layout params.
    View root = inflater.inflate(R.layout.fragment_add_information_phone_visit_card, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is absent, bind throws here even though the root may already have been
    // added to the parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains the required ids, not only one inflated by this
   * class; the root itself must be a LinearLayout, or the cast at construction throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentAddInformationPhoneVisitCardBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Each id is set before its lookup, so after a break it names the view that failed; because
      // the lookups follow this order, only the first missing view is reported. Example: with the
      // button found but no CirclePinField id present, id ends as R.id.editAddInformationPhoneCode
      // and the message names that resource.
      id = R.id.buttonAddInformationPhoneNumber;
      Button buttonAddInformationPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddInformationPhoneNumber == null) {
        break missingId;
      }

      id = R.id.editAddInformationPhoneCode;
      CirclePinField editAddInformationPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (editAddInformationPhoneCode == null) {
        break missingId;
      }

      id = R.id.editAddInformationPhoneNumber;
      EditText editAddInformationPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editAddInformationPhoneNumber == null) {
        break missingId;
      }

      id = R.id.imageAddInformationPhoneVisitCard;
      ImageView imageAddInformationPhoneVisitCard = ViewBindings.findChildViewById(rootView, id);
      if (imageAddInformationPhoneVisitCard == null) {
        break missingId;
      }

      id = R.id.llAddInformationPhoneCode;
      LinearLayout llAddInformationPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (llAddInformationPhoneCode == null) {
        break missingId;
      }

      id = R.id.llAddInformationPhoneNumber;
      LinearLayout llAddInformationPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (llAddInformationPhoneNumber == null) {
        break missingId;
      }

      id = R.id.spinnerAddInformationPhoneNumber;
      Spinner spinnerAddInformationPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAddInformationPhoneNumber == null) {
        break missingId;
      }

      id = R.id.textAddInformationPhoneCode;
      TextView textAddInformationPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (textAddInformationPhoneCode == null) {
        break missingId;
      }

      id = R.id.textAddInformationPhoneNumber;
      TextView textAddInformationPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (textAddInformationPhoneNumber == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null, which matches the constructor's
      // @NonNull parameters.
      return new FragmentAddInformationPhoneVisitCardBinding((LinearLayout) rootView,
          buttonAddInformationPhoneNumber, editAddInformationPhoneCode,
          editAddInformationPhoneNumber, imageAddInformationPhoneVisitCard, llAddInformationPhoneCode,
          llAddInformationPhoneNumber, spinnerAddInformationPhoneNumber, textAddInformationPhoneCode,
          textAddInformationPhoneNumber);
    }
    // Converts the numeric id into its package:type/entry resource name, so the exception text
    // names the view instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
