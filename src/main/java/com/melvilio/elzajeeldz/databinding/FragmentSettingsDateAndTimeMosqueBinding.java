/*
 * Gives typed access to the views of the fragment_settings_date_and_time_mosque layout. Both
 * inflate overloads build the view tree and pass its root to bind. bind looks up each required
 * child by id in a fixed order and builds the object only when all seven are found. If one is
 * missing, it throws a NullPointerException that names that view, so this class must stay in step
 * with the layout.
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

/**
 * Instances come only from bind, so every public field is non-null and refers to a view inside the
 * tree that getRoot returns.
 */
public final class FragmentSettingsDateAndTimeMosqueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioButtonMosqueTimeMethodAll;

  @NonNull
  public final RadioButton radioButtonMosqueTimeMethodMonth;

  @NonNull
  public final RadioButton radioButtonMosqueTimeMethodToday;

  @NonNull
  public final RadioButton radioButtonMosqueTimeMethodWeek;

  @NonNull
  public final RadioButton radioButtonMosqueTimeMethodYesterday;

  @NonNull
  public final RadioGroup radioGroupMosqueTimeMethod;

  @NonNull
  public final TextView textMosqueTimeMethod;

  /**
   * Private, so only bind can call it, and bind does so only after every lookup has succeeded. The
   * constructor stores the references without checking them again.
   */
  private FragmentSettingsDateAndTimeMosqueBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radioButtonMosqueTimeMethodAll,
      @NonNull RadioButton radioButtonMosqueTimeMethodMonth,
      @NonNull RadioButton radioButtonMosqueTimeMethodToday,
      @NonNull RadioButton radioButtonMosqueTimeMethodWeek,
      @NonNull RadioButton radioButtonMosqueTimeMethodYesterday,
      @NonNull RadioGroup radioGroupMosqueTimeMethod, @NonNull TextView textMosqueTimeMethod) {
    this.rootView = rootView;
    this.radioButtonMosqueTimeMethodAll = radioButtonMosqueTimeMethodAll;
    this.radioButtonMosqueTimeMethodMonth = radioButtonMosqueTimeMethodMonth;
    this.radioButtonMosqueTimeMethodToday = radioButtonMosqueTimeMethodToday;
    this.radioButtonMosqueTimeMethodWeek = radioButtonMosqueTimeMethodWeek;
    this.radioButtonMosqueTimeMethodYesterday = radioButtonMosqueTimeMethodYesterday;
    this.radioGroupMosqueTimeMethod = radioGroupMosqueTimeMethod;
    this.textMosqueTimeMethod = textMosqueTimeMethod;
  }

  /**
   * Returns the view given to bind, which was already cast to LinearLayout there.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container and is not attached to
   * anything.
   */
  @NonNull
  public static FragmentSettingsDateAndTimeMosqueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or the addView call throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentSettingsDateAndTimeMosqueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout parameters that suit parent
    // without attaching the view. Attaching is done separately just below.
    View root = inflater.inflate(R.layout.fragment_settings_date_and_time_mosque, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing, the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere. rootView must be a LinearLayout, or the cast at
   * construction throws a ClassCastException.
   */
  @NonNull
  public static FragmentSettingsDateAndTimeMosqueBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it identifies the view that was not
    // found.
    int id;
    // A break out of this labeled block skips the return and falls through to the exception. If
    // all seven lookups succeed, the method returns from inside the block.
    missingId: {
      // Lookups run in this order, so when several views are missing, the earliest one in this
      // sequence is the one reported.
      id = R.id.radioButtonMosqueTimeMethodAll;
      RadioButton radioButtonMosqueTimeMethodAll = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonMosqueTimeMethodAll == null) {
        break missingId;
      }

      id = R.id.radioButtonMosqueTimeMethodMonth;
      RadioButton radioButtonMosqueTimeMethodMonth = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonMosqueTimeMethodMonth == null) {
        break missingId;
      }

      id = R.id.radioButtonMosqueTimeMethodToday;
      RadioButton radioButtonMosqueTimeMethodToday = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonMosqueTimeMethodToday == null) {
        break missingId;
      }

      id = R.id.radioButtonMosqueTimeMethodWeek;
      RadioButton radioButtonMosqueTimeMethodWeek = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonMosqueTimeMethodWeek == null) {
        break missingId;
      }

      id = R.id.radioButtonMosqueTimeMethodYesterday;
      RadioButton radioButtonMosqueTimeMethodYesterday = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonMosqueTimeMethodYesterday == null) {
        break missingId;
      }

      id = R.id.radioGroupMosqueTimeMethod;
      RadioGroup radioGroupMosqueTimeMethod = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupMosqueTimeMethod == null) {
        break missingId;
      }

      id = R.id.textMosqueTimeMethod;
      TextView textMosqueTimeMethod = ViewBindings.findChildViewById(rootView, id);
      if (textMosqueTimeMethod == null) {
        break missingId;
      }

      return new FragmentSettingsDateAndTimeMosqueBinding((LinearLayout) rootView,
          radioButtonMosqueTimeMethodAll, radioButtonMosqueTimeMethodMonth,
          radioButtonMosqueTimeMethodToday, radioButtonMosqueTimeMethodWeek,
          radioButtonMosqueTimeMethodYesterday, radioGroupMosqueTimeMethod, textMosqueTimeMethod);
    }
    // Produces a name such as "com.melvilio.elzajeeldz:id/radioGroupMosqueTimeMethod" for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
