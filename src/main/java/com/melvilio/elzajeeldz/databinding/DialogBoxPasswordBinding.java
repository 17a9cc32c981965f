/*
 * Gives typed access to the password dialog's views: an ad banner, a text field and two buttons,
 * all under a LinearLayout root. Both inflate overloads build the tree from one layout resource
 * and pass it to bind, which is the only caller of the private constructor. bind looks up each
 * child in a fixed order and throws at the first one it cannot find, so every instance holds all
 * four children and none of them is null.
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

public final class DialogBoxPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Button btnMainPasswordDialogBoxCancel;

  @NonNull
  public final Button btnMainPasswordDialogBoxOk;

  @NonNull
  public final EditText editMainPasswordDialogBox;

  private DialogBoxPasswordBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull Button btnMainPasswordDialogBoxCancel, @NonNull Button btnMainPasswordDialogBoxOk,
      @NonNull EditText editMainPasswordDialogBox) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnMainPasswordDialogBoxCancel = btnMainPasswordDialogBoxCancel;
    this.btnMainPasswordDialogBoxOk = btnMainPasswordDialogBoxOk;
    this.editMainPasswordDialogBox = editMainPasswordDialogBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoxPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes produce no LayoutParams and nothing is
    // attached, so the caller has to place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies LayoutParams. Attaching is left to
    // addView below, which throws a NullPointerException if attachToParent is true while parent is
    // null.
    View root = inflater.inflate(R.layout.dialog_box_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoxPasswordBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnMainPasswordDialogBoxCancel;
      Button btnMainPasswordDialogBoxCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnMainPasswordDialogBoxCancel == null) {
        break missingId;
      }

      id = R.id.btnMainPasswordDialogBoxOk;
      Button btnMainPasswordDialogBoxOk = ViewBindings.findChildViewById(rootView, id);
      if (btnMainPasswordDialogBoxOk == null) {
        break missingId;
      }

      id = R.id.editMainPasswordDialogBox;
      EditText editMainPasswordDialogBox = ViewBindings.findChildViewById(rootView, id);
      if (editMainPasswordDialogBox == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast throws ClassCastException if the
      // layout's root element is not a LinearLayout.
      return new DialogBoxPasswordBinding((LinearLayout) rootView, adView,
          btnMainPasswordDialogBoxCancel, btnMainPasswordDialogBoxOk, editMainPasswordDialogBox);
    }
    // id still holds the failed lookup. Because adView is checked first, a layout missing both
    // adView and the OK button reports adView, named in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
