/*
 * Wraps the views of fragment_settings_date_and_time_visit_card, a LinearLayout holding five
 * time-method radio buttons, their RadioGroup and a TextView, in one object with a public final
 * field for each. inflate loads the layout and always finishes in bind, which can also take an
 * existing root directly. bind looks up each child id in a fixed order and creates an instance
 * only when every lookup succeeds, so no field is ever null. When a view is missing, bind throws
 * and names the first id it could not find.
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

public final class FragmentSettingsDateAndTimeVisitCardBinding implements ViewBinding {
  /**
   * Fixed at construction; getRoot exposes it under its concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioButtonVisitCardTimeMethodAll;

  @NonNull
  public final RadioButton radioButtonVisitCardTimeMethodMonth;

  @NonNull
  public final RadioButton radioButtonVisitCardTimeMethodToday;

  @NonNull
  public final RadioButton radioButtonVisitCardTimeMethodWeek;

  @NonNull
  public final RadioButton radioButtonVisitCardTimeMethodYesterday;

  /**
   * Has its own lookup, separate from the buttons, so binding finds the group whether or not the
   * buttons are nested inside it.
   */
  @NonNull
  public final RadioGroup radioGroupVisitCardTimeMethod;

  @NonNull
  public final TextView textVisitCardTimeMethod;

  /**
   * Only bind calls this, and it does so after null-checking all seven views, which is what makes
   * the NonNull annotations hold.
   */
  private FragmentSettingsDateAndTimeVisitCardBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radioButtonVisitCardTimeMethodAll,
      @NonNull RadioButton radioButtonVisitCardTimeMethodMonth,
      @NonNull RadioButton radioButtonVisitCardTimeMethodToday,
      @NonNull RadioButton radioButtonVisitCardTimeMethodWeek,
      @NonNull RadioButton radioButtonVisitCardTimeMethodYesterday,
      @NonNull RadioGroup radioGroupVisitCardTimeMethod,
      @NonNull TextView textVisitCardTimeMethod) {
    this.rootView = rootView;
    this.radioButtonVisitCardTimeMethodAll = radioButtonVisitCardTimeMethodAll;
    this.radioButtonVisitCardTimeMethodMonth = radioButtonVisitCardTimeMethodMonth;
    this.radioButtonVisitCardTimeMethodToday = radioButtonVisitCardTimeMethodToday;
    this.radioButtonVisitCardTimeMethodWeek = radioButtonVisitCardTimeMethodWeek;
    this.radioButtonVisitCardTimeMethodYesterday = radioButtonVisitCardTimeMethodYesterday;
    this.radioGroupVisitCardTimeMethod = radioGroupVisitCardTimeMethod;
    this.textVisitCardTimeMethod = textVisitCardTimeMethod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsDateAndTimeVisitCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the view unattached and creates its layout parameters without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsDateAndTimeVisitCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout root, not parent; when
    // attaching is requested, the root is added below.
    View root = inflater.inflate(R.layout.fragment_settings_date_and_time_visit_card, parent, false);
    // Requires parent to be non-null whenever attachToParent is true, since addView is called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsDateAndTimeVisitCardBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id naming the view that was not found, so the
    // constructor call is never reached.
    missingId: {
      // Order matters for the error only: with several views absent, just the first in this
      // sequence is reported, for example this All button ahead of any later one.
      id = R.id.radioButtonVisitCardTimeMethodAll;
      // Searches the descendants of rootView, not rootView itself, and returns null when nothing
      // matches.
      RadioButton radioButtonVisitCardTimeMethodAll = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonVisitCardTimeMethodAll == null) {
        break missingId;
      }

      id = R.id.radioButtonVisitCardTimeMethodMonth;
      RadioButton radioButtonVisitCardTimeMethodMonth = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonVisitCardTimeMethodMonth == null) {
        break missingId;
      }

      id = R.id.radioButtonVisitCardTimeMethodToday;
      RadioButton radioButtonVisitCardTimeMethodToday = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonVisitCardTimeMethodToday == null) {
        break missingId;
      }

      id = R.id.radioButtonVisitCardTimeMethodWeek;
      RadioButton radioButtonVisitCardTimeMethodWeek = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonVisitCardTimeMethodWeek == null) {
        break missingId;
      }

      id = R.id.radioButtonVisitCardTimeMethodYesterday;
      RadioButton radioButtonVisitCardTimeMethodYesterday = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonVisitCardTimeMethodYesterday == null) {
        break missingId;
      }

      id = R.id.radioGroupVisitCardTimeMethod;
      RadioGroup radioGroupVisitCardTimeMethod = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupVisitCardTimeMethod == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor means all seven views were found.
      id = R.id.textVisitCardTimeMethod;
      TextView textVisitCardTimeMethod = ViewBindings.findChildViewById(rootView, id);
      if (textVisitCardTimeMethod == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, whatever the child lookups
      // returned.
      return new FragmentSettingsDateAndTimeVisitCardBinding((LinearLayout) rootView,
          radioButtonVisitCardTimeMethodAll, radioButtonVisitCardTimeMethodMonth,
          radioButtonVisitCardTimeMethodToday, radioButtonVisitCardTimeMethodWeek,
          radioButtonVisitCardTimeMethodYesterday, radioGroupVisitCardTimeMethod,
          textVisitCardTimeMethod);
    }
    // Builds the message from the full package:type/entry name of the id held at the moment of the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
