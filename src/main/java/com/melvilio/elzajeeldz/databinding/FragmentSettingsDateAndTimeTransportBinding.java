/*
 * Provides typed access to the fragment_settings_date_and_time_transport layout, whose
 * LinearLayout root contains a TextView, a RadioGroup and five radio buttons for time methods.
 * inflate builds the view tree and passes it to bind, and bind can also be called on its own with
 * a root that is already inflated. bind resolves all seven ids before it calls the private
 * constructor, so each field of a returned binding is non-null. If any id is absent, the call ends
 * with an exception that names the first id found missing.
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

public final class FragmentSettingsDateAndTimeTransportBinding implements ViewBinding {
  /**
   * Single root reference, assigned in the constructor and returned as is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioButtonTransportTimeMethodAll;

  @NonNull
  public final RadioButton radioButtonTransportTimeMethodMonth;

  @NonNull
  public final RadioButton radioButtonTransportTimeMethodToday;

  @NonNull
  public final RadioButton radioButtonTransportTimeMethodWeek;

  @NonNull
  public final RadioButton radioButtonTransportTimeMethodYesterday;

  /**
   * Resolved by its own id rather than as the buttons' parent, so the buttons and the group are
   * found independently.
   */
  @NonNull
  public final RadioGroup radioGroupTransportTimeMethod;

  @NonNull
  public final TextView textTransportTimeMethod;

  /**
   * Reachable only from bind, which passes only views it has confirmed are present.
   */
  private FragmentSettingsDateAndTimeTransportBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radioButtonTransportTimeMethodAll,
      @NonNull RadioButton radioButtonTransportTimeMethodMonth,
      @NonNull RadioButton radioButtonTransportTimeMethodToday,
      @NonNull RadioButton radioButtonTransportTimeMethodWeek,
      @NonNull RadioButton radioButtonTransportTimeMethodYesterday,
      @NonNull RadioGroup radioGroupTransportTimeMethod,
      @NonNull TextView textTransportTimeMethod) {
    this.rootView = rootView;
    this.radioButtonTransportTimeMethodAll = radioButtonTransportTimeMethodAll;
    this.radioButtonTransportTimeMethodMonth = radioButtonTransportTimeMethodMonth;
    this.radioButtonTransportTimeMethodToday = radioButtonTransportTimeMethodToday;
    this.radioButtonTransportTimeMethodWeek = radioButtonTransportTimeMethodWeek;
    this.radioButtonTransportTimeMethodYesterday = radioButtonTransportTimeMethodYesterday;
    this.radioGroupTransportTimeMethod = radioGroupTransportTimeMethod;
    this.textTransportTimeMethod = textTransportTimeMethod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsDateAndTimeTransportBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the result is neither attached nor given container-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsDateAndTimeTransportBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false, so the result is the layout root
    // rather than parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_settings_date_and_time_transport, parent, false);
    // Attaching calls parent.addView directly, so this path needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsDateAndTimeTransportBinding bind(@NonNull View rootView) {
    int id;
    // Each null check breaks out of this labeled block; the break leaves id at the value that
    // failed, and the return at the end is skipped.
    missingId: {
      // Checked first, so if it is missing, no other lookup runs and its id is the one named in
      // the exception.
      id = R.id.radioButtonTransportTimeMethodAll;
      // Only descendants of rootView are searched; a match on rootView itself does not count.
      RadioButton radioButtonTransportTimeMethodAll = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonTransportTimeMethodAll == null) {
        break missingId;
      }

      id = R.id.radioButtonTransportTimeMethodMonth;
      RadioButton radioButtonTransportTimeMethodMonth = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonTransportTimeMethodMonth == null) {
        break missingId;
      }

      id = R.id.radioButtonTransportTimeMethodToday;
      RadioButton radioButtonTransportTimeMethodToday = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonTransportTimeMethodToday == null) {
        break missingId;
      }

      id = R.id.radioButtonTransportTimeMethodWeek;
      RadioButton radioButtonTransportTimeMethodWeek = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonTransportTimeMethodWeek == null) {
        break missingId;
      }

      // For example, if only this button were missing, the four lookups above would succeed, id
      // would be set here, and the exception would name this id.
      id = R.id.radioButtonTransportTimeMethodYesterday;
      RadioButton radioButtonTransportTimeMethodYesterday = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonTransportTimeMethodYesterday == null) {
        break missingId;
      }

      id = R.id.radioGroupTransportTimeMethod;
      RadioGroup radioGroupTransportTimeMethod = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupTransportTimeMethod == null) {
        break missingId;
      }

      id = R.id.textTransportTimeMethod;
      TextView textTransportTimeMethod = ViewBindings.findChildViewById(rootView, id);
      if (textTransportTimeMethod == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException if the layout's root is of another
      // type.
      return new FragmentSettingsDateAndTimeTransportBinding((LinearLayout) rootView,
          radioButtonTransportTimeMethodAll, radioButtonTransportTimeMethodMonth,
          radioButtonTransportTimeMethodToday, radioButtonTransportTimeMethodWeek,
          radioButtonTransportTimeMethodYesterday, radioGroupTransportTimeMethod,
          textTransportTimeMethod);
    }
    // Turns the leftover numeric id into its package:type/entry resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
