// Stand-in for com.github.florent37:singledateandtimepicker: only what PackageDetailsActivity calls, on Android's DatePickerDialog.
package com.github.florent37.singledateandtimepicker.dialog;

import android.app.DatePickerDialog;
import android.content.Context;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/** Date-only picking: the display and styling flags are accepted and ignored. */
public class SingleDateAndTimePickerDialog {

    public interface Listener {
        void onDateSelected(Date date);
    }

    public interface DisplayListener {
        void onDisplayed(SingleDateAndTimePicker picker);
    }

    public static class Builder {
        private final Context context;
        private TimeZone timeZone = TimeZone.getDefault();
        private Date minDate;
        private Date defaultDate;
        private String title;
        private Listener listener;
        private DisplayListener displayListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder mainColor(int color) {
            return this;
        }

        public Builder backgroundColor(int color) {
            return this;
        }

        public Builder titleTextColor(int color) {
            return this;
        }

        public Builder setTimeZone(TimeZone timeZone) {
            this.timeZone = timeZone;
            return this;
        }

        /**
         * The library shows its picker as a bottom sheet when this is called, while this stub
         * ignores it and always opens a platform date dialog.
         */
        public Builder bottomSheet() {
            return this;
        }

        public Builder curved() {
            return this;
        }

        public Builder minDateRange(Date minDate) {
            this.minDate = minDate;
            return this;
        }

        public Builder displayHours(boolean display) {
            return this;
        }

        public Builder displayMinutes(boolean display) {
            return this;
        }

        public Builder displayDays(boolean display) {
            return this;
        }

        public Builder displayMonth(boolean display) {
            return this;
        }

        public Builder displayDaysOfMonth(boolean display) {
            return this;
        }

        public Builder displayYears(boolean display) {
            return this;
        }

        public Builder defaultDate(Date defaultDate) {
            this.defaultDate = defaultDate;
            return this;
        }

        public Builder displayMonthNumbers(boolean display) {
            return this;
        }

        public Builder displayListener(DisplayListener displayListener) {
            this.displayListener = displayListener;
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

        /**
         * Shows a DatePickerDialog; the picked day goes to the listener at the default date's time of day.
         * Returns this builder, as the app assigns the whole chain to its Builder field.
         */
        public Builder display() {
            Calendar calendar = Calendar.getInstance(timeZone);
            if (defaultDate != null) {
                calendar.setTime(defaultDate);
            }
            DatePickerDialog dialog = new DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
                calendar.set(year, month, dayOfMonth);
                if (listener != null) {
                    listener.onDateSelected(calendar.getTime());
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            if (minDate != null) {
                dialog.getDatePicker().setMinDate(minDate.getTime());
            }
            if (title != null) {
                dialog.setTitle(title);
            }
            if (displayListener != null) {
                DisplayListener shown = displayListener;
                // The display listener gets a new, unattached picker in this stub, whereas the
                // library passes the picker shown in its dialog, so changes made to it have no
                // effect here.
                dialog.setOnShowListener(d -> shown.onDisplayed(new SingleDateAndTimePicker()));
            }
            dialog.show();
            return this;
        }
    }
}
