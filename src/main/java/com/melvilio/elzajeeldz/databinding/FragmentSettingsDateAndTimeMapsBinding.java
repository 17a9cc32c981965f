/*
 * Binds the maps date-and-time settings layout to fields for five radio buttons, a radio group and
 * a text view, held under a LinearLayout root. inflate builds the tree from the maps layout and
 * forwards it to bind; callers with an existing tree can call bind directly. bind looks up the
 * seven ids in a fixed order and returns a complete binding, or throws naming the first id that
 * had no view. The fields are final and are set once in the constructor.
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

public final class FragmentSettingsDateAndTimeMapsBinding implements ViewBinding {
  /**
   * Root container handed back by getRoot; bind casts to LinearLayout, so the layout must start
   * with one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioButtonMapsTimeMethodAll;

  @NonNull
  public final RadioButton radioButtonMapsTimeMethodMonth;

  @NonNull
  public final RadioButton radioButtonMapsTimeMethodToday;

  @NonNull
  public final RadioButton radioButtonMapsTimeMethodWeek;

  @NonNull
  public final RadioButton radioButtonMapsTimeMethodYesterday;

  @NonNull
  public final RadioGroup radioGroupMapsTimeMethod;

  @NonNull
  public final TextView textMapsTimeMethod;

  private FragmentSettingsDateAndTimeMapsBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radioButtonMapsTimeMethodAll,
      @NonNull RadioButton radioButtonMapsTimeMethodMonth,
      @NonNull RadioButton radioButtonMapsTimeMethodToday,
      @NonNull RadioButton radioButtonMapsTimeMethodWeek,
      @NonNull RadioButton radioButtonMapsTimeMethodYesterday,
      @NonNull RadioGroup radioGroupMapsTimeMethod, @NonNull TextView textMapsTimeMethod) {
    this.rootView = rootView;
    this.radioButtonMapsTimeMethodAll = radioButtonMapsTimeMethodAll;
    this.radioButtonMapsTimeMethodMonth = radioButtonMapsTimeMethodMonth;
    this.radioButtonMapsTimeMethodToday = radioButtonMapsTimeMethodToday;
    this.radioButtonMapsTimeMethodWeek = radioButtonMapsTimeMethodWeek;
    this.radioButtonMapsTimeMethodYesterday = radioButtonMapsTimeMethodYesterday;
    this.radioGroupMapsTimeMethod = radioGroupMapsTimeMethod;
    this.textMapsTimeMethod = textMapsTimeMethod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsDateAndTimeMapsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root is detached and has no container-based
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsDateAndTimeMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for it while leaving
    // attachment to the addView below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings_date_and_time_maps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsDateAndTimeMapsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The id is recorded before each lookup, so on a break it names the failed view; a layout
    // lacking only the radio group passes the five button checks and reports the group's id.
    missingId: {
      id = R.id.radioButtonMapsTimeMethodAll;
      RadioButton radioButtonMapsTimeMethodAll = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonMapsTimeMethodAll == null) {
        break missingId;
      }

      id = R.id.radioButtonMapsTimeMethodMonth;
      RadioButton radioButtonMapsTimeMethodMonth = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonMapsTimeMethodMonth == null) {
        break missingId;
      }

      id = R.id.radioButtonMapsTimeMethodToday;
      RadioButton radioButtonMapsTimeMethodToday = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonMapsTimeMethodToday == null) {
        break missingId;
      }

      id = R.id.radioButtonMapsTimeMethodWeek;
      RadioButton radioButtonMapsTimeMethodWeek = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonMapsTimeMethodWeek == null) {
        break missingId;
      }

      id = R.id.radioButtonMapsTimeMethodYesterday;
      RadioButton radioButtonMapsTimeMethodYesterday = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonMapsTimeMethodYesterday == null) {
        break missingId;
      }

      id = R.id.radioGroupMapsTimeMethod;
      RadioGroup radioGroupMapsTimeMethod = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupMapsTimeMethod == null) {
        break missingId;
      }

      id = R.id.textMapsTimeMethod;
      TextView textMapsTimeMethod = ViewBindings.findChildViewById(rootView, id);
      if (textMapsTimeMethod == null) {
        break missingId;
      }

      // All seven views were found; if rootView is not a LinearLayout the cast throws
      // ClassCastException.
      return new FragmentSettingsDateAndTimeMapsBinding((LinearLayout) rootView,
          radioButtonMapsTimeMethodAll, radioButtonMapsTimeMethodMonth,
          radioButtonMapsTimeMethodToday, radioButtonMapsTimeMethodWeek,
          radioButtonMapsTimeMethodYesterday, radioGroupMapsTimeMethod, textMapsTimeMethod);
    }
    // Maps the failed numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
