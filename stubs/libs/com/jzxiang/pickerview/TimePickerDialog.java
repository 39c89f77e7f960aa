// Stand-in for com.jzxiang:pickerview: only what PackageDetailsActivity calls, on Android's TimePickerDialog.
package com.jzxiang.pickerview;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

/** A 24-hour time picker; reports today at the picked hour and minute, in millis. */
public class TimePickerDialog extends DialogFragment {
    private static final String KEY_TITLE = "title";

    private OnDateSetListener callBack;

    /** Public and empty so the fragment manager can recreate it. */
    public TimePickerDialog() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar now = Calendar.getInstance();
        android.app.TimePickerDialog dialog = new android.app.TimePickerDialog(requireContext(),
                (view, hourOfDay, minute) -> onTimeSet(hourOfDay, minute),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true);
        String title = getArguments() == null ? null : getArguments().getString(KEY_TITLE);
        if (title != null) {
            dialog.setTitle(title);
        }
        return dialog;
    }

    private void onTimeSet(int hourOfDay, int minute) {
        Calendar picked = Calendar.getInstance();
        picked.set(Calendar.HOUR_OF_DAY, hourOfDay);
        picked.set(Calendar.MINUTE, minute);
        picked.set(Calendar.SECOND, 0);
        picked.set(Calendar.MILLISECOND, 0);
        OnDateSetListener listener = callBack;
        if (listener == null && getActivity() instanceof OnDateSetListener) {
            // After a configuration change the fragment is recreated without its listener.
            listener = (OnDateSetListener) getActivity();
        }
        if (listener != null) {
            listener.onDateSet(this, picked.getTimeInMillis());
        }
    }

    /** Keeps the title and listener; the wheel styling settings are accepted and ignored. */
    public static class Builder {
        private OnDateSetListener callBack;
        private String title;

        public Builder setType(Type type) {
            return this;
        }

        public Builder setCallBack(OnDateSetListener callBack) {
            this.callBack = callBack;
            return this;
        }

        public Builder setHourText(String text) {
            return this;
        }

        public Builder setMinuteText(String text) {
            return this;
        }

        /**
         * The library labels its toolbar buttons with these texts, while this stub ignores them
         * and keeps the platform dialog's own buttons.
         */
        public Builder setCancelStringId(String text) {
            return this;
        }

        public Builder setSureStringId(String text) {
            return this;
        }

        public Builder setTitleStringId(String title) {
            this.title = title;
            return this;
        }

        public Builder setToolBarTextColor(int color) {
            return this;
        }

        public Builder setWheelItemTextNormalColor(int color) {
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int color) {
            return this;
        }

        public Builder setThemeColor(int color) {
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            return this;
        }

        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog();
            Bundle args = new Bundle();
            args.putString(KEY_TITLE, title);
            dialog.setArguments(args);
            dialog.callBack = callBack;
            return dialog;
        }
    }
}
