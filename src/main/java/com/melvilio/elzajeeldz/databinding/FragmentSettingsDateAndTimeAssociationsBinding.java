/*
 * Wraps the fragment_settings_date_and_time_associations layout in an object that exposes a
 * LinearLayout root and seven named children: five RadioButtons, one RadioGroup and one TextView.
 * Both inflate methods create the tree and hand the root to bind. bind resolves each child by id,
 * one after another, and builds the instance only when none is missing. A missing child ends bind
 * with a NullPointerException whose message carries that child's resource name, and no binding
 * object is returned.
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

public final class FragmentSettingsDateAndTimeAssociationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All view fields are public final and non-null once construction finishes, so callers may read
   * them directly without null checks.
   */
  @NonNull
  public final RadioButton radioButtonAssociationsTimeMethodAll;

  @NonNull
  public final RadioButton radioButtonAssociationsTimeMethodMonth;

  @NonNull
  public final RadioButton radioButtonAssociationsTimeMethodToday;

  @NonNull
  public final RadioButton radioButtonAssociationsTimeMethodWeek;

  @NonNull
  public final RadioButton radioButtonAssociationsTimeMethodYesterday;

  @NonNull
  public final RadioGroup radioGroupAssociationsTimeMethod;

  @NonNull
  public final TextView textAssociationsTimeMethod;

  /**
   * Performs no lookups itself; it only stores views already resolved by bind, which is its sole
   * caller.
   */
  private FragmentSettingsDateAndTimeAssociationsBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radioButtonAssociationsTimeMethodAll,
      @NonNull RadioButton radioButtonAssociationsTimeMethodMonth,
      @NonNull RadioButton radioButtonAssociationsTimeMethodToday,
      @NonNull RadioButton radioButtonAssociationsTimeMethodWeek,
      @NonNull RadioButton radioButtonAssociationsTimeMethodYesterday,
      @NonNull RadioGroup radioGroupAssociationsTimeMethod,
      @NonNull TextView textAssociationsTimeMethod) {
    this.rootView = rootView;
    this.radioButtonAssociationsTimeMethodAll = radioButtonAssociationsTimeMethodAll;
    this.radioButtonAssociationsTimeMethodMonth = radioButtonAssociationsTimeMethodMonth;
    this.radioButtonAssociationsTimeMethodToday = radioButtonAssociationsTimeMethodToday;
    this.radioButtonAssociationsTimeMethodWeek = radioButtonAssociationsTimeMethodWeek;
    this.radioButtonAssociationsTimeMethodYesterday = radioButtonAssociationsTimeMethodYesterday;
    this.radioGroupAssociationsTimeMethod = radioGroupAssociationsTimeMethod;
    this.textAssociationsTimeMethod = textAssociationsTimeMethod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact root view given to bind, held in the field rather than copied, so changes
    // made through it show up in the displayed layout.
    return rootView;
  }

  @NonNull
  public static FragmentSettingsDateAndTimeAssociationsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the tree is created detached, and the caller
    // must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsDateAndTimeAssociationsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true. Passing true would make the
    // inflater return parent instead of the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_settings_date_and_time_associations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsDateAndTimeAssociationsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a single exit point for failure: every null check breaks to the
    // code after it, while full success returns from inside.
    missingId: {
      id = R.id.radioButtonAssociationsTimeMethodAll;
      RadioButton radioButtonAssociationsTimeMethodAll = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonAssociationsTimeMethodAll == null) {
        break missingId;
      }

      id = R.id.radioButtonAssociationsTimeMethodMonth;
      RadioButton radioButtonAssociationsTimeMethodMonth = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonAssociationsTimeMethodMonth == null) {
        break missingId;
      }

      id = R.id.radioButtonAssociationsTimeMethodToday;
      RadioButton radioButtonAssociationsTimeMethodToday = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonAssociationsTimeMethodToday == null) {
        break missingId;
      }

      id = R.id.radioButtonAssociationsTimeMethodWeek;
      RadioButton radioButtonAssociationsTimeMethodWeek = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonAssociationsTimeMethodWeek == null) {
        break missingId;
      }

      id = R.id.radioButtonAssociationsTimeMethodYesterday;
      RadioButton radioButtonAssociationsTimeMethodYesterday = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonAssociationsTimeMethodYesterday == null) {
        break missingId;
      }

      id = R.id.radioGroupAssociationsTimeMethod;
      // The group is looked up after the five buttons. If only the group were absent, all the
      // buttons would already have been found, and id would name radioGroupAssociationsTimeMethod
      // in the error.
      RadioGroup radioGroupAssociationsTimeMethod = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupAssociationsTimeMethod == null) {
        break missingId;
      }

      id = R.id.textAssociationsTimeMethod;
      TextView textAssociationsTimeMethod = ViewBindings.findChildViewById(rootView, id);
      if (textAssociationsTimeMethod == null) {
        break missingId;
      }

      return new FragmentSettingsDateAndTimeAssociationsBinding((LinearLayout) rootView,
          radioButtonAssociationsTimeMethodAll, radioButtonAssociationsTimeMethodMonth,
          radioButtonAssociationsTimeMethodToday, radioButtonAssociationsTimeMethodWeek,
          radioButtonAssociationsTimeMethodYesterday, radioGroupAssociationsTimeMethod,
          textAssociationsTimeMethod);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
