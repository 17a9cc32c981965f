/*
 * Gives typed access to the views of the fragment_settings_date_and_time_real_estate layout. The
 * inflate methods create the tree, optionally attach it to a parent, and then call bind. bind
 * checks each of seven ids in turn. It either returns an instance whose fields all point into that
 * tree, or throws a NullPointerException for the first id it cannot find. After construction
 * nothing changes, because every field is final.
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
 * Holds one reference per required view plus the root. Because bind checks every reference before
 * construction, all of them are guaranteed non-null.
 */
public final class FragmentSettingsDateAndTimeRealEstateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioButtonRealEstateTimeMethodAll;

  @NonNull
  public final RadioButton radioButtonRealEstateTimeMethodMonth;

  @NonNull
  public final RadioButton radioButtonRealEstateTimeMethodToday;

  @NonNull
  public final RadioButton radioButtonRealEstateTimeMethodWeek;

  @NonNull
  public final RadioButton radioButtonRealEstateTimeMethodYesterday;

  @NonNull
  public final RadioGroup radioGroupRealEstateTimeMethod;

  @NonNull
  public final TextView textRealEstateTimeMethod;

  /**
   * Private so that construction goes through bind's checks. Values are stored exactly as passed.
   */
  private FragmentSettingsDateAndTimeRealEstateBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radioButtonRealEstateTimeMethodAll,
      @NonNull RadioButton radioButtonRealEstateTimeMethodMonth,
      @NonNull RadioButton radioButtonRealEstateTimeMethodToday,
      @NonNull RadioButton radioButtonRealEstateTimeMethodWeek,
      @NonNull RadioButton radioButtonRealEstateTimeMethodYesterday,
      @NonNull RadioGroup radioGroupRealEstateTimeMethod,
      @NonNull TextView textRealEstateTimeMethod) {
    this.rootView = rootView;
    this.radioButtonRealEstateTimeMethodAll = radioButtonRealEstateTimeMethodAll;
    this.radioButtonRealEstateTimeMethodMonth = radioButtonRealEstateTimeMethodMonth;
    this.radioButtonRealEstateTimeMethodToday = radioButtonRealEstateTimeMethodToday;
    this.radioButtonRealEstateTimeMethodWeek = radioButtonRealEstateTimeMethodWeek;
    this.radioButtonRealEstateTimeMethodYesterday = radioButtonRealEstateTimeMethodYesterday;
    this.radioGroupRealEstateTimeMethod = radioGroupRealEstateTimeMethod;
    this.textRealEstateTimeMethod = textRealEstateTimeMethod;
  }

  /**
   * Returns the root passed to bind, typed as LinearLayout because the layout's top view is
   * expected to be one.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attach, which gives a free-standing tree whose root has no parent
   * layout parameters.
   */
  @NonNull
  public static FragmentSettingsDateAndTimeRealEstateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only when attachToParent is false; otherwise addView throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentSettingsDateAndTimeRealEstateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets the inflater size the root's layout parameters for
    // parent. The attach decision is left to the code below.
    View root = inflater.inflate(R.layout.fragment_settings_date_and_time_real_estate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the root may have been attached, so on failure the root remains inside parent.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout. Any other type makes the cast during construction throw a
   * ClassCastException.
   */
  @NonNull
  public static FragmentSettingsDateAndTimeRealEstateBinding bind(@NonNull View rootView) {
    // Records the id currently being looked up. When a break happens, this is the id of the
    // missing view.
    int id;
    // Breaking out of this labeled block skips the return and reaches the throw. Only a complete
    // set of seven views gets past it.
    missingId: {
      // Checks run from the top down, and if several views are missing, the one checked first is
      // reported.
      id = R.id.radioButtonRealEstateTimeMethodAll;
      RadioButton radioButtonRealEstateTimeMethodAll = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonRealEstateTimeMethodAll == null) {
        break missingId;
      }

      id = R.id.radioButtonRealEstateTimeMethodMonth;
      RadioButton radioButtonRealEstateTimeMethodMonth = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonRealEstateTimeMethodMonth == null) {
        break missingId;
      }

      id = R.id.radioButtonRealEstateTimeMethodToday;
      RadioButton radioButtonRealEstateTimeMethodToday = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonRealEstateTimeMethodToday == null) {
        break missingId;
      }

      id = R.id.radioButtonRealEstateTimeMethodWeek;
      RadioButton radioButtonRealEstateTimeMethodWeek = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonRealEstateTimeMethodWeek == null) {
        break missingId;
      }

      id = R.id.radioButtonRealEstateTimeMethodYesterday;
      RadioButton radioButtonRealEstateTimeMethodYesterday = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonRealEstateTimeMethodYesterday == null) {
        break missingId;
      }

      id = R.id.radioGroupRealEstateTimeMethod;
      RadioGroup radioGroupRealEstateTimeMethod = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupRealEstateTimeMethod == null) {
        break missingId;
      }

      id = R.id.textRealEstateTimeMethod;
      TextView textRealEstateTimeMethod = ViewBindings.findChildViewById(rootView, id);
      if (textRealEstateTimeMethod == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child lookup has succeeded.
      return new FragmentSettingsDateAndTimeRealEstateBinding((LinearLayout) rootView,
          radioButtonRealEstateTimeMethodAll, radioButtonRealEstateTimeMethodMonth,
          radioButtonRealEstateTimeMethodToday, radioButtonRealEstateTimeMethodWeek,
          radioButtonRealEstateTimeMethodYesterday, radioGroupRealEstateTimeMethod,
          textRealEstateTimeMethod);
    }
    // Yields a full resource name like
    // "com.melvilio.elzajeeldz:id/radioGroupRealEstateTimeMethod" rather than the bare integer
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though no null value was dereferenced; it reports a
    // layout that lacks a required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
