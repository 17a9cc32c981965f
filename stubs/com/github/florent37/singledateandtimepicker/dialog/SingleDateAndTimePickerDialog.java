// Stand-in for florent37's SingleDateAndTimePickerDialog
// (com.github.florent37.singledateandtimepicker.dialog), written for this app; not the
// singledateandtimepicker library. A working date-and-time picker dialog built on the framework's
// DatePicker and TimePicker: the chosen moment (never before minDateRange) goes to the listener.
package com.github.florent37.singledateandtimepicker.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * The Builder gathers the options, and display() wraps a DatePicker and a TimePicker in a
 * ScrollView inside an AlertDialog. The pickers open at the current time, or at minDateRange if
 * that is later. On OK, the picked day and minute go to the listener, with seconds and
 * milliseconds cleared. A time before the minimum on the minimum's own day is raised to the
 * minimum: a pick of 09:00 with a 10:30 minimum gives 10:30.
 */
public class SingleDateAndTimePickerDialog {

    /** Receives the date and time the user confirmed. */
    public interface Listener {
        void onDateSelected(Date date);
    }

    private final Builder options;

    private SingleDateAndTimePickerDialog(Builder options) {
        this.options = options;
    }

    private void display() {
        Context context = options.context;
        final Date minDate = options.minDate;

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        final DatePicker datePicker = new DatePicker(context);
        final TimePicker timePicker = new TimePicker(context);
        timePicker.setIs24HourView(DateFormat.is24HourFormat(context));

        Calendar start = Calendar.getInstance();
        if (minDate != null) {
            datePicker.setMinDate(minDate.getTime());
            if (start.getTime().before(minDate)) {
                start.setTime(minDate);
            }
        }
        datePicker.updateDate(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        timePicker.setHour(start.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(start.get(Calendar.MINUTE));
        content.addView(datePicker, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        content.addView(timePicker, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ScrollView scroll = new ScrollView(context);
        scroll.addView(content);

        AlertDialog.Builder builder = new AlertDialog.Builder(context).setView(scroll);
        if (options.title != null) {
            TextView title = new TextView(context);
            title.setText(options.title);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
            title.setPadding(pad, pad, pad, pad / 2);
            if (options.mainColor != null) {
                title.setTextColor(options.mainColor);
            }
            builder.setCustomTitle(title);
        }
        builder.setPositiveButton(android.R.string.ok, (DialogInterface d, int which) -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                    timePicker.getHour(), timePicker.getMinute());
            Date date = picked.getTime();
            if (minDate != null && date.before(minDate)) {
                date = minDate;
            }
            if (options.listener != null) {
                options.listener.onDateSelected(date);
            }
        });
        // Cancel has no handler, so the listener is not called when the user backs out.
        builder.setNegativeButton(android.R.string.cancel, null);

        AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        if (options.bottomSheet && window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
        dialog.show();
        if (options.bottomSheet && window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (options.mainColor != null) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(options.mainColor);
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(options.mainColor);
        }
    }

    public static class Builder {

        private final Context context;
        private boolean bottomSheet;
        private Integer mainColor;
        private Date minDate;
        private String title;
        private Listener listener;

        public Builder(Context context) {
            this.context = context;
        }

        /** Shows the dialog at the bottom of the screen, full width. */
        public Builder bottomSheet() {
            bottomSheet = true;
            return this;
        }

        /**
         * Asks for the library's curved wheels. The framework pickers used here have no curved
         * look, so this changes nothing.
         */
        public Builder curved() {
            return this;
        }

        /** Colour of the title and the buttons. */
        public Builder mainColor(int color) {
            mainColor = color;
            return this;
        }

        /** The earliest date that can be picked. */
        public Builder minDateRange(Date minDate) {
            this.minDate = minDate;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder listener(Listener listener) {
            this.listener = listener;
            return this;
        }

        /** Builds the dialog and shows it. */
        public void display() {
            new SingleDateAndTimePickerDialog(this).display();
        }
    }
}
