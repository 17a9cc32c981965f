/*
 * Wraps the recycler_view_item_157 layout, a ConstraintLayout root holding two TextViews that bind
 * looks up by id. Both inflate overloads end in bind. bind succeeds only when both TextViews are
 * present and otherwise throws with the name of the first one missing.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class RecyclerViewItem157Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, exposed under its layout id.
   */
  @NonNull
  public final ConstraintLayout recyclerView157;

  @NonNull
  public final TextView textHealthAppointmentMonth;

  @NonNull
  public final TextView textHealthAppointmentMonthYear;

  private RecyclerViewItem157Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout recyclerView157, @NonNull TextView textHealthAppointmentMonth,
      @NonNull TextView textHealthAppointmentMonthYear) {
    this.rootView = rootView;
    this.recyclerView157 = recyclerView157;
    this.textHealthAppointmentMonth = textHealthAppointmentMonth;
    this.textHealthAppointmentMonthYear = textHealthAppointmentMonthYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem157Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem157Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. The item is added to parent just below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_view_item_157, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem157Binding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    missingId: {
      // The first step is a cast, not a lookup, so id is still unassigned here. Java's
      // definite-assignment rule still accepts the use of id after the block, because every break
      // follows an assignment to id.
      ConstraintLayout recyclerView157 = (ConstraintLayout) rootView;

      id = R.id.textHealthAppointmentMonth;
      TextView textHealthAppointmentMonth = ViewBindings.findChildViewById(rootView, id);
      if (textHealthAppointmentMonth == null) {
        break missingId;
      }

      id = R.id.textHealthAppointmentMonthYear;
      TextView textHealthAppointmentMonthYear = ViewBindings.findChildViewById(rootView, id);
      if (textHealthAppointmentMonthYear == null) {
        break missingId;
      }

      // Both TextViews were found, so this return is the only way out of the block without an
      // exception.
      return new RecyclerViewItem157Binding((ConstraintLayout) rootView, recyclerView157,
          textHealthAppointmentMonth, textHealthAppointmentMonthYear);
    }
    // With two lookups in this order, a missing textHealthAppointmentMonth is the one named,
    // whatever the state of textHealthAppointmentMonthYear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
