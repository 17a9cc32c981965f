/*
 * Holds direct references to the seven views of the tourist ad dialog layout, so callers can read
 * the duration, price and date fields and wire the add and cancel buttons without repeated
 * lookups. Either inflate overload creates the layout and hands its root to bind, which looks up
 * each required child by id and builds the binding. A caller that already has an inflated view can
 * call bind directly. Every field is final and set once in the private constructor, so an instance
 * always refers to one fixed view tree.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class BoxDialogTouristAdBinding implements ViewBinding {
  /**
   * The layout's outermost view; bind casts the view it receives to LinearLayout, so a root of any
   * other type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonTouristAddDialog;

  @NonNull
  public final Button buttonTouristCancelDialog;

  @NonNull
  public final EditText editTouristDurationDialog;

  @NonNull
  public final EditText editTouristPriceDialog;

  @NonNull
  public final ImageView imageTouristDialog;

  @NonNull
  public final Spinner spinnerTouristDialog;

  @NonNull
  public final TextView textTouristDateDialog;

  private BoxDialogTouristAdBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonTouristAddDialog, @NonNull Button buttonTouristCancelDialog,
      @NonNull EditText editTouristDurationDialog, @NonNull EditText editTouristPriceDialog,
      @NonNull ImageView imageTouristDialog, @NonNull Spinner spinnerTouristDialog,
      @NonNull TextView textTouristDateDialog) {
    this.rootView = rootView;
    this.buttonTouristAddDialog = buttonTouristAddDialog;
    this.buttonTouristCancelDialog = buttonTouristCancelDialog;
    this.editTouristDurationDialog = editTouristDurationDialog;
    this.editTouristPriceDialog = editTouristPriceDialog;
    this.imageTouristDialog = imageTouristDialog;
    this.spinnerTouristDialog = spinnerTouristDialog;
    this.textTouristDateDialog = textTouristDateDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is left detached
   * for the caller to place, for example as a dialog's content view.
   */
  @NonNull
  public static BoxDialogTouristAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxDialogTouristAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for that
    // parent without adding the view; the optional addView below then attaches it. A true
    // attachToParent with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.box_dialog_tourist_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxDialogTouristAdBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so when the block is left early it names the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.buttonTouristAddDialog;
      Button buttonTouristAddDialog = ViewBindings.findChildViewById(rootView, id);
      if (buttonTouristAddDialog == null) {
        break missingId;
      }

      id = R.id.buttonTouristCancelDialog;
      Button buttonTouristCancelDialog = ViewBindings.findChildViewById(rootView, id);
      if (buttonTouristCancelDialog == null) {
        break missingId;
      }

      id = R.id.editTouristDurationDialog;
      EditText editTouristDurationDialog = ViewBindings.findChildViewById(rootView, id);
      if (editTouristDurationDialog == null) {
        break missingId;
      }

      id = R.id.editTouristPriceDialog;
      EditText editTouristPriceDialog = ViewBindings.findChildViewById(rootView, id);
      if (editTouristPriceDialog == null) {
        break missingId;
      }

      id = R.id.imageTouristDialog;
      ImageView imageTouristDialog = ViewBindings.findChildViewById(rootView, id);
      if (imageTouristDialog == null) {
        break missingId;
      }

      id = R.id.spinnerTouristDialog;
      Spinner spinnerTouristDialog = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTouristDialog == null) {
        break missingId;
      }

      id = R.id.textTouristDateDialog;
      TextView textTouristDateDialog = ViewBindings.findChildViewById(rootView, id);
      if (textTouristDateDialog == null) {
        break missingId;
      }

      return new BoxDialogTouristAdBinding((LinearLayout) rootView, buttonTouristAddDialog,
          buttonTouristCancelDialog, editTouristDurationDialog, editTouristPriceDialog,
          imageTouristDialog, spinnerTouristDialog, textTouristDateDialog);
    }
    // Runs only after a break. The lookups stop at the first missing view, so the message names
    // that single id, for example the cancel button's resource name when only it is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
