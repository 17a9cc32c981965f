/*
 * Binds the layout for adding a new real estate entry to typed fields: an ad banner, a confirm and
 * a cancel button, a text field, an image and a text view, all under a LinearLayout root. Either
 * inflate overload turns the layout resource into views and then defers to bind. bind resolves the
 * six children in declaration order, and only a complete set reaches the private constructor, so a
 * caller can use any public field without a null check. A layout that lacks one of these ids fails
 * at bind time, not later when the field is used.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.melvilio.elzajeeldz.R;

public final class DialogBoxRealEstateNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Button buttonAddRealEstateDialogNew;

  @NonNull
  public final Button buttonAddRealEstateDialogNewCancel;

  @NonNull
  public final EditText editTextAddRealEstateDialogNew;

  @NonNull
  public final ImageView imageAddRealEstateDialogNew;

  @NonNull
  public final TextView textAddRealEstateDialogNew;

  private DialogBoxRealEstateNewBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull Button buttonAddRealEstateDialogNew,
      @NonNull Button buttonAddRealEstateDialogNewCancel,
      @NonNull EditText editTextAddRealEstateDialogNew,
      @NonNull ImageView imageAddRealEstateDialogNew,
      @NonNull TextView textAddRealEstateDialogNew) {
    this.rootView = rootView;
    this.adView = adView;
    this.buttonAddRealEstateDialogNew = buttonAddRealEstateDialogNew;
    this.buttonAddRealEstateDialogNewCancel = buttonAddRealEstateDialogNewCancel;
    this.editTextAddRealEstateDialogNew = editTextAddRealEstateDialogNew;
    this.imageAddRealEstateDialogNew = imageAddRealEstateDialogNew;
    this.textAddRealEstateDialogNew = textAddRealEstateDialogNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoxRealEstateNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment. The root gets no LayoutParams from
    // a container, which leaves the caller to add it wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxRealEstateNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that LayoutParams are built from the root's layout attributes.
    // attachToRoot stays false and the explicit addView does the attaching, so attachToParent true
    // with a null parent ends in a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_box_real_estate_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoxRealEstateNewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Each lookup sets id before searching, so when a break leaves the block, id names the view
    // that was not found.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.buttonAddRealEstateDialogNew;
      Button buttonAddRealEstateDialogNew = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddRealEstateDialogNew == null) {
        break missingId;
      }

      id = R.id.buttonAddRealEstateDialogNewCancel;
      Button buttonAddRealEstateDialogNewCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddRealEstateDialogNewCancel == null) {
        break missingId;
      }

      id = R.id.editTextAddRealEstateDialogNew;
      EditText editTextAddRealEstateDialogNew = ViewBindings.findChildViewById(rootView, id);
      if (editTextAddRealEstateDialogNew == null) {
        break missingId;
      }

      id = R.id.imageAddRealEstateDialogNew;
      ImageView imageAddRealEstateDialogNew = ViewBindings.findChildViewById(rootView, id);
      if (imageAddRealEstateDialogNew == null) {
        break missingId;
      }

      id = R.id.textAddRealEstateDialogNew;
      TextView textAddRealEstateDialogNew = ViewBindings.findChildViewById(rootView, id);
      if (textAddRealEstateDialogNew == null) {
        break missingId;
      }

      // All six views were found; the cast requires the layout's top element to be a LinearLayout
      // and throws ClassCastException otherwise.
      return new DialogBoxRealEstateNewBinding((LinearLayout) rootView, adView,
          buttonAddRealEstateDialogNew, buttonAddRealEstateDialogNewCancel,
          editTextAddRealEstateDialogNew, imageAddRealEstateDialogNew, textAddRealEstateDialogNew);
    }
    // The order of checks decides the message: if both the image and the text view are absent, the
    // image is reported because its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
