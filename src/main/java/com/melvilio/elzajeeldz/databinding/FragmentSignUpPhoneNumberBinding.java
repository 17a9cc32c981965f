/*
 * Binds the fragment_sign_up_phone_number layout, a LinearLayout root with fourteen child views,
 * to public final fields: a Button, two ImageButtons, two EditTexts, a CircleImageView from the
 * de.hdodenhof circleimageview library, two nested LinearLayouts, a ProgressBar and five
 * TextViews. inflate creates the view tree and passes its root to bind. bind checks the children
 * one at a time in a fixed order and calls the private constructor only when all fourteen exist.
 * Any caller holding an instance can therefore use every field without null checks.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentSignUpPhoneNumberBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; it is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSignUpPhoneNumber;

  @NonNull
  public final ImageButton btnSignUpPhoneNumberViber;

  @NonNull
  public final ImageButton btnSignUpPhoneNumberWhatsapp;

  @NonNull
  public final EditText codeSignUpPhoneNumber;

  /**
   * Declared as CircleImageView, so the layout element with this id must be of that class for bind
   * to succeed.
   */
  @NonNull
  public final CircleImageView imageSignUpPhoneNumber;

  @NonNull
  public final LinearLayout layoutSignUpPhoneNumberCode;

  @NonNull
  public final LinearLayout layoutSignUpPhoneNumberPhone;

  @NonNull
  public final EditText phoneSignUpNumber;

  @NonNull
  public final ProgressBar progressSignUpPhoneNumber;

  @NonNull
  public final TextView textSignUpPhoneNumber1;

  @NonNull
  public final TextView textSignUpPhoneNumber2;

  @NonNull
  public final TextView textSignUpPhoneNumber3;

  @NonNull
  public final TextView textSignUpPhoneNumber4;

  @NonNull
  public final TextView textSignUpPhoneNumber5;

  /**
   * Only bind calls this constructor, after confirming each view exists. Several parameters share
   * a type, such as the five TextViews, so the argument order in bind must match this list
   * exactly.
   */
  private FragmentSignUpPhoneNumberBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSignUpPhoneNumber, @NonNull ImageButton btnSignUpPhoneNumberViber,
      @NonNull ImageButton btnSignUpPhoneNumberWhatsapp, @NonNull EditText codeSignUpPhoneNumber,
      @NonNull CircleImageView imageSignUpPhoneNumber,
      @NonNull LinearLayout layoutSignUpPhoneNumberCode,
      @NonNull LinearLayout layoutSignUpPhoneNumberPhone, @NonNull EditText phoneSignUpNumber,
      @NonNull ProgressBar progressSignUpPhoneNumber, @NonNull TextView textSignUpPhoneNumber1,
      @NonNull TextView textSignUpPhoneNumber2, @NonNull TextView textSignUpPhoneNumber3,
      @NonNull TextView textSignUpPhoneNumber4, @NonNull TextView textSignUpPhoneNumber5) {
    this.rootView = rootView;
    this.btnSignUpPhoneNumber = btnSignUpPhoneNumber;
    this.btnSignUpPhoneNumberViber = btnSignUpPhoneNumberViber;
    this.btnSignUpPhoneNumberWhatsapp = btnSignUpPhoneNumberWhatsapp;
    this.codeSignUpPhoneNumber = codeSignUpPhoneNumber;
    this.imageSignUpPhoneNumber = imageSignUpPhoneNumber;
    this.layoutSignUpPhoneNumberCode = layoutSignUpPhoneNumberCode;
    this.layoutSignUpPhoneNumberPhone = layoutSignUpPhoneNumberPhone;
    this.phoneSignUpNumber = phoneSignUpNumber;
    this.progressSignUpPhoneNumber = progressSignUpPhoneNumber;
    this.textSignUpPhoneNumber1 = textSignUpPhoneNumber1;
    this.textSignUpPhoneNumber2 = textSignUpPhoneNumber2;
    this.textSignUpPhoneNumber3 = textSignUpPhoneNumber3;
    this.textSignUpPhoneNumber4 = textSignUpPhoneNumber4;
    this.textSignUpPhoneNumber5 = textSignUpPhoneNumber5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the root detached and without parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout parameters suited to it, while false defers
    // attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_sign_up_phone_number, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpPhoneNumberBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so breaking out of this block leaves id set to the
    // first view that could not be found.
    missingId: {
      id = R.id.btnSignUpPhoneNumber;
      Button btnSignUpPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUpPhoneNumber == null) {
        break missingId;
      }

      id = R.id.btnSignUpPhoneNumberViber;
      ImageButton btnSignUpPhoneNumberViber = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUpPhoneNumberViber == null) {
        break missingId;
      }

      id = R.id.btnSignUpPhoneNumberWhatsapp;
      ImageButton btnSignUpPhoneNumberWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUpPhoneNumberWhatsapp == null) {
        break missingId;
      }

      id = R.id.codeSignUpPhoneNumber;
      EditText codeSignUpPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (codeSignUpPhoneNumber == null) {
        break missingId;
      }

      id = R.id.imageSignUpPhoneNumber;
      // The generic lookup casts at this assignment, so a view of another class under this id
      // throws ClassCastException instead of breaking out.
      CircleImageView imageSignUpPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (imageSignUpPhoneNumber == null) {
        break missingId;
      }

      id = R.id.layoutSignUpPhoneNumberCode;
      LinearLayout layoutSignUpPhoneNumberCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignUpPhoneNumberCode == null) {
        break missingId;
      }

      id = R.id.layoutSignUpPhoneNumberPhone;
      LinearLayout layoutSignUpPhoneNumberPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignUpPhoneNumberPhone == null) {
        break missingId;
      }

      id = R.id.phoneSignUpNumber;
      EditText phoneSignUpNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneSignUpNumber == null) {
        break missingId;
      }

      id = R.id.progressSignUpPhoneNumber;
      ProgressBar progressSignUpPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (progressSignUpPhoneNumber == null) {
        break missingId;
      }

      id = R.id.textSignUpPhoneNumber1;
      TextView textSignUpPhoneNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (textSignUpPhoneNumber1 == null) {
        break missingId;
      }

      id = R.id.textSignUpPhoneNumber2;
      TextView textSignUpPhoneNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (textSignUpPhoneNumber2 == null) {
        break missingId;
      }

      id = R.id.textSignUpPhoneNumber3;
      TextView textSignUpPhoneNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (textSignUpPhoneNumber3 == null) {
        break missingId;
      }

      id = R.id.textSignUpPhoneNumber4;
      TextView textSignUpPhoneNumber4 = ViewBindings.findChildViewById(rootView, id);
      if (textSignUpPhoneNumber4 == null) {
        break missingId;
      }

      // Final check: passing it means all fourteen lookups succeeded.
      id = R.id.textSignUpPhoneNumber5;
      TextView textSignUpPhoneNumber5 = ViewBindings.findChildViewById(rootView, id);
      if (textSignUpPhoneNumber5 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type fails here with
      // ClassCastException.
      return new FragmentSignUpPhoneNumberBinding((LinearLayout) rootView, btnSignUpPhoneNumber,
          btnSignUpPhoneNumberViber, btnSignUpPhoneNumberWhatsapp, codeSignUpPhoneNumber,
          imageSignUpPhoneNumber, layoutSignUpPhoneNumberCode, layoutSignUpPhoneNumberPhone,
          phoneSignUpNumber, progressSignUpPhoneNumber, textSignUpPhoneNumber1,
          textSignUpPhoneNumber2, textSignUpPhoneNumber3, textSignUpPhoneNumber4,
          textSignUpPhoneNumber5);
    }
    // For example, if codeSignUpPhoneNumber is absent, the three earlier lookups succeed, the
    // fourth breaks out, and the message names R.id.codeSignUpPhoneNumber by its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null guarantees callers never receive a binding with missing
    // views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
