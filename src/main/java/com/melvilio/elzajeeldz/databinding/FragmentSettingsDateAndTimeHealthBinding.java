/*
 * Binds the views of the health date-and-time settings layout to typed fields: a text view, a
 * radio group and five radio buttons found under a LinearLayout root. Both inflate overloads build
 * the view tree and pass its root to bind. bind looks up each view by id in a fixed order and
 * either returns a binding with every field filled or throws, naming the first id it could not
 * find. An instance holds only view references, and none of them change after construction.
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

public final class FragmentSettingsDateAndTimeHealthBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; bind casts the passed view to
   * LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioButtonHealthTimeMethodAll;

  @NonNull
  public final RadioButton radioButtonHealthTimeMethodMonth;

  @NonNull
  public final RadioButton radioButtonHealthTimeMethodToday;

  @NonNull
  public final RadioButton radioButtonHealthTimeMethodWeek;

  @NonNull
  public final RadioButton radioButtonHealthTimeMethodYesterday;

  @NonNull
  public final RadioGroup radioGroupHealthTimeMethod;

  @NonNull
  public final TextView textHealthTimeMethod;

  /**
   * Private, so every instance comes from bind, which passes in only views it has already checked
   * for null.
   */
  private FragmentSettingsDateAndTimeHealthBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radioButtonHealthTimeMethodAll,
      @NonNull RadioButton radioButtonHealthTimeMethodMonth,
      @NonNull RadioButton radioButtonHealthTimeMethodToday,
      @NonNull RadioButton radioButtonHealthTimeMethodWeek,
      @NonNull RadioButton radioButtonHealthTimeMethodYesterday,
      @NonNull RadioGroup radioGroupHealthTimeMethod, @NonNull TextView textHealthTimeMethod) {
    this.rootView = rootView;
    this.radioButtonHealthTimeMethodAll = radioButtonHealthTimeMethodAll;
    this.radioButtonHealthTimeMethodMonth = radioButtonHealthTimeMethodMonth;
    this.radioButtonHealthTimeMethodToday = radioButtonHealthTimeMethodToday;
    this.radioButtonHealthTimeMethodWeek = radioButtonHealthTimeMethodWeek;
    this.radioButtonHealthTimeMethodYesterday = radioButtonHealthTimeMethodYesterday;
    this.radioGroupHealthTimeMethod = radioGroupHealthTimeMethod;
    this.textHealthTimeMethod = textHealthTimeMethod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsDateAndTimeHealthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsDateAndTimeHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for that container, while
    // attaching is left to the addView below; so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings_date_and_time_health, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsDateAndTimeHealthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id in id before the lookup, so at any break id names exactly the view
    // that was absent. For example, if the All button is found but the Month button is not, the
    // message reports the Month id and the later lookups never run.
    missingId: {
      id = R.id.radioButtonHealthTimeMethodAll;
      RadioButton radioButtonHealthTimeMethodAll = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonHealthTimeMethodAll == null) {
        break missingId;
      }

      id = R.id.radioButtonHealthTimeMethodMonth;
      RadioButton radioButtonHealthTimeMethodMonth = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonHealthTimeMethodMonth == null) {
        break missingId;
      }

      id = R.id.radioButtonHealthTimeMethodToday;
      RadioButton radioButtonHealthTimeMethodToday = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonHealthTimeMethodToday == null) {
        break missingId;
      }

      id = R.id.radioButtonHealthTimeMethodWeek;
      RadioButton radioButtonHealthTimeMethodWeek = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonHealthTimeMethodWeek == null) {
        break missingId;
      }

      id = R.id.radioButtonHealthTimeMethodYesterday;
      RadioButton radioButtonHealthTimeMethodYesterday = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonHealthTimeMethodYesterday == null) {
        break missingId;
      }

      id = R.id.radioGroupHealthTimeMethod;
      RadioGroup radioGroupHealthTimeMethod = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupHealthTimeMethod == null) {
        break missingId;
      }

      id = R.id.textHealthTimeMethod;
      TextView textHealthTimeMethod = ViewBindings.findChildViewById(rootView, id);
      if (textHealthTimeMethod == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new FragmentSettingsDateAndTimeHealthBinding((LinearLayout) rootView,
          radioButtonHealthTimeMethodAll, radioButtonHealthTimeMethodMonth,
          radioButtonHealthTimeMethodToday, radioButtonHealthTimeMethodWeek,
          radioButtonHealthTimeMethodYesterday, radioGroupHealthTimeMethod, textHealthTimeMethod);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception text
    // points at the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
