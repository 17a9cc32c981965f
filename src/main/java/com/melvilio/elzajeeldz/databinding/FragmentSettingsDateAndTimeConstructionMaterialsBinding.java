/*
 * Connects the fragment_settings_date_and_time_construction_materials layout to a class whose
 * fields give direct access to its views: a RadioGroup, five RadioButtons and a TextView under a
 * LinearLayout root. Work flows one way, from inflate to bind to the private constructor. bind is
 * also public, so a caller that already holds an inflated root can skip inflate. Each lookup must
 * succeed in turn, and any failure aborts the whole binding with an exception naming the absent
 * view.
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

public final class FragmentSettingsDateAndTimeConstructionMaterialsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which satisfies the ViewBinding interface.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioButtonConstructionMaterialsTimeMethodAll;

  @NonNull
  public final RadioButton radioButtonConstructionMaterialsTimeMethodMonth;

  @NonNull
  public final RadioButton radioButtonConstructionMaterialsTimeMethodToday;

  @NonNull
  public final RadioButton radioButtonConstructionMaterialsTimeMethodWeek;

  @NonNull
  public final RadioButton radioButtonConstructionMaterialsTimeMethodYesterday;

  @NonNull
  public final RadioGroup radioGroupConstructionMaterialsTimeMethod;

  @NonNull
  public final TextView textConstructionMaterialsTimeMethod;

  /**
   * Takes every view as an argument so that all fields can be final; an instance cannot exist
   * without all seven children.
   */
  private FragmentSettingsDateAndTimeConstructionMaterialsBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radioButtonConstructionMaterialsTimeMethodAll,
      @NonNull RadioButton radioButtonConstructionMaterialsTimeMethodMonth,
      @NonNull RadioButton radioButtonConstructionMaterialsTimeMethodToday,
      @NonNull RadioButton radioButtonConstructionMaterialsTimeMethodWeek,
      @NonNull RadioButton radioButtonConstructionMaterialsTimeMethodYesterday,
      @NonNull RadioGroup radioGroupConstructionMaterialsTimeMethod,
      @NonNull TextView textConstructionMaterialsTimeMethod) {
    this.rootView = rootView;
    this.radioButtonConstructionMaterialsTimeMethodAll = radioButtonConstructionMaterialsTimeMethodAll;
    this.radioButtonConstructionMaterialsTimeMethodMonth = radioButtonConstructionMaterialsTimeMethodMonth;
    this.radioButtonConstructionMaterialsTimeMethodToday = radioButtonConstructionMaterialsTimeMethodToday;
    this.radioButtonConstructionMaterialsTimeMethodWeek = radioButtonConstructionMaterialsTimeMethodWeek;
    this.radioButtonConstructionMaterialsTimeMethodYesterday = radioButtonConstructionMaterialsTimeMethodYesterday;
    this.radioGroupConstructionMaterialsTimeMethod = radioGroupConstructionMaterialsTimeMethod;
    this.textConstructionMaterialsTimeMethod = textConstructionMaterialsTimeMethod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsDateAndTimeConstructionMaterialsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsDateAndTimeConstructionMaterialsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout constant ties this class to one layout resource. The ids searched in bind must
    // exist in that resource, or bind will throw.
    View root = inflater.inflate(R.layout.fragment_settings_date_and_time_construction_materials, parent, false);
    if (attachToParent) {
      // The view is added to parent before bind runs, so if bind then throws, the root has already
      // been attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsDateAndTimeConstructionMaterialsBinding bind(
      @NonNull View rootView) {
    // Set before each lookup rather than after, because the error message needs the id of the
    // lookup that failed.
    int id;
    missingId: {
      id = R.id.radioButtonConstructionMaterialsTimeMethodAll;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself.
      RadioButton radioButtonConstructionMaterialsTimeMethodAll = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonConstructionMaterialsTimeMethodAll == null) {
        break missingId;
      }

      id = R.id.radioButtonConstructionMaterialsTimeMethodMonth;
      RadioButton radioButtonConstructionMaterialsTimeMethodMonth = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonConstructionMaterialsTimeMethodMonth == null) {
        break missingId;
      }

      id = R.id.radioButtonConstructionMaterialsTimeMethodToday;
      RadioButton radioButtonConstructionMaterialsTimeMethodToday = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonConstructionMaterialsTimeMethodToday == null) {
        break missingId;
      }

      id = R.id.radioButtonConstructionMaterialsTimeMethodWeek;
      RadioButton radioButtonConstructionMaterialsTimeMethodWeek = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonConstructionMaterialsTimeMethodWeek == null) {
        break missingId;
      }

      id = R.id.radioButtonConstructionMaterialsTimeMethodYesterday;
      RadioButton radioButtonConstructionMaterialsTimeMethodYesterday = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonConstructionMaterialsTimeMethodYesterday == null) {
        break missingId;
      }

      id = R.id.radioGroupConstructionMaterialsTimeMethod;
      RadioGroup radioGroupConstructionMaterialsTimeMethod = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupConstructionMaterialsTimeMethod == null) {
        break missingId;
      }

      id = R.id.textConstructionMaterialsTimeMethod;
      TextView textConstructionMaterialsTimeMethod = ViewBindings.findChildViewById(rootView, id);
      if (textConstructionMaterialsTimeMethod == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups pass. A root of another type
      // would fail with ClassCastException at this point even though every child was found.
      return new FragmentSettingsDateAndTimeConstructionMaterialsBinding((LinearLayout) rootView,
          radioButtonConstructionMaterialsTimeMethodAll,
          radioButtonConstructionMaterialsTimeMethodMonth,
          radioButtonConstructionMaterialsTimeMethodToday,
          radioButtonConstructionMaterialsTimeMethodWeek,
          radioButtonConstructionMaterialsTimeMethodYesterday,
          radioGroupConstructionMaterialsTimeMethod, textConstructionMaterialsTimeMethod);
    }
    // Reached only through a break. As a worked case, a layout that lacks
    // textConstructionMaterialsTimeMethod but holds the other six views fails on the last lookup,
    // and the message ends in id/textConstructionMaterialsTimeMethod.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
