/*
 * Binds the fragment_sign_up_information layout, a LinearLayout root holding one Button and five
 * EditText fields. inflate builds the tree from that layout and hands its root to bind. bind
 * resolves the six views by id in a fixed order and calls the private constructor only when all
 * are present. A missing view ends in a NullPointerException naming it, so a binding never exists
 * with an unset field.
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

import com.melvilio.elzajeeldz.R;

/**
 * The public fields are final and assigned once in the constructor, so they keep pointing at the
 * views of the tree bind was given.
 */
public final class FragmentSignUpInformationBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from a cast in bind, so the layout's top element must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonNextInfo;

  @NonNull
  public final EditText editFamilyNameArabic;

  @NonNull
  public final EditText editFirstNameArabic;

  @NonNull
  public final EditText editTextFamilyNameInfo;

  @NonNull
  public final EditText editTextFirstNameInfo;

  @NonNull
  public final EditText editTextUserNameInfo;

  private FragmentSignUpInformationBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonNextInfo, @NonNull EditText editFamilyNameArabic,
      @NonNull EditText editFirstNameArabic, @NonNull EditText editTextFamilyNameInfo,
      @NonNull EditText editTextFirstNameInfo, @NonNull EditText editTextUserNameInfo) {
    this.rootView = rootView;
    this.buttonNextInfo = buttonNextInfo;
    this.editFamilyNameArabic = editFamilyNameArabic;
    this.editFirstNameArabic = editFirstNameArabic;
    this.editTextFamilyNameInfo = editTextFamilyNameInfo;
    this.editTextFirstNameInfo = editTextFirstNameInfo;
    this.editTextUserNameInfo = editTextUserNameInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach so that it returns the layout's root; parent, when
    // non-null, only provides layout params at this point.
    View root = inflater.inflate(R.layout.fragment_sign_up_information, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpInformationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    // For example, with buttonNextInfo and editFamilyNameArabic present but editFirstNameArabic
    // missing, control leaves the block with id equal to R.id.editFirstNameArabic, and the three
    // later lookups never run.
    missingId: {
      id = R.id.buttonNextInfo;
      Button buttonNextInfo = ViewBindings.findChildViewById(rootView, id);
      if (buttonNextInfo == null) {
        break missingId;
      }

      id = R.id.editFamilyNameArabic;
      EditText editFamilyNameArabic = ViewBindings.findChildViewById(rootView, id);
      if (editFamilyNameArabic == null) {
        break missingId;
      }

      id = R.id.editFirstNameArabic;
      EditText editFirstNameArabic = ViewBindings.findChildViewById(rootView, id);
      if (editFirstNameArabic == null) {
        break missingId;
      }

      id = R.id.editTextFamilyNameInfo;
      EditText editTextFamilyNameInfo = ViewBindings.findChildViewById(rootView, id);
      if (editTextFamilyNameInfo == null) {
        break missingId;
      }

      id = R.id.editTextFirstNameInfo;
      EditText editTextFirstNameInfo = ViewBindings.findChildViewById(rootView, id);
      if (editTextFirstNameInfo == null) {
        break missingId;
      }

      id = R.id.editTextUserNameInfo;
      EditText editTextUserNameInfo = ViewBindings.findChildViewById(rootView, id);
      if (editTextUserNameInfo == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null views.
      return new FragmentSignUpInformationBinding((LinearLayout) rootView, buttonNextInfo,
          editFamilyNameArabic, editFirstNameArabic, editTextFamilyNameInfo, editTextFirstNameInfo,
          editTextUserNameInfo);
    }
    // Looks up the resource name of the failed id so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
