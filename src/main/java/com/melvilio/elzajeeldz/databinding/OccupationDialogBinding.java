/*
 * Wraps the occupation_dialog layout, exposing a Google Mobile Ads AdView and two Buttons with the
 * LinearLayout root so dialog code can reach them without its own lookups. inflate delegates to
 * bind, which checks adView, btnCancelOccupation and btnOkOccupation in that order. bind throws
 * NullPointerException naming the first id absent from the tree.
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

public final class OccupationDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Button btnCancelOccupation;

  @NonNull
  public final Button btnOkOccupation;

  private OccupationDialogBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull Button btnCancelOccupation, @NonNull Button btnOkOccupation) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnCancelOccupation = btnCancelOccupation;
    this.btnOkOccupation = btnOkOccupation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OccupationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OccupationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned View is the dialog root. Attaching is left to the check
    // below, where a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.occupation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OccupationDialogBinding bind(@NonNull View rootView) {
    int id;
    // Any break from this block leaves id on the failed lookup and skips construction, so a
    // returned binding has all three views. For example, an absent cancel button stops the lookups
    // here before the OK button is searched.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnCancelOccupation;
      Button btnCancelOccupation = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelOccupation == null) {
        break missingId;
      }

      id = R.id.btnOkOccupation;
      Button btnOkOccupation = ViewBindings.findChildViewById(rootView, id);
      if (btnOkOccupation == null) {
        break missingId;
      }

      return new OccupationDialogBinding((LinearLayout) rootView, adView, btnCancelOccupation,
          btnOkOccupation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
