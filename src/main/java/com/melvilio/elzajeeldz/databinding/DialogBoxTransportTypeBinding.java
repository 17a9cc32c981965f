/*
 * Wraps the dialog_box_transport_type layout, whose root must be a LinearLayout, and holds ready
 * references to its five buttons, one seek bar and three text views, so callers need no repeated
 * id lookups. Control enters through either inflate overload, which builds the view tree and hands
 * it to bind, or directly through bind for a tree that already exists. bind finds each required
 * child and calls the private constructor only once all of them are present. The resulting object
 * never changes, and getRoot returns the view the caller shows or attaches.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

/**
 * Presentation class for view DialogBoxTransportType.
 */
@SuppressWarnings("unused")
public final class DialogBoxTransportTypeBinding implements ViewBinding {
  /**
   * Kept private so the root is reached only through getRoot, the ViewBinding accessor.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public view field below, this is set once in the constructor. It is non-null
   * whenever bind returned, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final Button btnDialogBoxTransportsTypeCity;

  @NonNull
  public final Button btnDialogBoxTransportsTypeCityBac;

  @NonNull
  public final Button btnDialogBoxTransportsTypeLocation;

  @NonNull
  public final Button btnDialogBoxTransportsTypeState;

  @NonNull
  public final Button btnDialogBoxTransportsTypeStateBac;

  @NonNull
  public final SeekBar seekDialogBoxTransportsType;

  @NonNull
  public final TextView textDialogBoxTransportsType13;

  @NonNull
  public final TextView textDialogBoxTransportsType14;

  @NonNull
  public final TextView textDialogBoxTransportsType4;

  /**
   * Private so instances come only from bind, which has already checked every argument for null;
   * the arguments are stored with no further checks.
   */
  private DialogBoxTransportTypeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDialogBoxTransportsTypeCity,
      @NonNull Button btnDialogBoxTransportsTypeCityBac,
      @NonNull Button btnDialogBoxTransportsTypeLocation,
      @NonNull Button btnDialogBoxTransportsTypeState,
      @NonNull Button btnDialogBoxTransportsTypeStateBac,
      @NonNull SeekBar seekDialogBoxTransportsType, @NonNull TextView textDialogBoxTransportsType13,
      @NonNull TextView textDialogBoxTransportsType14, @NonNull TextView textDialogBoxTransportsType4) {
    this.rootView = rootView;
    this.btnDialogBoxTransportsTypeCity = btnDialogBoxTransportsTypeCity;
    this.btnDialogBoxTransportsTypeCityBac = btnDialogBoxTransportsTypeCityBac;
    this.btnDialogBoxTransportsTypeLocation = btnDialogBoxTransportsTypeLocation;
    this.btnDialogBoxTransportsTypeState = btnDialogBoxTransportsTypeState;
    this.btnDialogBoxTransportsTypeStateBac = btnDialogBoxTransportsTypeStateBac;
    this.seekDialogBoxTransportsType = seekDialogBoxTransportsType;
    this.textDialogBoxTransportsType13 = textDialogBoxTransportsType13;
    this.textDialogBoxTransportsType14 = textDialogBoxTransportsType14;
    this.textDialogBoxTransportsType4 = textDialogBoxTransportsType4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a parent.
   */
  @NonNull
  public static DialogBoxTransportTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxTransportTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root while still letting parent, when
    // given, supply its layout params. Attachment, if wanted, is done explicitly below.
    View root = inflater.inflate(R.layout.dialog_box_transport_type, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoxTransportTypeBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it holds the id of the view that was not
    // found.
    int id;
    // Any failed lookup breaks out of this labelled block and skips the return, so the code after
    // the block runs only on failure.
    missingId: {
      id = R.id.btnDialogBoxTransportsTypeCity;
      // findChildViewById searches below the root, not the root itself, and returns null when no
      // view has the id.
      Button btnDialogBoxTransportsTypeCity = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogBoxTransportsTypeCity == null) {
        break missingId;
      }

      id = R.id.btnDialogBoxTransportsTypeCityBac;
      Button btnDialogBoxTransportsTypeCityBac = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogBoxTransportsTypeCityBac == null) {
        break missingId;
      }

      id = R.id.btnDialogBoxTransportsTypeLocation;
      Button btnDialogBoxTransportsTypeLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogBoxTransportsTypeLocation == null) {
        break missingId;
      }

      id = R.id.btnDialogBoxTransportsTypeState;
      Button btnDialogBoxTransportsTypeState = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogBoxTransportsTypeState == null) {
        break missingId;
      }

      id = R.id.btnDialogBoxTransportsTypeStateBac;
      Button btnDialogBoxTransportsTypeStateBac = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogBoxTransportsTypeStateBac == null) {
        break missingId;
      }

      id = R.id.seekDialogBoxTransportsType;
      SeekBar seekDialogBoxTransportsType = ViewBindings.findChildViewById(rootView, id);
      if (seekDialogBoxTransportsType == null) {
        break missingId;
      }

      id = R.id.textDialogBoxTransportsType13;
      TextView textDialogBoxTransportsType13 = ViewBindings.findChildViewById(rootView, id);
      if (textDialogBoxTransportsType13 == null) {
        break missingId;
      }

      id = R.id.textDialogBoxTransportsType14;
      TextView textDialogBoxTransportsType14 = ViewBindings.findChildViewById(rootView, id);
      if (textDialogBoxTransportsType14 == null) {
        break missingId;
      }

      id = R.id.textDialogBoxTransportsType4;
      TextView textDialogBoxTransportsType4 = ViewBindings.findChildViewById(rootView, id);
      if (textDialogBoxTransportsType4 == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here, even when every child was found.
      return new DialogBoxTransportTypeBinding((LinearLayout) rootView,
          btnDialogBoxTransportsTypeCity, btnDialogBoxTransportsTypeCityBac,
          btnDialogBoxTransportsTypeLocation, btnDialogBoxTransportsTypeState,
          btnDialogBoxTransportsTypeStateBac, seekDialogBoxTransportsType,
          textDialogBoxTransportsType13, textDialogBoxTransportsType14, textDialogBoxTransportsType4);
    }
    // For example, if btnDialogBoxTransportsTypeCity is found but
    // btnDialogBoxTransportsTypeCityBac is not, id still holds
    // R.id.btnDialogBoxTransportsTypeCityBac, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
