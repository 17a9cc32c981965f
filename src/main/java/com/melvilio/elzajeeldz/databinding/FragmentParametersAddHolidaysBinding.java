/*
 * Wraps the fragment_parameters_add_holidays layout in an object holding thirteen typed child
 * views: one Button, three LinearLayouts and nine TextViews. Control runs from either inflate
 * overload to bind, which resolves every id under the root in a fixed order. bind then passes the
 * results, with the root cast to LinearLayout, to the private constructor. Each reference is
 * final, so callers read the fields directly while the inflated tree is in use, and nothing is
 * looked up again.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class FragmentParametersAddHolidaysBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed as LinearLayout because bind casts it; getRoot returns this same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnParametersAddHolidays;

  @NonNull
  public final LinearLayout llParametersAddHolidays;

  @NonNull
  public final LinearLayout llParametersAddHolidays1;

  @NonNull
  public final LinearLayout llParametersAddHolidays2;

  @NonNull
  public final TextView textParametersAddHolidays;

  @NonNull
  public final TextView textParametersAddHolidays1;

  @NonNull
  public final TextView textParametersAddHolidays2;

  @NonNull
  public final TextView textParametersAddHolidaysEnd;

  @NonNull
  public final TextView textParametersAddHolidaysEnd1;

  @NonNull
  public final TextView textParametersAddHolidaysEnd2;

  @NonNull
  public final TextView textParametersAddHolidaysStart;

  @NonNull
  public final TextView textParametersAddHolidaysStart1;

  @NonNull
  public final TextView textParametersAddHolidaysStart2;

  /**
   * The fourteen parameters are positional and several share a type. Swapping two TextView
   * arguments in bind would still compile but wire the wrong views, so bind's call and this list
   * must stay aligned.
   */
  private FragmentParametersAddHolidaysBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnParametersAddHolidays, @NonNull LinearLayout llParametersAddHolidays,
      @NonNull LinearLayout llParametersAddHolidays1,
      @NonNull LinearLayout llParametersAddHolidays2,
      @NonNull TextView textParametersAddHolidays, @NonNull TextView textParametersAddHolidays1,
      @NonNull TextView textParametersAddHolidays2, @NonNull TextView textParametersAddHolidaysEnd,
      @NonNull TextView textParametersAddHolidaysEnd1,
      @NonNull TextView textParametersAddHolidaysEnd2,
      @NonNull TextView textParametersAddHolidaysStart,
      @NonNull TextView textParametersAddHolidaysStart1,
      @NonNull TextView textParametersAddHolidaysStart2) {
    this.rootView = rootView;
    this.btnParametersAddHolidays = btnParametersAddHolidays;
    this.llParametersAddHolidays = llParametersAddHolidays;
    this.llParametersAddHolidays1 = llParametersAddHolidays1;
    this.llParametersAddHolidays2 = llParametersAddHolidays2;
    this.textParametersAddHolidays = textParametersAddHolidays;
    this.textParametersAddHolidays1 = textParametersAddHolidays1;
    this.textParametersAddHolidays2 = textParametersAddHolidays2;
    this.textParametersAddHolidaysEnd = textParametersAddHolidaysEnd;
    this.textParametersAddHolidaysEnd1 = textParametersAddHolidaysEnd1;
    this.textParametersAddHolidaysEnd2 = textParametersAddHolidaysEnd2;
    this.textParametersAddHolidaysStart = textParametersAddHolidaysStart;
    this.textParametersAddHolidaysStart1 = textParametersAddHolidaysStart1;
    this.textParametersAddHolidaysStart2 = textParametersAddHolidaysStart2;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout parameters are not applied and the root
   * stays detached until the caller adds it.
   */
  @NonNull
  public static FragmentParametersAddHolidaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParametersAddHolidaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching below, instead of through the inflater,
    // keeps the returned view the layout root that bind expects rather than parent.
    View root = inflater.inflate(R.layout.fragment_parameters_add_holidays, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a tree that already exists. All thirteen lookups must succeed before construction, so a
   * partially matching layout never yields a binding. A root that is not a LinearLayout fails at
   * the cast with ClassCastException once the lookups pass.
   */
  @NonNull
  public static FragmentParametersAddHolidaysBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    // Suffixed ids are distinct resources: finding textParametersAddHolidaysStart says nothing
    // about textParametersAddHolidaysStart1. Each id is therefore checked on its own, in
    // declaration order, and the block stops at the first absent one.
    missingId: {
      id = R.id.btnParametersAddHolidays;
      Button btnParametersAddHolidays = ViewBindings.findChildViewById(rootView, id);
      if (btnParametersAddHolidays == null) {
        break missingId;
      }

      id = R.id.llParametersAddHolidays;
      LinearLayout llParametersAddHolidays = ViewBindings.findChildViewById(rootView, id);
      if (llParametersAddHolidays == null) {
        break missingId;
      }

      id = R.id.llParametersAddHolidays1;
      LinearLayout llParametersAddHolidays1 = ViewBindings.findChildViewById(rootView, id);
      if (llParametersAddHolidays1 == null) {
        break missingId;
      }

      id = R.id.llParametersAddHolidays2;
      LinearLayout llParametersAddHolidays2 = ViewBindings.findChildViewById(rootView, id);
      if (llParametersAddHolidays2 == null) {
        break missingId;
      }

      id = R.id.textParametersAddHolidays;
      TextView textParametersAddHolidays = ViewBindings.findChildViewById(rootView, id);
      if (textParametersAddHolidays == null) {
        break missingId;
      }

      id = R.id.textParametersAddHolidays1;
      TextView textParametersAddHolidays1 = ViewBindings.findChildViewById(rootView, id);
      if (textParametersAddHolidays1 == null) {
        break missingId;
      }

      id = R.id.textParametersAddHolidays2;
      TextView textParametersAddHolidays2 = ViewBindings.findChildViewById(rootView, id);
      if (textParametersAddHolidays2 == null) {
        break missingId;
      }

      id = R.id.textParametersAddHolidaysEnd;
      TextView textParametersAddHolidaysEnd = ViewBindings.findChildViewById(rootView, id);
      if (textParametersAddHolidaysEnd == null) {
        break missingId;
      }

      id = R.id.textParametersAddHolidaysEnd1;
      TextView textParametersAddHolidaysEnd1 = ViewBindings.findChildViewById(rootView, id);
      if (textParametersAddHolidaysEnd1 == null) {
        break missingId;
      }

      id = R.id.textParametersAddHolidaysEnd2;
      TextView textParametersAddHolidaysEnd2 = ViewBindings.findChildViewById(rootView, id);
      if (textParametersAddHolidaysEnd2 == null) {
        break missingId;
      }

      id = R.id.textParametersAddHolidaysStart;
      TextView textParametersAddHolidaysStart = ViewBindings.findChildViewById(rootView, id);
      if (textParametersAddHolidaysStart == null) {
        break missingId;
      }

      id = R.id.textParametersAddHolidaysStart1;
      TextView textParametersAddHolidaysStart1 = ViewBindings.findChildViewById(rootView, id);
      if (textParametersAddHolidaysStart1 == null) {
        break missingId;
      }

      id = R.id.textParametersAddHolidaysStart2;
      TextView textParametersAddHolidaysStart2 = ViewBindings.findChildViewById(rootView, id);
      if (textParametersAddHolidaysStart2 == null) {
        break missingId;
      }

      return new FragmentParametersAddHolidaysBinding((LinearLayout) rootView,
          btnParametersAddHolidays, llParametersAddHolidays, llParametersAddHolidays1,
          llParametersAddHolidays2, textParametersAddHolidays, textParametersAddHolidays1,
          textParametersAddHolidays2, textParametersAddHolidaysEnd, textParametersAddHolidaysEnd1,
          textParametersAddHolidaysEnd2, textParametersAddHolidaysStart,
          textParametersAddHolidaysStart1, textParametersAddHolidaysStart2);
    }
    // Only a break reaches this line, so id holds the first lookup that failed. getResourceName
    // gives a readable name, such as package:id/llParametersAddHolidays2, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
