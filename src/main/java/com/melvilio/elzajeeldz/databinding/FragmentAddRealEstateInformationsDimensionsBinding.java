/*
 * Binds the dimensions layout, whose LinearLayout root holds one button, three EditText fields,
 * three Spinners and an ImageView, and exposes each one as a final field. Both inflate overloads
 * build the view tree and pass its root to bind. bind finds every child by ID and calls the
 * private constructor only once all eight have been found. Callers that already hold an inflated
 * view can call bind on it directly. The fields never change after construction.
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

public final class FragmentAddRealEstateInformationsDimensionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonRealEstateAddDimensions;

  @NonNull
  public final EditText editRealEstateArea;

  @NonNull
  public final EditText editRealEstateLength;

  @NonNull
  public final EditText editRealEstateWidth;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final Spinner spinnerRealEstateArea;

  @NonNull
  public final Spinner spinnerRealEstateLength;

  @NonNull
  public final Spinner spinnerRealEstateWidth;

  /**
   * The constructor is private, and bind is its only caller, so every argument has already been
   * checked for null.
   */
  private FragmentAddRealEstateInformationsDimensionsBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonRealEstateAddDimensions, @NonNull EditText editRealEstateArea,
      @NonNull EditText editRealEstateLength, @NonNull EditText editRealEstateWidth,
      @NonNull ImageView imageView3, @NonNull Spinner spinnerRealEstateArea,
      @NonNull Spinner spinnerRealEstateLength, @NonNull Spinner spinnerRealEstateWidth) {
    this.rootView = rootView;
    this.buttonRealEstateAddDimensions = buttonRealEstateAddDimensions;
    this.editRealEstateArea = editRealEstateArea;
    this.editRealEstateLength = editRealEstateLength;
    this.editRealEstateWidth = editRealEstateWidth;
    this.imageView3 = imageView3;
    this.spinnerRealEstateArea = spinnerRealEstateArea;
    this.spinnerRealEstateLength = spinnerRealEstateLength;
    this.spinnerRealEstateWidth = spinnerRealEstateWidth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddRealEstateInformationsDimensionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The parent is null and nothing is attached, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddRealEstateInformationsDimensionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here. parent only supplies layout params for the
    // root, and the view is added by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_real_estate_informations_dimensions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been added, so a missing child throws while the root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAddRealEstateInformationsDimensionsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just tried, and
    // reaching the return means all eight were found. For example, if only imageView3 is absent,
    // the first four lookups succeed, the break leaves id at R.id.imageView3, and the message
    // names imageView3.
    missingId: {
      id = R.id.buttonRealEstateAddDimensions;
      Button buttonRealEstateAddDimensions = ViewBindings.findChildViewById(rootView, id);
      if (buttonRealEstateAddDimensions == null) {
        break missingId;
      }

      id = R.id.editRealEstateArea;
      EditText editRealEstateArea = ViewBindings.findChildViewById(rootView, id);
      if (editRealEstateArea == null) {
        break missingId;
      }

      id = R.id.editRealEstateLength;
      EditText editRealEstateLength = ViewBindings.findChildViewById(rootView, id);
      if (editRealEstateLength == null) {
        break missingId;
      }

      id = R.id.editRealEstateWidth;
      EditText editRealEstateWidth = ViewBindings.findChildViewById(rootView, id);
      if (editRealEstateWidth == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.spinnerRealEstateArea;
      Spinner spinnerRealEstateArea = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRealEstateArea == null) {
        break missingId;
      }

      id = R.id.spinnerRealEstateLength;
      Spinner spinnerRealEstateLength = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRealEstateLength == null) {
        break missingId;
      }

      id = R.id.spinnerRealEstateWidth;
      Spinner spinnerRealEstateWidth = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRealEstateWidth == null) {
        break missingId;
      }

      return new FragmentAddRealEstateInformationsDimensionsBinding((LinearLayout) rootView,
          buttonRealEstateAddDimensions, editRealEstateArea, editRealEstateLength,
          editRealEstateWidth, imageView3, spinnerRealEstateArea, spinnerRealEstateLength,
          spinnerRealEstateWidth);
    }
    // This turns the numeric ID into its full resource name for the message. getResourceName
    // throws Resources.NotFoundException if the ID does not belong to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
