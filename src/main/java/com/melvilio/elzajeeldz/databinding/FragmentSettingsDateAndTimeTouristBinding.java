/*
 * Binds the fragment_settings_date_and_time_tourist layout: a LinearLayout root with five
 * time-method radio buttons, their RadioGroup and a TextView, each kept in a public final field.
 * Calls go either from inflate through bind, or straight to bind with a view that is already
 * inflated. bind checks each child id in turn and creates the object only when all of them are
 * found, so an instance never holds a null field. A missing child stops binding with an exception
 * that names the first id not found.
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

public final class FragmentSettingsDateAndTimeTouristBinding implements ViewBinding {
  /**
   * Set only by the constructor; getRoot returns this exact view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioButtonTouristTimeMethodAll;

  @NonNull
  public final RadioButton radioButtonTouristTimeMethodMonth;

  @NonNull
  public final RadioButton radioButtonTouristTimeMethodToday;

  @NonNull
  public final RadioButton radioButtonTouristTimeMethodWeek;

  @NonNull
  public final RadioButton radioButtonTouristTimeMethodYesterday;

  /**
   * Found by id like the other children, not through the buttons, so its place in the tree does
   * not matter to binding.
   */
  @NonNull
  public final RadioGroup radioGroupTouristTimeMethod;

  @NonNull
  public final TextView textTouristTimeMethod;

  /**
   * Private constructor; instances come only from bind, after all seven lookups have returned
   * non-null views.
   */
  private FragmentSettingsDateAndTimeTouristBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radioButtonTouristTimeMethodAll,
      @NonNull RadioButton radioButtonTouristTimeMethodMonth,
      @NonNull RadioButton radioButtonTouristTimeMethodToday,
      @NonNull RadioButton radioButtonTouristTimeMethodWeek,
      @NonNull RadioButton radioButtonTouristTimeMethodYesterday,
      @NonNull RadioGroup radioGroupTouristTimeMethod, @NonNull TextView textTouristTimeMethod) {
    this.rootView = rootView;
    this.radioButtonTouristTimeMethodAll = radioButtonTouristTimeMethodAll;
    this.radioButtonTouristTimeMethodMonth = radioButtonTouristTimeMethodMonth;
    this.radioButtonTouristTimeMethodToday = radioButtonTouristTimeMethodToday;
    this.radioButtonTouristTimeMethodWeek = radioButtonTouristTimeMethodWeek;
    this.radioButtonTouristTimeMethodYesterday = radioButtonTouristTimeMethodYesterday;
    this.radioGroupTouristTimeMethod = radioGroupTouristTimeMethod;
    this.textTouristTimeMethod = textTouristTimeMethod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsDateAndTimeTouristBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned root is left detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsDateAndTimeTouristBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the inflated root instead of
    // parent; parent is still passed in so the root's layout parameters come from it.
    View root = inflater.inflate(R.layout.fragment_settings_date_and_time_tourist, parent, false);
    // parent.addView runs with no null check, so a caller that asks to attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsDateAndTimeTouristBinding bind(@NonNull View rootView) {
    int id;
    // A break from any step below leaves this block with id set to the id just tried, so control
    // skips the return and reaches the exception.
    missingId: {
      // Ids are tried in declaration order; for example, if Month and Yesterday were both absent,
      // All would resolve, Month would break, and only the Month id would be reported.
      id = R.id.radioButtonTouristTimeMethodAll;
      // Returns null when no descendant of rootView has this id; rootView's own id is not checked.
      RadioButton radioButtonTouristTimeMethodAll = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonTouristTimeMethodAll == null) {
        break missingId;
      }

      id = R.id.radioButtonTouristTimeMethodMonth;
      RadioButton radioButtonTouristTimeMethodMonth = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonTouristTimeMethodMonth == null) {
        break missingId;
      }

      id = R.id.radioButtonTouristTimeMethodToday;
      RadioButton radioButtonTouristTimeMethodToday = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonTouristTimeMethodToday == null) {
        break missingId;
      }

      id = R.id.radioButtonTouristTimeMethodWeek;
      RadioButton radioButtonTouristTimeMethodWeek = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonTouristTimeMethodWeek == null) {
        break missingId;
      }

      id = R.id.radioButtonTouristTimeMethodYesterday;
      RadioButton radioButtonTouristTimeMethodYesterday = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonTouristTimeMethodYesterday == null) {
        break missingId;
      }

      id = R.id.radioGroupTouristTimeMethod;
      RadioGroup radioGroupTouristTimeMethod = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupTouristTimeMethod == null) {
        break missingId;
      }

      id = R.id.textTouristTimeMethod;
      TextView textTouristTimeMethod = ViewBindings.findChildViewById(rootView, id);
      if (textTouristTimeMethod == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even after every required
      // child was found.
      return new FragmentSettingsDateAndTimeTouristBinding((LinearLayout) rootView,
          radioButtonTouristTimeMethodAll, radioButtonTouristTimeMethodMonth,
          radioButtonTouristTimeMethodToday, radioButtonTouristTimeMethodWeek,
          radioButtonTouristTimeMethodYesterday, radioGroupTouristTimeMethod,
          textTouristTimeMethod);
    }
    // id still holds the failed lookup's value; getResourceName maps it to its package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned: a single missing view makes the whole call fail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
