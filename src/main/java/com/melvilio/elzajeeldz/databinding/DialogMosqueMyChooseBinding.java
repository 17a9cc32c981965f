/*
 * Binds the dialog_mosque_my_choose layout, a LinearLayout root with an AdView and three buttons,
 * exposing each view as a final field. Inflation through either overload feeds the new tree into
 * bind. bind verifies all four children in order and builds the object only when none is missing;
 * otherwise it throws with the missing view's resource name.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.melvilio.elzajeeldz.R;

/**
 * Presentation class for view DialogMosqueMyChoose.
 */
@SuppressWarnings("unused")
public final class DialogMosqueMyChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This class only keeps the AdView reference; no ad request is made here.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final Button btnDialogMosqueCancel;

  @NonNull
  public final Button btnDialogMosqueMosque;

  @NonNull
  public final Button btnDialogMosqueOrder;

  /**
   * Callable only from bind, so every argument has already been checked for null.
   */
  private DialogMosqueMyChooseBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull Button btnDialogMosqueCancel, @NonNull Button btnDialogMosqueMosque,
      @NonNull Button btnDialogMosqueOrder) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnDialogMosqueCancel = btnDialogMosqueCancel;
    this.btnDialogMosqueMosque = btnDialogMosqueMosque;
    this.btnDialogMosqueOrder = btnDialogMosqueOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMosqueMyChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMosqueMyChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; the following addView attaches only on request and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_mosque_my_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMosqueMyChooseBinding bind(@NonNull View rootView) {
    // Remembers the id of the current lookup for the error message.
    int id;
    missingId: {
      id = R.id.adView;
      // Null means no view below the root carries this id, and the block is left at once.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnDialogMosqueCancel;
      Button btnDialogMosqueCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogMosqueCancel == null) {
        break missingId;
      }

      id = R.id.btnDialogMosqueMosque;
      Button btnDialogMosqueMosque = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogMosqueMosque == null) {
        break missingId;
      }

      id = R.id.btnDialogMosqueOrder;
      Button btnDialogMosqueOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogMosqueOrder == null) {
        break missingId;
      }

      // All four children were found; the cast still requires a LinearLayout root, or it throws
      // ClassCastException.
      return new DialogMosqueMyChooseBinding((LinearLayout) rootView, adView,
          btnDialogMosqueCancel, btnDialogMosqueMosque, btnDialogMosqueOrder);
    }
    // For example, if adView and btnDialogMosqueCancel are found but btnDialogMosqueMosque is not,
    // id names btnDialogMosqueMosque, and the last lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
