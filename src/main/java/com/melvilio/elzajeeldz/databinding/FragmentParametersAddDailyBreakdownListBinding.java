/*
 * Holds typed references to ten child views of the fragment_parameters_add_daily_breakdown_list
 * layout, so callers avoid repeated id lookups. Either inflate overload builds the view tree and
 * hands its root to bind. bind looks up each child id in a fixed order and passes the results,
 * with the root cast to LinearLayout, to the private constructor. The references are final and set
 * once, so a binding reflects only the tree it was made from, and a new tree needs a new instance.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class FragmentParametersAddDailyBreakdownListBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed as LinearLayout because bind casts it; getRoot returns this same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnParametersAddDailyBreakdownList;

  @NonNull
  public final LinearLayout llEvening;

  @NonNull
  public final LinearLayout llMorning;

  @NonNull
  public final ProgressBar progressParametersAddDailyBreakdownList;

  @NonNull
  public final Switch switchEvening;

  @NonNull
  public final Switch switchMorning;

  @NonNull
  public final TextView textMorningNumber;

  @NonNull
  public final TextView textViewEveningNumber;

  @NonNull
  public final TextView textViewEveningTime;

  @NonNull
  public final TextView textViewMorningTime;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null here;
   * the parameter order must match the call in bind.
   */
  private FragmentParametersAddDailyBreakdownListBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnParametersAddDailyBreakdownList, @NonNull LinearLayout llEvening,
      @NonNull LinearLayout llMorning, @NonNull ProgressBar progressParametersAddDailyBreakdownList,
      @NonNull Switch switchEvening, @NonNull Switch switchMorning,
      @NonNull TextView textMorningNumber, @NonNull TextView textViewEveningNumber,
      @NonNull TextView textViewEveningTime, @NonNull TextView textViewMorningTime) {
    this.rootView = rootView;
    this.btnParametersAddDailyBreakdownList = btnParametersAddDailyBreakdownList;
    this.llEvening = llEvening;
    this.llMorning = llMorning;
    this.progressParametersAddDailyBreakdownList = progressParametersAddDailyBreakdownList;
    this.switchEvening = switchEvening;
    this.switchMorning = switchMorning;
    this.textMorningNumber = textMorningNumber;
    this.textViewEveningNumber = textViewEveningNumber;
    this.textViewEveningTime = textViewEveningTime;
    this.textViewMorningTime = textViewMorningTime;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout parameters are not applied and the root
   * stays unattached until the caller adds it.
   */
  @NonNull
  public static FragmentParametersAddDailyBreakdownListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParametersAddDailyBreakdownListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from parent
    // without attaching. Attaching separately below ensures bind receives the inflated root rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_parameters_add_daily_breakdown_list, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps an existing tree, such as one a fragment has already inflated. Each of the ten ids must
   * resolve under rootView. rootView must also be a LinearLayout, or the cast at construction
   * throws ClassCastException.
   */
  @NonNull
  public static FragmentParametersAddDailyBreakdownListBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    // Lookups run in field order and stop at the first null. For example, if both llEvening and
    // llMorning are absent, only llEvening is reported.
    missingId: {
      id = R.id.btnParametersAddDailyBreakdownList;
      Button btnParametersAddDailyBreakdownList = ViewBindings.findChildViewById(rootView, id);
      if (btnParametersAddDailyBreakdownList == null) {
        break missingId;
      }

      id = R.id.llEvening;
      LinearLayout llEvening = ViewBindings.findChildViewById(rootView, id);
      if (llEvening == null) {
        break missingId;
      }

      id = R.id.llMorning;
      LinearLayout llMorning = ViewBindings.findChildViewById(rootView, id);
      if (llMorning == null) {
        break missingId;
      }

      id = R.id.progressParametersAddDailyBreakdownList;
      ProgressBar progressParametersAddDailyBreakdownList = ViewBindings.findChildViewById(rootView, id);
      if (progressParametersAddDailyBreakdownList == null) {
        break missingId;
      }

      id = R.id.switchEvening;
      Switch switchEvening = ViewBindings.findChildViewById(rootView, id);
      if (switchEvening == null) {
        break missingId;
      }

      id = R.id.switchMorning;
      Switch switchMorning = ViewBindings.findChildViewById(rootView, id);
      if (switchMorning == null) {
        break missingId;
      }

      id = R.id.textMorningNumber;
      TextView textMorningNumber = ViewBindings.findChildViewById(rootView, id);
      if (textMorningNumber == null) {
        break missingId;
      }

      id = R.id.textViewEveningNumber;
      TextView textViewEveningNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewEveningNumber == null) {
        break missingId;
      }

      id = R.id.textViewEveningTime;
      TextView textViewEveningTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewEveningTime == null) {
        break missingId;
      }

      id = R.id.textViewMorningTime;
      TextView textViewMorningTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewMorningTime == null) {
        break missingId;
      }

      return new FragmentParametersAddDailyBreakdownListBinding((LinearLayout) rootView,
          btnParametersAddDailyBreakdownList, llEvening, llMorning,
          progressParametersAddDailyBreakdownList, switchEvening, switchMorning, textMorningNumber,
          textViewEveningNumber, textViewEveningTime, textViewMorningTime);
    }
    // Reached only through a break, with id holding the lookup that failed. getResourceName turns
    // it into a name such as package:id/switchMorning for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
