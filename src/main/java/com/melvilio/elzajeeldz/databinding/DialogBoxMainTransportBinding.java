/*
 * Inflates or wraps the transport dialog layout and keeps references to one image and eight text
 * views, so callers can write values into them directly. Each inflate overload builds the view
 * tree and hands its root to bind. bind resolves the nine children in declaration order and calls
 * the private constructor only when all of them are present. Any absent child stops construction
 * with a NullPointerException that names its resource, so a returned instance never holds a null
 * view.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class DialogBoxMainTransportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageDialogMainTransport;

  @NonNull
  public final TextView textDialogMainTransportCity;

  @NonNull
  public final TextView textDialogMainTransportHeight;

  @NonNull
  public final TextView textDialogMainTransportName;

  @NonNull
  public final TextView textDialogMainTransportNameSecond;

  @NonNull
  public final TextView textDialogMainTransportNumber;

  @NonNull
  public final TextView textDialogMainTransportState;

  @NonNull
  public final TextView textDialogMainTransportTime;

  @NonNull
  public final TextView textDialogMainTransportWeight;

  /**
   * Only bind calls this, after checking each argument for null, so the non-null annotations on
   * the fields hold for every instance.
   */
  private DialogBoxMainTransportBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageDialogMainTransport,
      @NonNull TextView textDialogMainTransportCity, @NonNull TextView textDialogMainTransportHeight,
      @NonNull TextView textDialogMainTransportName,
      @NonNull TextView textDialogMainTransportNameSecond,
      @NonNull TextView textDialogMainTransportNumber,
      @NonNull TextView textDialogMainTransportState, @NonNull TextView textDialogMainTransportTime,
      @NonNull TextView textDialogMainTransportWeight) {
    this.rootView = rootView;
    this.imageDialogMainTransport = imageDialogMainTransport;
    this.textDialogMainTransportCity = textDialogMainTransportCity;
    this.textDialogMainTransportHeight = textDialogMainTransportHeight;
    this.textDialogMainTransportName = textDialogMainTransportName;
    this.textDialogMainTransportNameSecond = textDialogMainTransportNameSecond;
    this.textDialogMainTransportNumber = textDialogMainTransportNumber;
    this.textDialogMainTransportState = textDialogMainTransportState;
    this.textDialogMainTransportTime = textDialogMainTransportTime;
    this.textDialogMainTransportWeight = textDialogMainTransportWeight;
  }

  /**
   * Returns the same LinearLayout that was cast in bind, so callers can attach it to a dialog
   * without casting it again.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument inflate with a null parent and no attach; the root keeps
   * default layout params until the caller adds it somewhere.
   */
  @NonNull
  public static DialogBoxMainTransportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxMainTransportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the manual addView below keeps the returned
    // root equal to the inflated view, not the parent.
    View root = inflater.inflate(R.layout.dialog_box_main_transport, parent, false);
    // Precondition: attachToParent true requires a non-null parent, because addView is called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoxMainTransportBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so at the throw it carries the id of the first child that could
    // not be found.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path; the
    // remaining lookups are skipped.
    missingId: {
      id = R.id.imageDialogMainTransport;
      ImageView imageDialogMainTransport = ViewBindings.findChildViewById(rootView, id);
      if (imageDialogMainTransport == null) {
        break missingId;
      }

      id = R.id.textDialogMainTransportCity;
      TextView textDialogMainTransportCity = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMainTransportCity == null) {
        break missingId;
      }

      id = R.id.textDialogMainTransportHeight;
      TextView textDialogMainTransportHeight = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMainTransportHeight == null) {
        break missingId;
      }

      id = R.id.textDialogMainTransportName;
      TextView textDialogMainTransportName = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMainTransportName == null) {
        break missingId;
      }

      // Example: if every view up to the name exists but the second name view does not, id is
      // R.id.textDialogMainTransportNameSecond at the break, and number, state, time and weight
      // are never searched.
      id = R.id.textDialogMainTransportNameSecond;
      TextView textDialogMainTransportNameSecond = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMainTransportNameSecond == null) {
        break missingId;
      }

      id = R.id.textDialogMainTransportNumber;
      TextView textDialogMainTransportNumber = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMainTransportNumber == null) {
        break missingId;
      }

      id = R.id.textDialogMainTransportState;
      TextView textDialogMainTransportState = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMainTransportState == null) {
        break missingId;
      }

      id = R.id.textDialogMainTransportTime;
      TextView textDialogMainTransportTime = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMainTransportTime == null) {
        break missingId;
      }

      id = R.id.textDialogMainTransportWeight;
      TextView textDialogMainTransportWeight = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMainTransportWeight == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException after all nine
      // lookups succeed.
      return new DialogBoxMainTransportBinding((LinearLayout) rootView, imageDialogMainTransport,
          textDialogMainTransportCity, textDialogMainTransportHeight, textDialogMainTransportName,
          textDialogMainTransportNameSecond, textDialogMainTransportNumber,
          textDialogMainTransportState, textDialogMainTransportTime, textDialogMainTransportWeight);
    }
    // Resolves the remembered id to its resource name, so the message shows a readable name
    // instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
