/*
 * Inflates fragment_my_list_transport_back and exposes twelve views from it on a ConstraintLayout
 * root: two buttons, a LinearLayout, a ProgressBar, four spinners, a switch and three text views.
 * Both inflate overloads end in bind, which looks each view up by id in a fixed order and throws
 * on the first one absent, so a constructed instance never holds a null field. The binding keeps
 * no state beyond these final references, and getRoot returns the same root on every call.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class FragmentMyListTransportBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonMyListTransportBack;

  @NonNull
  public final Button buttonMyListTransportBackAdd;

  @NonNull
  public final LinearLayout llMyListTransportBack;

  @NonNull
  public final ProgressBar progressMyListTransportBack;

  @NonNull
  public final Spinner spinnerMyListTransportBackCity;

  @NonNull
  public final Spinner spinnerMyListTransportBackCityReturn;

  @NonNull
  public final Spinner spinnerMyListTransportBackState;

  @NonNull
  public final Spinner spinnerMyListTransportBackStateReturn;

  @NonNull
  public final Switch switchMyListTransportBack;

  @NonNull
  public final TextView textMyListTransportBackCity;

  @NonNull
  public final TextView textMyListTransportBackDate;

  @NonNull
  public final TextView textMyListTransportBackState;

  /**
   * Only bind calls this constructor, after every lookup has succeeded. The argument order must
   * match the parameter list exactly, since neighbouring parameters share types (four Spinners,
   * three TextViews) and a swap would still compile.
   */
  private FragmentMyListTransportBackBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonMyListTransportBack, @NonNull Button buttonMyListTransportBackAdd, @NonNull LinearLayout llMyListTransportBack, @NonNull ProgressBar progressMyListTransportBack, @NonNull Spinner spinnerMyListTransportBackCity, @NonNull Spinner spinnerMyListTransportBackCityReturn, @NonNull Spinner spinnerMyListTransportBackState, @NonNull Spinner spinnerMyListTransportBackStateReturn, @NonNull Switch switchMyListTransportBack, @NonNull TextView textMyListTransportBackCity, @NonNull TextView textMyListTransportBackDate, @NonNull TextView textMyListTransportBackState) {
    this.rootView = rootView;
    this.buttonMyListTransportBack = buttonMyListTransportBack;
    this.buttonMyListTransportBackAdd = buttonMyListTransportBackAdd;
    this.llMyListTransportBack = llMyListTransportBack;
    this.progressMyListTransportBack = progressMyListTransportBack;
    this.spinnerMyListTransportBackCity = spinnerMyListTransportBackCity;
    this.spinnerMyListTransportBackCityReturn = spinnerMyListTransportBackCityReturn;
    this.spinnerMyListTransportBackState = spinnerMyListTransportBackState;
    this.spinnerMyListTransportBackStateReturn = spinnerMyListTransportBackStateReturn;
    this.switchMyListTransportBack = switchMyListTransportBack;
    this.textMyListTransportBackCity = textMyListTransportBackCity;
    this.textMyListTransportBackDate = textMyListTransportBackDate;
    this.textMyListTransportBackState = textMyListTransportBackState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyListTransportBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyListTransportBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and then added to parent only if asked, so parent may be
    // null only when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_my_list_transport_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyListTransportBackBinding bind(@NonNull View rootView) {
    int id;
    // Twelve lookups follow, each assigning id first and breaking out on null. They run in
    // alphabetical order of field name, and that order decides which id is reported when several
    // views are absent.
    missingId: {
      id = R.id.buttonMyListTransportBack;
      Button buttonMyListTransportBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonMyListTransportBack == null) {
        break missingId;
      }

      id = R.id.buttonMyListTransportBackAdd;
      Button buttonMyListTransportBackAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonMyListTransportBackAdd == null) {
        break missingId;
      }

      id = R.id.llMyListTransportBack;
      LinearLayout llMyListTransportBack = ViewBindings.findChildViewById(rootView, id);
      if (llMyListTransportBack == null) {
        break missingId;
      }

      id = R.id.progressMyListTransportBack;
      ProgressBar progressMyListTransportBack = ViewBindings.findChildViewById(rootView, id);
      if (progressMyListTransportBack == null) {
        break missingId;
      }

      id = R.id.spinnerMyListTransportBackCity;
      Spinner spinnerMyListTransportBackCity = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMyListTransportBackCity == null) {
        break missingId;
      }

      id = R.id.spinnerMyListTransportBackCityReturn;
      Spinner spinnerMyListTransportBackCityReturn = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMyListTransportBackCityReturn == null) {
        break missingId;
      }

      id = R.id.spinnerMyListTransportBackState;
      Spinner spinnerMyListTransportBackState = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMyListTransportBackState == null) {
        break missingId;
      }

      id = R.id.spinnerMyListTransportBackStateReturn;
      Spinner spinnerMyListTransportBackStateReturn = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMyListTransportBackStateReturn == null) {
        break missingId;
      }

      // Switch here is android.widget.Switch as imported. The view carrying this id must be of
      // that type, or the assignment fails with ClassCastException.
      id = R.id.switchMyListTransportBack;
      Switch switchMyListTransportBack = ViewBindings.findChildViewById(rootView, id);
      if (switchMyListTransportBack == null) {
        break missingId;
      }

      id = R.id.textMyListTransportBackCity;
      TextView textMyListTransportBackCity = ViewBindings.findChildViewById(rootView, id);
      if (textMyListTransportBackCity == null) {
        break missingId;
      }

      id = R.id.textMyListTransportBackDate;
      TextView textMyListTransportBackDate = ViewBindings.findChildViewById(rootView, id);
      if (textMyListTransportBackDate == null) {
        break missingId;
      }

      id = R.id.textMyListTransportBackState;
      TextView textMyListTransportBackState = ViewBindings.findChildViewById(rootView, id);
      if (textMyListTransportBackState == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned views. The root is cast to
      // ConstraintLayout, and the twelve views follow in the same order as the lookups above.
      return new FragmentMyListTransportBackBinding((ConstraintLayout) rootView, buttonMyListTransportBack, buttonMyListTransportBackAdd, llMyListTransportBack, progressMyListTransportBack, spinnerMyListTransportBackCity, spinnerMyListTransportBackCityReturn, spinnerMyListTransportBackState, spinnerMyListTransportBackStateReturn, switchMyListTransportBack, textMyListTransportBackCity, textMyListTransportBackDate, textMyListTransportBackState);
    }
    // Example: if the buttons, LinearLayout and ProgressBar are found but
    // spinnerMyListTransportBackCity is not, id was last set to that spinner's id, so the
    // exception reads Missing required view with ID:
    // com.melvilio.elzajeeldz:id/spinnerMyListTransportBackCity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
