/*
 * Binds fragment_health_appointment_calendar, exposing its ConstraintLayout root and four child
 * views: a Button, a CalendarView, a ProgressBar and a TextView. The inflate overloads build the
 * tree and pass the root to bind. bind looks the four views up one after another and stops at the
 * first one missing. A returned holder therefore has every field non-null.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

/**
 * Unlike the single-recycler bindings, this holder has four required children. It only stores
 * them, so wiring listeners or toggling the progress bar is left to the caller.
 */
public final class FragmentHealthAppointmentCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnHealthAppointmentCalendar;

  @NonNull
  public final CalendarView calendarHealthAppointment;

  @NonNull
  public final ProgressBar progressHealthAppointmentCalendar;

  @NonNull
  public final TextView textHealthAppointmentCalendar;

  private FragmentHealthAppointmentCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnHealthAppointmentCalendar,
      @NonNull CalendarView calendarHealthAppointment,
      @NonNull ProgressBar progressHealthAppointmentCalendar,
      @NonNull TextView textHealthAppointmentCalendar) {
    this.rootView = rootView;
    this.btnHealthAppointmentCalendar = btnHealthAppointmentCalendar;
    this.calendarHealthAppointment = calendarHealthAppointment;
    this.progressHealthAppointmentCalendar = progressHealthAppointmentCalendar;
    this.textHealthAppointmentCalendar = textHealthAppointmentCalendar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthAppointmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthAppointmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the ConstraintLayout root rather than parent, which is what
    // bind casts.
    View root = inflater.inflate(R.layout.fragment_health_appointment_calendar, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthAppointmentCalendarBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // The lookups run in field order, and id is overwritten before each one. If the button is
    // found but the calendar is not, the break leaves id at R.id.calendarHealthAppointment, and
    // later views are never searched.
    missingId: {
      id = R.id.btnHealthAppointmentCalendar;
      Button btnHealthAppointmentCalendar = ViewBindings.findChildViewById(rootView, id);
      if (btnHealthAppointmentCalendar == null) {
        break missingId;
      }

      id = R.id.calendarHealthAppointment;
      CalendarView calendarHealthAppointment = ViewBindings.findChildViewById(rootView, id);
      if (calendarHealthAppointment == null) {
        break missingId;
      }

      // The progress bar is checked only after both the button and the calendar are found.
      id = R.id.progressHealthAppointmentCalendar;
      ProgressBar progressHealthAppointmentCalendar = ViewBindings.findChildViewById(rootView, id);
      if (progressHealthAppointmentCalendar == null) {
        break missingId;
      }

      // This is the last check; reaching the constructor means all four lookups succeeded.
      id = R.id.textHealthAppointmentCalendar;
      TextView textHealthAppointmentCalendar = ViewBindings.findChildViewById(rootView, id);
      if (textHealthAppointmentCalendar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout here, not a FrameLayout as in the list bindings; a
      // mismatch throws ClassCastException.
      return new FragmentHealthAppointmentCalendarBinding((ConstraintLayout) rootView,
          btnHealthAppointmentCalendar, calendarHealthAppointment, progressHealthAppointmentCalendar,
          textHealthAppointmentCalendar);
    }
    // Only the first absent view is named. For example, if the text view alone is missing, the
    // message ends with com.melvilio.elzajeeldz:id/textHealthAppointmentCalendar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
