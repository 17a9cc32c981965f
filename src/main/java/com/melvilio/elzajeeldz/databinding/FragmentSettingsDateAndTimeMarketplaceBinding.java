/*
 * Binds the marketplace date-and-time settings layout to typed references: five radio buttons, the
 * radio group and a text view, all found under a LinearLayout root. The two inflate methods create
 * the view tree from the marketplace layout and pass it to bind, the only place a binding is
 * built. bind checks each id in a set order and stops at the first one with no view, throwing a
 * NullPointerException that carries that id's resource name. Once built, the binding's fields are
 * final and are not reassigned.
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

public final class FragmentSettingsDateAndTimeMarketplaceBinding implements ViewBinding {
  /**
   * Outer LinearLayout of the layout, returned by getRoot; bind casts the root view to this type,
   * so the layout's top element must match.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioButtonMarketplaceTimeMethodAll;

  @NonNull
  public final RadioButton radioButtonMarketplaceTimeMethodMonth;

  @NonNull
  public final RadioButton radioButtonMarketplaceTimeMethodToday;

  @NonNull
  public final RadioButton radioButtonMarketplaceTimeMethodWeek;

  @NonNull
  public final RadioButton radioButtonMarketplaceTimeMethodYesterday;

  @NonNull
  public final RadioGroup radioGroupMarketplaceTimeMethod;

  @NonNull
  public final TextView textMarketplaceTimeMethod;

  /**
   * Private so that only bind creates instances, after it has confirmed that each of the seven
   * views exists.
   */
  private FragmentSettingsDateAndTimeMarketplaceBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radioButtonMarketplaceTimeMethodAll,
      @NonNull RadioButton radioButtonMarketplaceTimeMethodMonth,
      @NonNull RadioButton radioButtonMarketplaceTimeMethodToday,
      @NonNull RadioButton radioButtonMarketplaceTimeMethodWeek,
      @NonNull RadioButton radioButtonMarketplaceTimeMethodYesterday,
      @NonNull RadioGroup radioGroupMarketplaceTimeMethod,
      @NonNull TextView textMarketplaceTimeMethod) {
    this.rootView = rootView;
    this.radioButtonMarketplaceTimeMethodAll = radioButtonMarketplaceTimeMethodAll;
    this.radioButtonMarketplaceTimeMethodMonth = radioButtonMarketplaceTimeMethodMonth;
    this.radioButtonMarketplaceTimeMethodToday = radioButtonMarketplaceTimeMethodToday;
    this.radioButtonMarketplaceTimeMethodWeek = radioButtonMarketplaceTimeMethodWeek;
    this.radioButtonMarketplaceTimeMethodYesterday = radioButtonMarketplaceTimeMethodYesterday;
    this.radioGroupMarketplaceTimeMethod = radioGroupMarketplaceTimeMethod;
    this.textMarketplaceTimeMethod = textMarketplaceTimeMethod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsDateAndTimeMarketplaceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and attachToParent false, so the root is returned unattached and without
    // layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsDateAndTimeMarketplaceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to build the root's layout params, and attaching is
    // left to the addView below; calling with attachToParent true and a null parent therefore
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_settings_date_and_time_marketplace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsDateAndTimeMarketplaceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each lookup, so whichever check breaks, id still holds the view that
    // was not found. For example, if the Today button is absent, the All and Month checks pass, id
    // is left at the Today id, and the remaining four lookups are skipped.
    missingId: {
      id = R.id.radioButtonMarketplaceTimeMethodAll;
      RadioButton radioButtonMarketplaceTimeMethodAll = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonMarketplaceTimeMethodAll == null) {
        break missingId;
      }

      id = R.id.radioButtonMarketplaceTimeMethodMonth;
      RadioButton radioButtonMarketplaceTimeMethodMonth = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonMarketplaceTimeMethodMonth == null) {
        break missingId;
      }

      id = R.id.radioButtonMarketplaceTimeMethodToday;
      RadioButton radioButtonMarketplaceTimeMethodToday = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonMarketplaceTimeMethodToday == null) {
        break missingId;
      }

      id = R.id.radioButtonMarketplaceTimeMethodWeek;
      RadioButton radioButtonMarketplaceTimeMethodWeek = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonMarketplaceTimeMethodWeek == null) {
        break missingId;
      }

      id = R.id.radioButtonMarketplaceTimeMethodYesterday;
      RadioButton radioButtonMarketplaceTimeMethodYesterday = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonMarketplaceTimeMethodYesterday == null) {
        break missingId;
      }

      id = R.id.radioGroupMarketplaceTimeMethod;
      RadioGroup radioGroupMarketplaceTimeMethod = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupMarketplaceTimeMethod == null) {
        break missingId;
      }

      id = R.id.textMarketplaceTimeMethod;
      TextView textMarketplaceTimeMethod = ViewBindings.findChildViewById(rootView, id);
      if (textMarketplaceTimeMethod == null) {
        break missingId;
      }

      // Reached only when no lookup returned null; a root view that is not a LinearLayout fails
      // the cast with ClassCastException rather than the missing-view error.
      return new FragmentSettingsDateAndTimeMarketplaceBinding((LinearLayout) rootView,
          radioButtonMarketplaceTimeMethodAll, radioButtonMarketplaceTimeMethodMonth,
          radioButtonMarketplaceTimeMethodToday, radioButtonMarketplaceTimeMethodWeek,
          radioButtonMarketplaceTimeMethodYesterday, radioGroupMarketplaceTimeMethod,
          textMarketplaceTimeMethod);
    }
    // Resolves the failed id to its full resource name so the exception names the exact layout
    // entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
