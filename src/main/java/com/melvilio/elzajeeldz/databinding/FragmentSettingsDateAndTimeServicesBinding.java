/*
 * Gives typed access to the views of the fragment_settings_date_and_time_services layout. The two
 * inflate overloads inflate the tree, optionally attach it, and pass the root to bind. bind looks
 * up seven required ids in sequence and constructs the object only when none is null. Otherwise it
 * throws a NullPointerException naming the missing view, so callers never get a partly filled
 * binding.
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

/**
 * Only bind creates instances, and only after all seven lookups succeed, so every public field is
 * a live, non-null view from the same tree.
 */
public final class FragmentSettingsDateAndTimeServicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioButtonServicesTimeMethodAll;

  @NonNull
  public final RadioButton radioButtonServicesTimeMethodMonth;

  @NonNull
  public final RadioButton radioButtonServicesTimeMethodToday;

  @NonNull
  public final RadioButton radioButtonServicesTimeMethodWeek;

  @NonNull
  public final RadioButton radioButtonServicesTimeMethodYesterday;

  @NonNull
  public final RadioGroup radioGroupServicesTimeMethod;

  @NonNull
  public final TextView textServicesTimeMethod;

  /**
   * Private, so the null checks in bind cannot be bypassed. Each field is assigned once and never
   * reassigned.
   */
  private FragmentSettingsDateAndTimeServicesBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radioButtonServicesTimeMethodAll,
      @NonNull RadioButton radioButtonServicesTimeMethodMonth,
      @NonNull RadioButton radioButtonServicesTimeMethodToday,
      @NonNull RadioButton radioButtonServicesTimeMethodWeek,
      @NonNull RadioButton radioButtonServicesTimeMethodYesterday,
      @NonNull RadioGroup radioGroupServicesTimeMethod, @NonNull TextView textServicesTimeMethod) {
    this.rootView = rootView;
    this.radioButtonServicesTimeMethodAll = radioButtonServicesTimeMethodAll;
    this.radioButtonServicesTimeMethodMonth = radioButtonServicesTimeMethodMonth;
    this.radioButtonServicesTimeMethodToday = radioButtonServicesTimeMethodToday;
    this.radioButtonServicesTimeMethodWeek = radioButtonServicesTimeMethodWeek;
    this.radioButtonServicesTimeMethodYesterday = radioButtonServicesTimeMethodYesterday;
    this.radioGroupServicesTimeMethod = radioGroupServicesTimeMethod;
    this.textServicesTimeMethod = textServicesTimeMethod;
  }

  /**
   * Returns the LinearLayout that bind received and cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the tree is not attached and its root has no container
   * layout parameters.
   */
  @NonNull
  public static FragmentSettingsDateAndTimeServicesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true requires a non-null parent, because the addView call would
   * throw a NullPointerException on null.
   */
  @NonNull
  public static FragmentSettingsDateAndTimeServicesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attaching is false, the inflater returns the inflated root rather than parent, even
    // when a parent is given.
    View root = inflater.inflate(R.layout.fragment_settings_date_and_time_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, the root is already in parent if bind throws.
    return bind(root);
  }

  /**
   * Works on any existing tree whose root is a LinearLayout; a different root type causes a
   * ClassCastException when the instance is built.
   */
  @NonNull
  public static FragmentSettingsDateAndTimeServicesBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, after a break, it holds the id of the view that was
    // not found.
    int id;
    // Any break leaves this labeled block and skips its return. Reaching the end of the block is
    // impossible, because the block ends in a return.
    missingId: {
      // The order of these lookups decides which view is named when more than one is missing: the
      // first in this sequence wins.
      id = R.id.radioButtonServicesTimeMethodAll;
      RadioButton radioButtonServicesTimeMethodAll = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonServicesTimeMethodAll == null) {
        break missingId;
      }

      id = R.id.radioButtonServicesTimeMethodMonth;
      RadioButton radioButtonServicesTimeMethodMonth = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonServicesTimeMethodMonth == null) {
        break missingId;
      }

      id = R.id.radioButtonServicesTimeMethodToday;
      RadioButton radioButtonServicesTimeMethodToday = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonServicesTimeMethodToday == null) {
        break missingId;
      }

      id = R.id.radioButtonServicesTimeMethodWeek;
      RadioButton radioButtonServicesTimeMethodWeek = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonServicesTimeMethodWeek == null) {
        break missingId;
      }

      id = R.id.radioButtonServicesTimeMethodYesterday;
      RadioButton radioButtonServicesTimeMethodYesterday = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonServicesTimeMethodYesterday == null) {
        break missingId;
      }

      id = R.id.radioGroupServicesTimeMethod;
      RadioGroup radioGroupServicesTimeMethod = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupServicesTimeMethod == null) {
        break missingId;
      }

      id = R.id.textServicesTimeMethod;
      TextView textServicesTimeMethod = ViewBindings.findChildViewById(rootView, id);
      if (textServicesTimeMethod == null) {
        break missingId;
      }

      // All seven views were confirmed non-null above; only the root cast can still fail at this
      // point.
      return new FragmentSettingsDateAndTimeServicesBinding((LinearLayout) rootView,
          radioButtonServicesTimeMethodAll, radioButtonServicesTimeMethodMonth,
          radioButtonServicesTimeMethodToday, radioButtonServicesTimeMethodWeek,
          radioButtonServicesTimeMethodYesterday, radioGroupServicesTimeMethod,
          textServicesTimeMethod);
    }
    // The message reads like "Missing required view with ID:
    // com.melvilio.elzajeeldz:id/textServicesTimeMethod".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
