/*
 * Binds the industry date-and-time settings layout to typed fields: five radio buttons, a radio
 * group and a text view under a LinearLayout root. Callers either inflate, which builds the tree
 * from the industry layout and then binds it, or call bind directly on a tree they already hold.
 * bind checks the seven ids one after another and returns only when all are present; otherwise it
 * throws a NullPointerException naming the first absent id. The fields are final and never
 * reassigned.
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

public final class FragmentSettingsDateAndTimeIndustryBinding implements ViewBinding {
  /**
   * Outer container returned by getRoot; it must be a LinearLayout because bind casts the root
   * view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioButtonIndustryTimeMethodAll;

  @NonNull
  public final RadioButton radioButtonIndustryTimeMethodMonth;

  @NonNull
  public final RadioButton radioButtonIndustryTimeMethodToday;

  @NonNull
  public final RadioButton radioButtonIndustryTimeMethodWeek;

  @NonNull
  public final RadioButton radioButtonIndustryTimeMethodYesterday;

  @NonNull
  public final RadioGroup radioGroupIndustryTimeMethod;

  @NonNull
  public final TextView textIndustryTimeMethod;

  private FragmentSettingsDateAndTimeIndustryBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radioButtonIndustryTimeMethodAll,
      @NonNull RadioButton radioButtonIndustryTimeMethodMonth,
      @NonNull RadioButton radioButtonIndustryTimeMethodToday,
      @NonNull RadioButton radioButtonIndustryTimeMethodWeek,
      @NonNull RadioButton radioButtonIndustryTimeMethodYesterday,
      @NonNull RadioGroup radioGroupIndustryTimeMethod, @NonNull TextView textIndustryTimeMethod) {
    this.rootView = rootView;
    this.radioButtonIndustryTimeMethodAll = radioButtonIndustryTimeMethodAll;
    this.radioButtonIndustryTimeMethodMonth = radioButtonIndustryTimeMethodMonth;
    this.radioButtonIndustryTimeMethodToday = radioButtonIndustryTimeMethodToday;
    this.radioButtonIndustryTimeMethodWeek = radioButtonIndustryTimeMethodWeek;
    this.radioButtonIndustryTimeMethodYesterday = radioButtonIndustryTimeMethodYesterday;
    this.radioGroupIndustryTimeMethod = radioGroupIndustryTimeMethod;
    this.textIndustryTimeMethod = textIndustryTimeMethod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsDateAndTimeIndustryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the returned root
    // has no container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsDateAndTimeIndustryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and then attaches by hand; when attachToParent is true,
    // parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_settings_date_and_time_industry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsDateAndTimeIndustryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of the lookups sets which id is reported when several views are absent: if both
    // the Week button and the text view are missing, only the Week id appears, since the break
    // happens there first.
    missingId: {
      id = R.id.radioButtonIndustryTimeMethodAll;
      RadioButton radioButtonIndustryTimeMethodAll = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonIndustryTimeMethodAll == null) {
        break missingId;
      }

      id = R.id.radioButtonIndustryTimeMethodMonth;
      RadioButton radioButtonIndustryTimeMethodMonth = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonIndustryTimeMethodMonth == null) {
        break missingId;
      }

      id = R.id.radioButtonIndustryTimeMethodToday;
      RadioButton radioButtonIndustryTimeMethodToday = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonIndustryTimeMethodToday == null) {
        break missingId;
      }

      id = R.id.radioButtonIndustryTimeMethodWeek;
      RadioButton radioButtonIndustryTimeMethodWeek = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonIndustryTimeMethodWeek == null) {
        break missingId;
      }

      id = R.id.radioButtonIndustryTimeMethodYesterday;
      RadioButton radioButtonIndustryTimeMethodYesterday = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonIndustryTimeMethodYesterday == null) {
        break missingId;
      }

      id = R.id.radioGroupIndustryTimeMethod;
      RadioGroup radioGroupIndustryTimeMethod = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupIndustryTimeMethod == null) {
        break missingId;
      }

      id = R.id.textIndustryTimeMethod;
      TextView textIndustryTimeMethod = ViewBindings.findChildViewById(rootView, id);
      if (textIndustryTimeMethod == null) {
        break missingId;
      }

      // All seven views were found, so the constructor gets no nulls; a root that is not a
      // LinearLayout fails here with ClassCastException instead.
      return new FragmentSettingsDateAndTimeIndustryBinding((LinearLayout) rootView,
          radioButtonIndustryTimeMethodAll, radioButtonIndustryTimeMethodMonth,
          radioButtonIndustryTimeMethodToday, radioButtonIndustryTimeMethodWeek,
          radioButtonIndustryTimeMethodYesterday, radioGroupIndustryTimeMethod,
          textIndustryTimeMethod);
    }
    // Converts the last id tried into its resource name for the message; id was set just before
    // the failed lookup, so it is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
