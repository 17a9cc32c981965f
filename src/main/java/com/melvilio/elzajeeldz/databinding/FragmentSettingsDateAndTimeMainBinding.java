/*
 * Binds the main date-and-time settings layout, whose LinearLayout root holds a text view, a radio
 * group and five radio buttons, to public final fields. The inflate overloads create the view tree
 * and pass it to bind. bind resolves each id in turn and builds the binding only when every view
 * exists, or throws with the name of the first missing id. The binding only holds references and
 * does not change them later.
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

public final class FragmentSettingsDateAndTimeMainBinding implements ViewBinding {
  /**
   * Top view of the layout, exposed through getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioButtonMainTimeMethodAll;

  @NonNull
  public final RadioButton radioButtonMainTimeMethodMonth;

  @NonNull
  public final RadioButton radioButtonMainTimeMethodToday;

  @NonNull
  public final RadioButton radioButtonMainTimeMethodWeek;

  @NonNull
  public final RadioButton radioButtonMainTimeMethodYesterday;

  @NonNull
  public final RadioGroup radioGroupMainTimeMethod;

  @NonNull
  public final TextView textMainTimeMethod;

  /**
   * Kept private so a binding can only be made by bind, which has already null-checked every
   * argument.
   */
  private FragmentSettingsDateAndTimeMainBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radioButtonMainTimeMethodAll,
      @NonNull RadioButton radioButtonMainTimeMethodMonth,
      @NonNull RadioButton radioButtonMainTimeMethodToday,
      @NonNull RadioButton radioButtonMainTimeMethodWeek,
      @NonNull RadioButton radioButtonMainTimeMethodYesterday,
      @NonNull RadioGroup radioGroupMainTimeMethod, @NonNull TextView textMainTimeMethod) {
    this.rootView = rootView;
    this.radioButtonMainTimeMethodAll = radioButtonMainTimeMethodAll;
    this.radioButtonMainTimeMethodMonth = radioButtonMainTimeMethodMonth;
    this.radioButtonMainTimeMethodToday = radioButtonMainTimeMethodToday;
    this.radioButtonMainTimeMethodWeek = radioButtonMainTimeMethodWeek;
    this.radioButtonMainTimeMethodYesterday = radioButtonMainTimeMethodYesterday;
    this.radioGroupMainTimeMethod = radioGroupMainTimeMethod;
    this.textMainTimeMethod = textMainTimeMethod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsDateAndTimeMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the new root detached and
    // without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsDateAndTimeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching happens in the addView that
    // follows, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_settings_date_and_time_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsDateAndTimeMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Because id is assigned before each lookup, a break carries the id that failed. For example,
    // a layout missing only the Yesterday button gets past the first four checks and reports the
    // Yesterday id.
    missingId: {
      id = R.id.radioButtonMainTimeMethodAll;
      RadioButton radioButtonMainTimeMethodAll = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonMainTimeMethodAll == null) {
        break missingId;
      }

      id = R.id.radioButtonMainTimeMethodMonth;
      RadioButton radioButtonMainTimeMethodMonth = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonMainTimeMethodMonth == null) {
        break missingId;
      }

      id = R.id.radioButtonMainTimeMethodToday;
      RadioButton radioButtonMainTimeMethodToday = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonMainTimeMethodToday == null) {
        break missingId;
      }

      id = R.id.radioButtonMainTimeMethodWeek;
      RadioButton radioButtonMainTimeMethodWeek = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonMainTimeMethodWeek == null) {
        break missingId;
      }

      id = R.id.radioButtonMainTimeMethodYesterday;
      RadioButton radioButtonMainTimeMethodYesterday = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonMainTimeMethodYesterday == null) {
        break missingId;
      }

      id = R.id.radioGroupMainTimeMethod;
      RadioGroup radioGroupMainTimeMethod = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupMainTimeMethod == null) {
        break missingId;
      }

      id = R.id.textMainTimeMethod;
      TextView textMainTimeMethod = ViewBindings.findChildViewById(rootView, id);
      if (textMainTimeMethod == null) {
        break missingId;
      }

      // Every lookup succeeded at this point; the cast raises ClassCastException if the root is
      // some other view type.
      return new FragmentSettingsDateAndTimeMainBinding((LinearLayout) rootView,
          radioButtonMainTimeMethodAll, radioButtonMainTimeMethodMonth,
          radioButtonMainTimeMethodToday, radioButtonMainTimeMethodWeek,
          radioButtonMainTimeMethodYesterday, radioGroupMainTimeMethod, textMainTimeMethod);
    }
    // The missing id is turned into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
