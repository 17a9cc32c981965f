/*
 * Binds the working-timings layout to typed fields: a progress bar and seven weekday switches
 * under a LinearLayout root. Either inflate overload builds the view tree from the layout resource
 * and passes its root to bind. bind looks up every child once and returns a filled instance, or
 * throws if any view is missing. The fields are final and set only in the private constructor, so
 * each binding stays tied to the one tree it was built from.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class FragmentParametersAddWorkingTimingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, it is non-null once an instance exists, because bind checks each
   * lookup before calling the constructor.
   */
  @NonNull
  public final ProgressBar progressParametersAddWorkingTimings;

  @NonNull
  public final Switch switchWeekendFriday;

  @NonNull
  public final Switch switchWeekendMonday;

  @NonNull
  public final Switch switchWeekendSaturday;

  @NonNull
  public final Switch switchWeekendSunday;

  @NonNull
  public final Switch switchWeekendThursday;

  @NonNull
  public final Switch switchWeekendTuesday;

  @NonNull
  public final Switch switchWeekendWednesday;

  /**
   * Private so that instances come only from bind, after all eight views have been found.
   */
  private FragmentParametersAddWorkingTimingsBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressParametersAddWorkingTimings,
      @NonNull Switch switchWeekendFriday, @NonNull Switch switchWeekendMonday,
      @NonNull Switch switchWeekendSaturday, @NonNull Switch switchWeekendSunday,
      @NonNull Switch switchWeekendThursday, @NonNull Switch switchWeekendTuesday,
      @NonNull Switch switchWeekendWednesday) {
    this.rootView = rootView;
    this.progressParametersAddWorkingTimings = progressParametersAddWorkingTimings;
    this.switchWeekendFriday = switchWeekendFriday;
    this.switchWeekendMonday = switchWeekendMonday;
    this.switchWeekendSaturday = switchWeekendSaturday;
    this.switchWeekendSunday = switchWeekendSunday;
    this.switchWeekendThursday = switchWeekendThursday;
    this.switchWeekendTuesday = switchWeekendTuesday;
    this.switchWeekendWednesday = switchWeekendWednesday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParametersAddWorkingTimingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParametersAddWorkingTimingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a non-null parent only supplies layout params, and bind
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_parameters_add_working_timings, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly; the root is
    // added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParametersAddWorkingTimingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run in field order, not weekday order. If Monday and Sunday are both absent, id still
    // holds switchWeekendMonday when the break leaves the block, so the error names Monday.
    missingId: {
      id = R.id.progressParametersAddWorkingTimings;
      ProgressBar progressParametersAddWorkingTimings = ViewBindings.findChildViewById(rootView, id);
      if (progressParametersAddWorkingTimings == null) {
        break missingId;
      }

      id = R.id.switchWeekendFriday;
      Switch switchWeekendFriday = ViewBindings.findChildViewById(rootView, id);
      if (switchWeekendFriday == null) {
        break missingId;
      }

      id = R.id.switchWeekendMonday;
      Switch switchWeekendMonday = ViewBindings.findChildViewById(rootView, id);
      if (switchWeekendMonday == null) {
        break missingId;
      }

      id = R.id.switchWeekendSaturday;
      Switch switchWeekendSaturday = ViewBindings.findChildViewById(rootView, id);
      if (switchWeekendSaturday == null) {
        break missingId;
      }

      id = R.id.switchWeekendSunday;
      Switch switchWeekendSunday = ViewBindings.findChildViewById(rootView, id);
      if (switchWeekendSunday == null) {
        break missingId;
      }

      id = R.id.switchWeekendThursday;
      Switch switchWeekendThursday = ViewBindings.findChildViewById(rootView, id);
      if (switchWeekendThursday == null) {
        break missingId;
      }

      id = R.id.switchWeekendTuesday;
      Switch switchWeekendTuesday = ViewBindings.findChildViewById(rootView, id);
      if (switchWeekendTuesday == null) {
        break missingId;
      }

      id = R.id.switchWeekendWednesday;
      Switch switchWeekendWednesday = ViewBindings.findChildViewById(rootView, id);
      if (switchWeekendWednesday == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new FragmentParametersAddWorkingTimingsBinding((LinearLayout) rootView,
          progressParametersAddWorkingTimings, switchWeekendFriday, switchWeekendMonday,
          switchWeekendSaturday, switchWeekendSunday, switchWeekendThursday, switchWeekendTuesday,
          switchWeekendWednesday);
    }
    // Reached only through a break. The numeric id becomes its resource name so the exception
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
