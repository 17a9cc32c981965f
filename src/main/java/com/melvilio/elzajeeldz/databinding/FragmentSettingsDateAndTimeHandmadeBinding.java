/*
 * Gives typed access to the fragment_settings_date_and_time_handmade layout: its LinearLayout
 * root, one RadioGroup, five RadioButtons and one TextView. inflate creates the views, optionally
 * adds them to a parent, and calls bind, the only place the private constructor is invoked. bind
 * resolves the seven children strictly in order. It either returns a fully populated binding or
 * throws a NullPointerException naming the first child it could not find.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class FragmentSettingsDateAndTimeHandmadeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are final references to views found by bind. The binding never re-queries the layout,
   * so if a child view is replaced later, this field still points at the old one.
   */
  @NonNull
  public final RadioButton radioButtonHandmadeTimeMethodAll;

  @NonNull
  public final RadioButton radioButtonHandmadeTimeMethodMonth;

  @NonNull
  public final RadioButton radioButtonHandmadeTimeMethodToday;

  @NonNull
  public final RadioButton radioButtonHandmadeTimeMethodWeek;

  @NonNull
  public final RadioButton radioButtonHandmadeTimeMethodYesterday;

  @NonNull
  public final RadioGroup radioGroupHandmadeTimeMethod;

  @NonNull
  public final TextView textHandmadeTimeMethod;

  private FragmentSettingsDateAndTimeHandmadeBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radioButtonHandmadeTimeMethodAll,
      @NonNull RadioButton radioButtonHandmadeTimeMethodMonth,
      @NonNull RadioButton radioButtonHandmadeTimeMethodToday,
      @NonNull RadioButton radioButtonHandmadeTimeMethodWeek,
      @NonNull RadioButton radioButtonHandmadeTimeMethodYesterday,
      @NonNull RadioGroup radioGroupHandmadeTimeMethod, @NonNull TextView textHandmadeTimeMethod) {
    this.rootView = rootView;
    this.radioButtonHandmadeTimeMethodAll = radioButtonHandmadeTimeMethodAll;
    this.radioButtonHandmadeTimeMethodMonth = radioButtonHandmadeTimeMethodMonth;
    this.radioButtonHandmadeTimeMethodToday = radioButtonHandmadeTimeMethodToday;
    this.radioButtonHandmadeTimeMethodWeek = radioButtonHandmadeTimeMethodWeek;
    this.radioButtonHandmadeTimeMethodYesterday = radioButtonHandmadeTimeMethodYesterday;
    this.radioGroupHandmadeTimeMethod = radioGroupHandmadeTimeMethod;
    this.textHandmadeTimeMethod = textHandmadeTimeMethod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed as LinearLayout rather than View, narrowing the ViewBinding return type so callers get
    // layout methods without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentSettingsDateAndTimeHandmadeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is unattached, and its root has no parent
    // LayoutParams until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsDateAndTimeHandmadeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings_date_and_time_handmade, parent, false);
    if (attachToParent) {
      // addView with a single argument places the root after any children parent already has.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsDateAndTimeHandmadeBinding bind(@NonNull View rootView) {
    int id;
    // Each of the seven lookups that follow sets id first and then null-checks the result,
    // breaking out of this block on failure.
    missingId: {
      id = R.id.radioButtonHandmadeTimeMethodAll;
      RadioButton radioButtonHandmadeTimeMethodAll = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonHandmadeTimeMethodAll == null) {
        break missingId;
      }

      id = R.id.radioButtonHandmadeTimeMethodMonth;
      RadioButton radioButtonHandmadeTimeMethodMonth = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonHandmadeTimeMethodMonth == null) {
        break missingId;
      }

      id = R.id.radioButtonHandmadeTimeMethodToday;
      RadioButton radioButtonHandmadeTimeMethodToday = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonHandmadeTimeMethodToday == null) {
        break missingId;
      }

      id = R.id.radioButtonHandmadeTimeMethodWeek;
      RadioButton radioButtonHandmadeTimeMethodWeek = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonHandmadeTimeMethodWeek == null) {
        break missingId;
      }

      id = R.id.radioButtonHandmadeTimeMethodYesterday;
      RadioButton radioButtonHandmadeTimeMethodYesterday = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonHandmadeTimeMethodYesterday == null) {
        break missingId;
      }

      // The RadioGroup is resolved as an independent view after the buttons, using the same
      // findChildViewById search over rootView.
      id = R.id.radioGroupHandmadeTimeMethod;
      RadioGroup radioGroupHandmadeTimeMethod = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupHandmadeTimeMethod == null) {
        break missingId;
      }

      id = R.id.textHandmadeTimeMethod;
      TextView textHandmadeTimeMethod = ViewBindings.findChildViewById(rootView, id);
      if (textHandmadeTimeMethod == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views, which is what lets the
      // constructor's @NonNull parameters hold.
      return new FragmentSettingsDateAndTimeHandmadeBinding((LinearLayout) rootView,
          radioButtonHandmadeTimeMethodAll, radioButtonHandmadeTimeMethodMonth,
          radioButtonHandmadeTimeMethodToday, radioButtonHandmadeTimeMethodWeek,
          radioButtonHandmadeTimeMethodYesterday, radioGroupHandmadeTimeMethod,
          textHandmadeTimeMethod);
    }
    // For instance, if the first lookup fails, id still holds
    // R.id.radioButtonHandmadeTimeMethodAll, and the thrown message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
