/*
 * Gives the rating_dialog layout a typed holder for its ConstraintLayout root, a button, a rating
 * bar and a text view. inflate builds the tree and bind looks up the three children in turn,
 * throwing on the first that is absent. Callers then use the final fields directly.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class RatingDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRatingDialog;

  @NonNull
  public final RatingBar ratingBarDialog;

  @NonNull
  public final TextView textRatingDialog;

  private RatingDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnRatingDialog,
      @NonNull RatingBar ratingBarDialog, @NonNull TextView textRatingDialog) {
    this.rootView = rootView;
    this.btnRatingDialog = btnRatingDialog;
    this.ratingBarDialog = ratingBarDialog;
    this.textRatingDialog = textRatingDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind gets the layout root rather than the parent.
    // Attaching follows only on request, and a null parent with attachToParent true throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.rating_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingDialogBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so breaking out leaves the first missing ID for the error
    // message. With only the rating bar absent, the button is found and the message names
    // ratingBarDialog.
    missingId: {
      id = R.id.btnRatingDialog;
      Button btnRatingDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnRatingDialog == null) {
        break missingId;
      }

      id = R.id.ratingBarDialog;
      RatingBar ratingBarDialog = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarDialog == null) {
        break missingId;
      }

      id = R.id.textRatingDialog;
      TextView textRatingDialog = ViewBindings.findChildViewById(rootView, id);
      if (textRatingDialog == null) {
        break missingId;
      }

      // The cast runs after all three children are found, so a root of another type fails with
      // ClassCastException, not the missing-view error.
      return new RatingDialogBinding((ConstraintLayout) rootView, btnRatingDialog, ratingBarDialog,
          textRatingDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
