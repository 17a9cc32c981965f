/*
 * Gives typed access to the views of the fragment_settings_date_and_time_nurseries layout. inflate
 * creates the tree and hands its root to bind. bind finds the six radio views and the text view
 * one by one, then builds an instance holding all of them. When a lookup returns null, bind stops
 * and throws a NullPointerException naming that view. The instance holds only these final
 * references, which are set once.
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

public final class FragmentSettingsDateAndTimeNurseriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioButtonNurseriesTimeMethodAll;

  @NonNull
  public final RadioButton radioButtonNurseriesTimeMethodMonth;

  @NonNull
  public final RadioButton radioButtonNurseriesTimeMethodToday;

  @NonNull
  public final RadioButton radioButtonNurseriesTimeMethodWeek;

  @NonNull
  public final RadioButton radioButtonNurseriesTimeMethodYesterday;

  @NonNull
  public final RadioGroup radioGroupNurseriesTimeMethod;

  @NonNull
  public final TextView textNurseriesTimeMethod;

  /**
   * Assigns each argument to the matching field. Adding a view means changing this signature, the
   * fields and the call in bind together.
   */
  private FragmentSettingsDateAndTimeNurseriesBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radioButtonNurseriesTimeMethodAll,
      @NonNull RadioButton radioButtonNurseriesTimeMethodMonth,
      @NonNull RadioButton radioButtonNurseriesTimeMethodToday,
      @NonNull RadioButton radioButtonNurseriesTimeMethodWeek,
      @NonNull RadioButton radioButtonNurseriesTimeMethodYesterday,
      @NonNull RadioGroup radioGroupNurseriesTimeMethod, @NonNull TextView textNurseriesTimeMethod) {
    this.rootView = rootView;
    this.radioButtonNurseriesTimeMethodAll = radioButtonNurseriesTimeMethodAll;
    this.radioButtonNurseriesTimeMethodMonth = radioButtonNurseriesTimeMethodMonth;
    this.radioButtonNurseriesTimeMethodToday = radioButtonNurseriesTimeMethodToday;
    this.radioButtonNurseriesTimeMethodWeek = radioButtonNurseriesTimeMethodWeek;
    this.radioButtonNurseriesTimeMethodYesterday = radioButtonNurseriesTimeMethodYesterday;
    this.radioGroupNurseriesTimeMethod = radioGroupNurseriesTimeMethod;
    this.textNurseriesTimeMethod = textNurseriesTimeMethod;
  }

  /**
   * Returns the LinearLayout stored at construction, which is the same object that was passed to
   * bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, so the inflated root stays detached and has no layout
   * parameters from a container.
   */
  @NonNull
  public static FragmentSettingsDateAndTimeNurseriesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true while parent is null, the addView call throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentSettingsDateAndTimeNurseriesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so the inflater returns the new root itself rather than
    // parent. That root is what bind needs.
    View root = inflater.inflate(R.layout.fragment_settings_date_and_time_nurseries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind checks it, so a bind failure leaves the view already added
    // to parent.
    return bind(root);
  }

  /**
   * Requires a LinearLayout root; any other view type fails the cast when the instance is built.
   */
  @NonNull
  public static FragmentSettingsDateAndTimeNurseriesBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so it always names the view whose search came back null.
    int id;
    // Each break jumps to the code after this block. Only a full pass through all seven checks
    // reaches the return.
    missingId: {
      id = R.id.radioButtonNurseriesTimeMethodAll;
      // The search covers the views under rootView, and a null result means no view with this id
      // exists there.
      RadioButton radioButtonNurseriesTimeMethodAll = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonNurseriesTimeMethodAll == null) {
        break missingId;
      }

      id = R.id.radioButtonNurseriesTimeMethodMonth;
      RadioButton radioButtonNurseriesTimeMethodMonth = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonNurseriesTimeMethodMonth == null) {
        break missingId;
      }

      id = R.id.radioButtonNurseriesTimeMethodToday;
      RadioButton radioButtonNurseriesTimeMethodToday = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonNurseriesTimeMethodToday == null) {
        break missingId;
      }

      id = R.id.radioButtonNurseriesTimeMethodWeek;
      RadioButton radioButtonNurseriesTimeMethodWeek = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonNurseriesTimeMethodWeek == null) {
        break missingId;
      }

      id = R.id.radioButtonNurseriesTimeMethodYesterday;
      RadioButton radioButtonNurseriesTimeMethodYesterday = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonNurseriesTimeMethodYesterday == null) {
        break missingId;
      }

      id = R.id.radioGroupNurseriesTimeMethod;
      RadioGroup radioGroupNurseriesTimeMethod = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupNurseriesTimeMethod == null) {
        break missingId;
      }

      id = R.id.textNurseriesTimeMethod;
      TextView textNurseriesTimeMethod = ViewBindings.findChildViewById(rootView, id);
      if (textNurseriesTimeMethod == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, after all the lookups have passed.
      return new FragmentSettingsDateAndTimeNurseriesBinding((LinearLayout) rootView,
          radioButtonNurseriesTimeMethodAll, radioButtonNurseriesTimeMethodMonth,
          radioButtonNurseriesTimeMethodToday, radioButtonNurseriesTimeMethodWeek,
          radioButtonNurseriesTimeMethodYesterday, radioGroupNurseriesTimeMethod,
          textNurseriesTimeMethod);
    }
    // For example "com.melvilio.elzajeeldz:id/textNurseriesTimeMethod". Only the first missing
    // view is reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
