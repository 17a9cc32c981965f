/*
 * Holds the view tree inflated from fragment_settings_date_and_time_take_me_with_you and exposes
 * its seven id'd children as final fields. Both inflate overloads end in bind, and a caller that
 * already has the root view can call bind directly. bind resolves every required id before it
 * builds an instance, so any object it returns has non-null references for all fields. If any of
 * those views is absent, binding stops with an exception and no object is returned.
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

public final class FragmentSettingsDateAndTimeTakeMeWithYouBinding implements ViewBinding {
  /**
   * Root of the inflated layout, set once in the constructor and handed out unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioButtonTakeMeWithYouTimeMethodAll;

  @NonNull
  public final RadioButton radioButtonTakeMeWithYouTimeMethodMonth;

  @NonNull
  public final RadioButton radioButtonTakeMeWithYouTimeMethodToday;

  @NonNull
  public final RadioButton radioButtonTakeMeWithYouTimeMethodWeek;

  @NonNull
  public final RadioButton radioButtonTakeMeWithYouTimeMethodYesterday;

  /**
   * Looked up by its own id, separately from the five buttons, so binding does not depend on
   * whether the buttons sit directly inside this group.
   */
  @NonNull
  public final RadioGroup radioGroupTakeMeWithYouTimeMethod;

  @NonNull
  public final TextView textTakeMeWithYouTimeMethod;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private FragmentSettingsDateAndTimeTakeMeWithYouBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radioButtonTakeMeWithYouTimeMethodAll,
      @NonNull RadioButton radioButtonTakeMeWithYouTimeMethodMonth,
      @NonNull RadioButton radioButtonTakeMeWithYouTimeMethodToday,
      @NonNull RadioButton radioButtonTakeMeWithYouTimeMethodWeek,
      @NonNull RadioButton radioButtonTakeMeWithYouTimeMethodYesterday,
      @NonNull RadioGroup radioGroupTakeMeWithYouTimeMethod,
      @NonNull TextView textTakeMeWithYouTimeMethod) {
    this.rootView = rootView;
    this.radioButtonTakeMeWithYouTimeMethodAll = radioButtonTakeMeWithYouTimeMethodAll;
    this.radioButtonTakeMeWithYouTimeMethodMonth = radioButtonTakeMeWithYouTimeMethodMonth;
    this.radioButtonTakeMeWithYouTimeMethodToday = radioButtonTakeMeWithYouTimeMethodToday;
    this.radioButtonTakeMeWithYouTimeMethodWeek = radioButtonTakeMeWithYouTimeMethodWeek;
    this.radioButtonTakeMeWithYouTimeMethodYesterday = radioButtonTakeMeWithYouTimeMethodYesterday;
    this.radioGroupTakeMeWithYouTimeMethod = radioGroupTakeMeWithYouTimeMethod;
    this.textTakeMeWithYouTimeMethod = textTakeMeWithYouTimeMethod;
  }

  /**
   * Returns the same object bind received, typed as LinearLayout instead of View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsDateAndTimeTakeMeWithYouBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached, and the root's layout parameters are not built
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsDateAndTimeTakeMeWithYouBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so it returns the layout's own root rather than parent;
    // attaching, when asked, is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_settings_date_and_time_take_me_with_you, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsDateAndTimeTakeMeWithYouBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id that was not
    // found, which skips the return and reaches the exception below.
    missingId: {
      // Lookups run in a fixed order, and only the first absent view is reported; for example, if
      // Week and the text view were both missing, All, Month and Today would resolve and the
      // message would name the Week id.
      id = R.id.radioButtonTakeMeWithYouTimeMethodAll;
      // findChildViewById searches the descendants of rootView, so an id placed on rootView itself
      // would not match here.
      RadioButton radioButtonTakeMeWithYouTimeMethodAll = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonTakeMeWithYouTimeMethodAll == null) {
        break missingId;
      }

      id = R.id.radioButtonTakeMeWithYouTimeMethodMonth;
      RadioButton radioButtonTakeMeWithYouTimeMethodMonth = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonTakeMeWithYouTimeMethodMonth == null) {
        break missingId;
      }

      id = R.id.radioButtonTakeMeWithYouTimeMethodToday;
      RadioButton radioButtonTakeMeWithYouTimeMethodToday = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonTakeMeWithYouTimeMethodToday == null) {
        break missingId;
      }

      id = R.id.radioButtonTakeMeWithYouTimeMethodWeek;
      RadioButton radioButtonTakeMeWithYouTimeMethodWeek = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonTakeMeWithYouTimeMethodWeek == null) {
        break missingId;
      }

      id = R.id.radioButtonTakeMeWithYouTimeMethodYesterday;
      RadioButton radioButtonTakeMeWithYouTimeMethodYesterday = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonTakeMeWithYouTimeMethodYesterday == null) {
        break missingId;
      }

      id = R.id.radioGroupTakeMeWithYouTimeMethod;
      RadioGroup radioGroupTakeMeWithYouTimeMethod = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupTakeMeWithYouTimeMethod == null) {
        break missingId;
      }

      id = R.id.textTakeMeWithYouTimeMethod;
      TextView textTakeMeWithYouTimeMethod = ViewBindings.findChildViewById(rootView, id);
      if (textTakeMeWithYouTimeMethod == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, even after
      // every child lookup has succeeded.
      return new FragmentSettingsDateAndTimeTakeMeWithYouBinding((LinearLayout) rootView,
          radioButtonTakeMeWithYouTimeMethodAll, radioButtonTakeMeWithYouTimeMethodMonth,
          radioButtonTakeMeWithYouTimeMethodToday, radioButtonTakeMeWithYouTimeMethodWeek,
          radioButtonTakeMeWithYouTimeMethodYesterday, radioGroupTakeMeWithYouTimeMethod,
          textTakeMeWithYouTimeMethod);
    }
    // getResourceName turns the numeric id left over from the break into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
