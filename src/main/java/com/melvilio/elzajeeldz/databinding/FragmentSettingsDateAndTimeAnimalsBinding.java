/*
 * Binds the fragment_settings_date_and_time_animals layout to typed fields: a LinearLayout root, a
 * RadioGroup, five RadioButtons and a TextView. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up all seven children in a fixed order and only then calls
 * the private constructor. The first lookup that comes back null stops the search and becomes a
 * NullPointerException. Callers therefore get either a binding with every field set or an
 * exception, never a half-filled object.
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

public final class FragmentSettingsDateAndTimeAnimalsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each view field is final and set once in the constructor, so it keeps pointing at the view
   * found at bind time for the life of the binding.
   */
  @NonNull
  public final RadioButton radioButtonAnimalsTimeMethodAll;

  @NonNull
  public final RadioButton radioButtonAnimalsTimeMethodMonth;

  @NonNull
  public final RadioButton radioButtonAnimalsTimeMethodToday;

  @NonNull
  public final RadioButton radioButtonAnimalsTimeMethodWeek;

  @NonNull
  public final RadioButton radioButtonAnimalsTimeMethodYesterday;

  @NonNull
  public final RadioGroup radioGroupAnimalsTimeMethod;

  @NonNull
  public final TextView textAnimalsTimeMethod;

  private FragmentSettingsDateAndTimeAnimalsBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radioButtonAnimalsTimeMethodAll,
      @NonNull RadioButton radioButtonAnimalsTimeMethodMonth,
      @NonNull RadioButton radioButtonAnimalsTimeMethodToday,
      @NonNull RadioButton radioButtonAnimalsTimeMethodWeek,
      @NonNull RadioButton radioButtonAnimalsTimeMethodYesterday,
      @NonNull RadioGroup radioGroupAnimalsTimeMethod, @NonNull TextView textAnimalsTimeMethod) {
    this.rootView = rootView;
    this.radioButtonAnimalsTimeMethodAll = radioButtonAnimalsTimeMethodAll;
    this.radioButtonAnimalsTimeMethodMonth = radioButtonAnimalsTimeMethodMonth;
    this.radioButtonAnimalsTimeMethodToday = radioButtonAnimalsTimeMethodToday;
    this.radioButtonAnimalsTimeMethodWeek = radioButtonAnimalsTimeMethodWeek;
    this.radioButtonAnimalsTimeMethodYesterday = radioButtonAnimalsTimeMethodYesterday;
    this.radioGroupAnimalsTimeMethod = radioGroupAnimalsTimeMethod;
    this.textAnimalsTimeMethod = textAnimalsTimeMethod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsDateAndTimeAnimalsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes are not applied until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsDateAndTimeAnimalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings_date_and_time_animals, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, since addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsDateAndTimeAnimalsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // missing.
    int id;
    missingId: {
      // Lookups run in field order. For example, if the All and Month buttons are found but Today
      // is not, the block breaks with id set to R.id.radioButtonAnimalsTimeMethodToday, and the
      // remaining four views are never searched.
      id = R.id.radioButtonAnimalsTimeMethodAll;
      RadioButton radioButtonAnimalsTimeMethodAll = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonAnimalsTimeMethodAll == null) {
        break missingId;
      }

      id = R.id.radioButtonAnimalsTimeMethodMonth;
      RadioButton radioButtonAnimalsTimeMethodMonth = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonAnimalsTimeMethodMonth == null) {
        break missingId;
      }

      id = R.id.radioButtonAnimalsTimeMethodToday;
      RadioButton radioButtonAnimalsTimeMethodToday = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonAnimalsTimeMethodToday == null) {
        break missingId;
      }

      id = R.id.radioButtonAnimalsTimeMethodWeek;
      RadioButton radioButtonAnimalsTimeMethodWeek = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonAnimalsTimeMethodWeek == null) {
        break missingId;
      }

      id = R.id.radioButtonAnimalsTimeMethodYesterday;
      RadioButton radioButtonAnimalsTimeMethodYesterday = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonAnimalsTimeMethodYesterday == null) {
        break missingId;
      }

      id = R.id.radioGroupAnimalsTimeMethod;
      RadioGroup radioGroupAnimalsTimeMethod = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupAnimalsTimeMethod == null) {
        break missingId;
      }

      id = R.id.textAnimalsTimeMethod;
      TextView textAnimalsTimeMethod = ViewBindings.findChildViewById(rootView, id);
      if (textAnimalsTimeMethod == null) {
        break missingId;
      }

      return new FragmentSettingsDateAndTimeAnimalsBinding((LinearLayout) rootView,
          radioButtonAnimalsTimeMethodAll, radioButtonAnimalsTimeMethodMonth,
          radioButtonAnimalsTimeMethodToday, radioButtonAnimalsTimeMethodWeek,
          radioButtonAnimalsTimeMethodYesterday, radioGroupAnimalsTimeMethod, textAnimalsTimeMethod);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message ends in
    // something like id/radioButtonAnimalsTimeMethodToday rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
